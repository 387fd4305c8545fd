/*
 * Background thread that waits one second, then sends message 1 to the switch view's handler; if
 * the sleep is interrupted, the error is reported and the message is still sent.
 */
package com.brateza.loan.widget;

import com.brateza.loan.util.ErrorReporter;

class AutoSwitchThread extends Thread {
	final MySwichTextView switchView;

	AutoSwitchThread(MySwichTextView sw) {
		this.switchView = sw;
	}

	public void run() {
		try {
			sleep(1000);
		} catch (Exception e) {
			ErrorReporter.report(this.switchView.getContext(), e);
		}
		switchView.handler.sendEmptyMessage(1);
	}
}
