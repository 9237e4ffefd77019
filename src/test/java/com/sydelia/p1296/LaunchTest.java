/*
 * Robolectric check of the launch path. After its two-second delay the splash must start
 * chinarailway and finish itself. The game activity built from that intent must then become the
 * Cocos2d-x context and show the GL view as its first content child.
 */
package com.sydelia.p1296;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashStartsTheGameAndFinishes() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// idleFor advances the paused looper's clock, so the splash's delayed callback runs
		// without a real wait.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(chinarailway.class.getName(), started.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		chinarailway game = Robolectric.buildActivity(chinarailway.class, started).setup().get();
		assertSame(game, Cocos2dxActivity.getContext());
		ViewGroup content = game.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}
}
