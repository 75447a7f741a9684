/*
 * Debug-logs a message, falling back to the "Valdefen" tag when none is given.
 */
package jp.valdefen.util;

import android.util.Log;

public class Util {
	private static final String TAG = "Valdefen";

	public static void dLog(String tag, String message) {
		Log.d(tag == null ? TAG : tag, message);
	}
}
