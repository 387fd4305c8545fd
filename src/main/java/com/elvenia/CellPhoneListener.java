/*
 * Holds its monitor but overrides no phone-state callback, so it handles no event.
 */
package com.elvenia;

import android.telephony.PhoneStateListener;

/** The monitor's second phone-state listener. */
final class CellPhoneListener extends PhoneStateListener {

	private final CellMonitor monitor;

	CellPhoneListener(CellMonitor monitor) {
		this.monitor = monitor;
	}
}
