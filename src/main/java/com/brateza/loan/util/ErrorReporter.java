package com.brateza.loan.util;

import android.content.Context;

/** Reports a caught exception by printing its trace; never throws. */
public class ErrorReporter {

	public static void report(Context context, Throwable e) {
		// Anything thrown while printing is swallowed, so reporting itself never throws.
		try {
			e.printStackTrace();
		} catch (Throwable ignored) {
		}
	}
}
