package com.brateza.loan.activity;

import android.view.View;

/**
 * "Apply record" in the home menu: closes the menu and opens the user's applications, the order
 * list, which needs a login.
 */
class ApplyRecordClickListener implements View.OnClickListener {

	final MainActivity activity;
	final View menuView;

	ApplyRecordClickListener(MainActivity activity, View menuView) {
		this.activity = activity;
		this.menuView = menuView;
	}

	@Override
	public void onClick(View v) {
		activity.menuDialog.dismiss();
		// Set before the message is posted, so the tab is already in place when NavigationHandler
		// handles it.
		activity.pendingTab = 2;
		new NavigationHandler(activity).sendEmptyMessage(0);
	}
}
