/*
 * Keeps a table of product IDs, each with a gem count and a price, and turns a purchase into a
 * GameProxy.pay call whose outcome goes back through JniMomo.BuyProductResult. shared() builds the
 * table once and returns that same instance. buy looks the product up and passes the order ID both
 * to pay and to the callback. The callback posts the result to
 * chinarailway.getThis().runOnGLThread, so BuyProductResult runs on that thread with the order ID
 * and a success flag.
 */
package com.sydelia.p1296.momobiz;

import com.sydelia.p1296.JniMomo;
import com.sydelia.p1296.chinarailway;
import com.torberio.game.proxy.GameProxy;
import com.torberio.game.proxy.PayCallBack;

import java.util.HashMap;

public class MyMDKTrade {

	private static MyMDKTrade sMTrade = null;

	/**
	 * 商品ID-金额-宝石数量
	 */
	HashMap<String, TradeInfoBean> m_mapGoods = new HashMap<String, MyMDKTrade.TradeInfoBean>();

	public MyMDKTrade(){
		// The constructor takes the count first and the total second, so "56baoshi" gives 56 gems
		// for a total of 600.
		m_mapGoods.put("1348baoshi", new TradeInfoBean(1348, 12800));
		m_mapGoods.put("2043baoshi", new TradeInfoBean(2043, 18800));
		m_mapGoods.put("228baoshi", new TradeInfoBean(228, 2500));
		m_mapGoods.put("2899baoshi", new TradeInfoBean(2899, 25800));
		m_mapGoods.put("4676baoshi", new TradeInfoBean(4676, 38800));
		m_mapGoods.put("56baoshi", new TradeInfoBean(56, 600));
		m_mapGoods.put("796baoshi", new TradeInfoBean(796, 7800));
		m_mapGoods.put("8725baoshi", new TradeInfoBean(8725, 64800));
	}

	private class TradeInfoBean {
		private int iTotal = 0;
		private int iCount = 0;

		public TradeInfoBean(int _iCount, int _iTotal) {
			setiTotal(_iTotal);
			setiCount(_iCount);
		}

		public int getiCount() {
			return iCount;
		}

		public void setiCount(int iCount) {
			this.iCount = iCount;
		}

		public int getiTotal() {
			return iTotal;
		}

		public void setiTotal(int iTotal) {
			this.iTotal = iTotal;
		}

	}

	/**
	 * The first call creates the instance, and every later call returns that same one.
	 */
	public static MyMDKTrade shared() {
		if (sMTrade == null) {
			sMTrade = new MyMDKTrade();
		}
		return sMTrade;
	}

	/**
	 * 去购买 procductID 商家后台设的商品ID moID 订单ID
	 */
	public boolean buy(String procductID, long moid) {
		boolean bRes = false;
		// procductID must be a key of m_mapGoods, or get returns null and this line throws
		// NullPointerException. iTotal is passed as the amount and iCount as the count. moid
		// becomes the order string and also rides along in the callback.
		GameProxy.getInstance().pay(chinarailway.getThis(),
				m_mapGoods.get(procductID).getiTotal(), "宝石",
				m_mapGoods.get(procductID).getiCount(), Long.toString(moid),
				"http://payment.example/notify/payresult.jsp",
				new MyPayCallBack(moid));

		return bRes;
	}

	/**
	 * 支付回调 我们自己的MOJO订单 号
	 * 
	 */
	private class MyPayCallBack implements PayCallBack {
		private long lExternalTradeNo = 0;

		public MyPayCallBack(long moid) {
			lExternalTradeNo = moid;
		}

		@Override
		public void onFail(String reason) {
			// The callback hands the result to the GL thread instead of running it on its own
			// thread. onFail passes false and onSuccess passes true.
			chinarailway.getThis().runOnGLThread(
					new TradeResultRunable(lExternalTradeNo, false));
		}

		@Override
		public void onSuccess(String result) {
			chinarailway.getThis().runOnGLThread(
					new TradeResultRunable(lExternalTradeNo, true));
		}

	}
	private class TradeResultRunable implements Runnable {
		private long mlExternalTradeNo = 0;
		private boolean mbSuccess = false;

		public TradeResultRunable(long externalTradeNo, boolean success) {
			mlExternalTradeNo = externalTradeNo;
			mbSuccess = success;
		}

		@Override
		public void run() {
			JniMomo.BuyProductResult(mlExternalTradeNo, mbSuccess);
		}
	}

}
