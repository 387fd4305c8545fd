/*
 * Timer task that, on each run, sends an empty message to the handler given at construction,
 * moving the work onto that handler's thread.
 */
package com.brateza.loan.widget;

import android.os.Handler;

import java.util.TimerTask;

class HandlerTimerTask extends TimerTask {
	final TimerController owner;

	private Handler handler;

	public HandlerTimerTask(TimerController tc, Handler handler) {
		this.owner = tc;
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.obtainMessage().sendToTarget();
	}

}
