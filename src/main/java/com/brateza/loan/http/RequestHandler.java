/*
 * Handles HttpRequester's message codes on the thread that created the requester. updateDialog
 * consumes -100 by showing the loading dialog. For -1000 it passes result to the callback and
 * shows a network-unavailable toast. For other codes, unless filterMode is "noFilter",
 * LoginCodeFilter first sees the response status, and a true return skips the callback.
 */
package com.brateza.loan.http;

import android.os.Handler;
import android.os.Message;

import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.ToastHelper;

class RequestHandler extends Handler {
	final HttpRequester requester;

	RequestHandler(HttpRequester requester) {
		super();
		this.requester = requester;
	}

	@Override
	public void handleMessage(Message msg) {
		if (requester.updateDialog(msg.what)) {
			if (msg.what == -1000) {
				if (requester.resultCallback != null)
					requester.resultCallback.transform(requester.result);
				ToastHelper.showShort("网络不可用");
			}

			else {
				try {
					if (requester.filterMode == null
							|| !requester.filterMode.equals("noFilter")) {
						if (LoginCodeFilter.handleCode(requester.response
								.getStatusLine().getStatusCode()))
							return;
					}

				} catch (Exception e) {
					// If the status can't be read, for instance because no response is stored yet,
					// the error is reported and the callback still runs.
					ErrorReporter.report(requester.activity, e);
				}
				if (requester.resultCallback != null)
					requester.resultCallback.transform(requester.result);
			}
		}
	}
}
