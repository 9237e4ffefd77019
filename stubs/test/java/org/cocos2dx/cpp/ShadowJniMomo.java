// Stand-in for the native game library libcocos2dcpp, which is not rebuilt here: a Robolectric
// shadow that records each of JniMomo's native calls as "Name(arg, arg, ...)"; tests clear it.
package org.cocos2dx.cpp;

import com.sydelia.p1296.JniMomo;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniMomo.class)
public class ShadowJniMomo {

	public static final List<String> calls = new ArrayList<String>();

	private static void record(String name, Object... args) {
		StringBuilder call = new StringBuilder(name).append('(');
		for (int i = 0; i < args.length; i++) {
			call.append(i == 0 ? "" : ", ").append(args[i]);
		}
		calls.add(call.append(')').toString());
	}

	@Implementation
	public static void SetVersionInfo(String sVersionAndBuild) {
		record("SetVersionInfo", sVersionAndBuild);
	}

	@Implementation
	public static void LoginSuccess(String sChannelUserInfo, String sToken, String sAddChannleInfo) {
		record("LoginSuccess", sChannelUserInfo, sToken, sAddChannleInfo);
	}

	@Implementation
	public static void LoginFail() {
		record("LoginFail");
	}

	@Implementation
	public static void Exit() {
		record("Exit");
	}

	@Implementation
	public static void PutMomoUserInfo(int eID, String mobileID, String nickName, int nIconIndex,
			int vipLevel, boolean bChinese) {
		record("PutMomoUserInfo", eID, mobileID, nickName, nIconIndex, vipLevel, bChinese);
	}

	@Implementation
	public static void BuyProductResult(long nPaySeqNum, boolean bSuccess) {
		record("BuyProductResult", nPaySeqNum, bSuccess);
	}

	@Implementation
	public static void ReTry() {
		record("ReTry");
	}
}
