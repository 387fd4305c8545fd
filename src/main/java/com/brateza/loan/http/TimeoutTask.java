/*
 * Ends a timed-out request. It closes the loading dialog and, unless a dialog was already shown,
 * calls the result callback with null and shows a timeout toast.
 */
package com.brateza.loan.http;

import com.brateza.loan.util.ToastHelper;

class TimeoutTask implements Runnable {

	final HttpRequester helper;

	TimeoutTask(final HttpRequester helper) {
		this.helper = helper;
	}

	public void run() {

		helper.loadingDialog.cancel();
		if (!helper.dialogShown) {
			if (helper.resultCallback!=null)
				helper.resultCallback.transform(null);
			ToastHelper.showShort("网络连接超时");

		}

	}

}
