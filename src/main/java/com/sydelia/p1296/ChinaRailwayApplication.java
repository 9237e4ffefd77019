/*
 * Application subclass that only defers startup to XMApplication's onCreate.
 */
package com.sydelia.p1296;

import com.torberio.game.proxy.XMApplication;

public class ChinaRailwayApplication extends XMApplication {

	
	@Override
	public void onCreate() {
		super.onCreate();
	}
	
}
