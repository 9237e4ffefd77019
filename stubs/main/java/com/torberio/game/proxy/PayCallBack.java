// Stand-in for the channel's sign-in and pay SDK, which is not rebuilt here.
package com.torberio.game.proxy;

public interface PayCallBack {

	void onSuccess(String result);

	void onFail(String reason);
}
