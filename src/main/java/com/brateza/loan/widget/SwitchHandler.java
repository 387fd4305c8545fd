/*
 * Rebuilds the switch view by calling initViews for every message, ignoring the message's content.
 */
package com.brateza.loan.widget;

import android.os.Handler;
import android.os.Message;

class SwitchHandler extends Handler {
	final MySwichTextView switchView;

	SwitchHandler(MySwichTextView sw) {
		this.switchView = sw;
	}

	@Override
	public void handleMessage(Message msg) {
		switchView.initViews();
	}
}
