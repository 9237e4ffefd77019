/*
 * Holds one value of each kind (three ints, a long, a boolean and a string) so that mixed
 * arguments can travel as a single object. Each field starts at zero, false or null and keeps that
 * value until its setter is called.
 */
package com.sydelia.p1296.momobiz;

/**
 * 统一通过此类进行参数的传递
 * 
 */
public class JniCallParamBean {

	private int intArg = 0;

	private int intArg1 = 0;
	private int intArg2 = 0;

	private long longArg = 0;

	private boolean boolArg = false;

	private String strArg = null;

	public int getIntArg() {
		return intArg;
	}

	public void setIntArg(int intArg) {
		this.intArg = intArg;
	}

	public long getLongArg() {
		return longArg;
	}

	public void setLongArg(long longArg) {
		this.longArg = longArg;
	}

	public boolean isBoolArg() {
		return boolArg;
	}

	public void setBoolArg(boolean boolArg) {
		this.boolArg = boolArg;
	}

	public String getStrArg() {
		return strArg;
	}

	public void setStrArg(String strArg) {
		this.strArg = strArg;
	}

	public int getIntArg1() {
		return intArg1;
	}

	public void setIntArg1(int intArg1) {
		this.intArg1 = intArg1;
	}

	public int getIntArg2() {
		return intArg2;
	}

	public void setIntArg2(int intArg2) {
		this.intArg2 = intArg2;
	}

}
