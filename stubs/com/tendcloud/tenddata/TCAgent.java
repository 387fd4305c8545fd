package com.tendcloud.tenddata;

import android.content.Context;

/**
 * Stand-in for the TalkingData analytics SDK, which no registry serves.
 * It keeps the settings the app makes and sends nothing anywhere.
 */
public class TCAgent {

	public static boolean LOG_ON = true;
	static boolean reportUncaughtExceptions;
	static Context context;

	public static void init(Context ctx) {
		context = ctx;
	}

	/**
	 * This stub only stores the flag and installs no crash handler, unlike TalkingData, which
	 * reports uncaught exceptions.
	 */
	public static void setReportUncaughtExceptions(boolean report) {
		reportUncaughtExceptions = report;
	}
}
