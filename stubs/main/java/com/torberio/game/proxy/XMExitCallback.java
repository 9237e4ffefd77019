// Stand-in for the channel's sign-in and pay SDK, which is not rebuilt here.
package com.torberio.game.proxy;

public interface XMExitCallback {

	void onNo3rdExiterProvide();

	void onExit();
}
