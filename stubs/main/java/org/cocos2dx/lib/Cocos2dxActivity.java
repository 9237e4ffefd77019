// Stand-in for the Cocos2d-x engine's Java side, which is not rebuilt here: it remembers the
// activity for getContext(), shows the view of onCreateView() and runs GL-thread work on the main
// looper.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class Cocos2dxActivity extends Activity {

	private static Context sContext = null;

	private final Handler mGLThread = new Handler(Looper.getMainLooper());

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		// Here the GL view alone becomes the content and no native library is loaded, unlike
		// Cocos2d-x, which loads the game's library first.
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}

	/** Posts to the main looper, in order, where the engine would queue to its GL thread. */
	public void runOnGLThread(Runnable runnable) {
		mGLThread.post(runnable);
	}
}
