package com.brateza.loan.activity;

import android.view.View;

import com.brateza.loan.TApplication;
import com.brateza.loan.util.ToastHelper;

/** Confirms the apply's success dialog: closes it and returns to the main screen. */
class SendCodeDialogClickListener implements View.OnClickListener {

	private final SendCodeCallback parent;

	SendCodeDialogClickListener(SendCodeCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		// Dismissed only if still showing, and before finishActivities closes the listed screens.
		if (parent.dialog.isShowing())
			parent.dialog.dismiss();
		TApplication.finishActivities();
		ToastHelper.showShort("申请成功");
	}
}
