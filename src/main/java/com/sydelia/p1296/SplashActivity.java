/*
 * Splash screen on a black background that, when the splash ends, launches the chinarailway
 * activity and finishes itself.
 */
package com.sydelia.p1296;

import android.content.Intent;
import android.graphics.Color;

import com.torberio.game.proxy.XMSplashActivity;

public class SplashActivity extends XMSplashActivity {

	@Override
	public int getBackgroundColor() {
		return Color.BLACK;
	}

	@Override
	public void onSplashStop() {
		Intent intent = new Intent(this, chinarailway.class);
		startActivity(intent);
		finish();
	}
}
