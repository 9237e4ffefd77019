/*
 * Static helpers that pass framework warnings and errors straight to Android's Log, at warning or
 * error level.
 */
package com.zentero.framework;

import android.util.Log;

/**
 * Log calls for the framework classes.
 */
public final class FrameworkLog {

	public static void warn(String tag, String msg, Throwable tr) {
		Log.w(tag, msg, tr);
	}

	public static void error(String tag, String msg, Throwable tr) {
		Log.e(tag, msg, tr);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}
}
