package com.brateza.loan.adapter;

import android.view.View;

/** Records the clicked row's view as the selected one, then runs the row's action. */
class CallbackClickListener implements View.OnClickListener {

	final OrderListAdapter outer;
	private ActionListener callback;

	CallbackClickListener(OrderListAdapter outer) {
		this.outer = outer;
	}

	void setCallback(ActionListener callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		// Set before the callback runs, so the action can read the view. Being static, it is
		// shared by every adapter.
		OrderListAdapter.selectedView = v;
		if (callback != null)
			callback.onAction();
	}
}
