package com.pelrotia.tielu.qihoo;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
