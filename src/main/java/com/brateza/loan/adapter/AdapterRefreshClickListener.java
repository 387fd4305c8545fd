package com.brateza.loan.adapter;

import android.view.View;

/** The row's refresh button asks, in the adapter's dialog, whether to reload the list. */
class AdapterRefreshClickListener implements View.OnClickListener {

	final OrderListAdapter outer;

	AdapterRefreshClickListener(OrderListAdapter outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		// Only opens the dialog. Nothing changes until the dialog is confirmed.
		outer.showDialog();
	}
}
