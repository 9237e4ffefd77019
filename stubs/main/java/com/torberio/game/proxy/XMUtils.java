// Stand-in for the channel's sign-in and pay SDK, which is not rebuilt here: reads the manifest.
package com.torberio.game.proxy;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class XMUtils {

	/** The application's meta-data value for key, or null when it is absent. */
	public static String getManifestMeta(Context context, String key) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Object value = metaData == null ? null : metaData.get(key);
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static String getChannelLabel(Context context) {
		return getManifestMeta(context, "TD_CHANNEL_ID");
	}
}
