package com.zentero.framework;

import android.util.Log;

/**
 * Log calls for the framework classes.
 */
public final class b_2 {

	public static void b(String tag, String msg, Throwable tr) {
		Log.w(tag, msg, tr);
	}

	public static void c(String tag, String msg, Throwable tr) {
		Log.e(tag, msg, tr);
	}

	public static void d(String tag, String msg) {
		Log.e(tag, msg);
	}
}
