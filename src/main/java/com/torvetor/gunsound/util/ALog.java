/*
 * Passes debug messages straight to Android's Log.d under the caller's tag.
 */
package com.torvetor.gunsound.util;

import android.util.Log;

/**
 * The app's debug log.
 */
public class ALog {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
