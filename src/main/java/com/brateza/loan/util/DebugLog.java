/*
 * Logs a message at debug level under the tag loan.
 */
package com.brateza.loan.util;

import android.util.Log;

public class DebugLog {

	public static void log(String msg) {
		Log.d("loan", String.valueOf(msg));
	}
}
