package com.brateza.loan.adapter;

import android.view.View;

/** Confirms the adapter's dialog: redraws the rows from the current data and closes it. */
class DialogDoneListener implements View.OnClickListener {

	final OrderListAdapter outer;
	final View dialogView;

	DialogDoneListener(OrderListAdapter outer, View dialogView) {
		this.outer = outer;
		this.dialogView = dialogView;
	}

	@Override
	public void onClick(View v) {
		// Redraws the list first, so the rows reflect any changes made while the dialog was open.
		outer.notifyDataSetChanged();
		outer.dialog.dismiss();
	}
}
