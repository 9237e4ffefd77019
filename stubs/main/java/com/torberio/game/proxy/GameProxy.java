// Stand-in for the channel's sign-in and pay SDK, which is not rebuilt here: lifecycle calls only
// log; login signs in the user a test gives to signInAs; pay answers unpaid unless a test calls
// setPaid(true).
package com.torberio.game.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class GameProxy {

	private static final String TAG = "GameProxy";
	private static final GameProxy sInstance = new GameProxy();

	private XMUserListener mUserListener;
	private XMUser mSignedIn;
	private boolean mExiterProvided;
	private boolean mPaid;
	private String mExtData;
	private String mLastOrder;

	public static GameProxy getInstance() {
		return sInstance;
	}

	public void applicationInit(Context context) {
		Log.d(TAG, "applicationInit");
	}

	public void applicationDestroy(Context context) {
		Log.d(TAG, "applicationDestroy");
	}

	public void onCreate(Activity activity) {
		Log.d(TAG, "onCreate");
	}

	public void onStop(Activity activity) {
		Log.d(TAG, "onStop");
	}

	public void onDestroy(Activity activity) {
		Log.d(TAG, "onDestroy");
	}

	public void onResume(Activity activity) {
		Log.d(TAG, "onResume");
	}

	public void onPause(Activity activity) {
		Log.d(TAG, "onPause");
	}

	public void onRestart(Activity activity) {
		Log.d(TAG, "onRestart");
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}

	public void setUserListener(Activity activity, XMUserListener listener) {
		mUserListener = listener;
	}

	public void login(Activity activity, Object customObject) {
		if (mSignedIn != null) {
			mUserListener.onLoginSuccess(mSignedIn, customObject);
		} else {
			mUserListener.onLoginFailed("no user signed in", customObject);
		}
	}

	public void logout(Activity activity, Object customObject) {
		mUserListener.onLogout(customObject);
	}

	public void setExtData(Context context, String json) {
		mExtData = json;
	}

	public void exit(Activity activity, XMExitCallback callback) {
		if (mExiterProvided) {
			callback.onExit();
		} else {
			callback.onNo3rdExiterProvide();
		}
	}

	public void pay(Activity activity, int price, String itemName, int count, String callBackInfo,
			String callbackUrl, PayCallBack callback) {
		mLastOrder = price + "," + itemName + "," + count + "," + callBackInfo;
		if (mPaid) {
			callback.onSuccess(callBackInfo);
		} else {
			callback.onFail("unpaid");
		}
	}

	/** Test control: the user the next login signs in, or null for none. */
	public void signInAs(XMUser user) {
		mSignedIn = user;
	}

	/** Test control: whether the channel provides its own exit screen. */
	public void setExiterProvided(boolean provided) {
		mExiterProvided = provided;
	}

	/** Test control: whether pay reports success. */
	public void setPaid(boolean paid) {
		mPaid = paid;
	}

	public String getExtData() {
		return mExtData;
	}

	public String getLastOrder() {
		return mLastOrder;
	}
}
