// Stand-in for the channel's sign-in and pay SDK, which is not rebuilt here.
package com.torberio.game.proxy;

public interface XMUserListener {

	void onLoginSuccess(XMUser user, Object customObject);

	void onLoginFailed(String errorMsg, Object customObject);

	void onLogout(Object customObject);
}
