package com.elvenia;

import android.os.Handler;

/** What SignalPoller runs on: while running, it sends a timestamped tick to the handler each interval. */
public class MonitorCore {

	boolean running;
	Handler handler;
	long interval;

	/**
	 * The core argument is not read here; only the handler is used.
	 */
	static void sendTick(MonitorCore core, Handler handler, int what, long time) {
		// The time travels boxed as the message's obj, and what tells the kinds of message apart.
		handler.sendMessage(handler.obtainMessage(what, Long.valueOf(time)));
	}
}
