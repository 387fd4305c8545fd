package com.elvenia;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import java.util.Timer;

/** What the cell listeners record: the serving cell, whether the phone is in service, the signal. */
public class CellMonitor {

	long cellChangeTime;
	CellLocation cellLocation;
	boolean inService;
	TelephonyManager telephony;
	int lac, cid, signalDbm;
	boolean isCdma;
	android.os.Looper looper;
	Timer timer;
	CellStateListener stateListener;
	CellPhoneListener phoneListener;

	/** The serving cell's area code and cell id, as text. */
	static String[] servingCellIds(TelephonyManager telephony) {
		// Only GSM locations give ids. CDMA, null or any other location gives "-1" for both.
		CellLocation location = telephony.getCellLocation();
		if (location instanceof GsmCellLocation)
			return new String[] { String.valueOf(((GsmCellLocation) location).getLac()),
					String.valueOf(((GsmCellLocation) location).getCid()) };
		return new String[] { "-1", "-1" };
	}

	static void listenForCellChanges(CellMonitor monitor, CellStateListener listener) {
		// One listener takes location, service state and signal strength; listen replaces that
		// listener's earlier event set.
		monitor.telephony.listen(listener, PhoneStateListener.LISTEN_CELL_LOCATION
				| PhoneStateListener.LISTEN_SERVICE_STATE | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
	}

	static void listenForCallState(CellMonitor monitor, CellPhoneListener listener) {
		// Call state goes to a separate listener.
		monitor.telephony.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
	}
}
