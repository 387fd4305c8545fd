package com.brateza.loan.adapter;

import android.content.Intent;
import android.view.View;

import com.brateza.loan.activity.OrderDetailActivity;
import com.brateza.loan.model.ListItemData;

/** Opens the progress of the order in the given row. */
class OrderDetailClickListener implements View.OnClickListener {

	final OrderListAdapter outer;
	private final int position;

	OrderDetailClickListener(OrderListAdapter outer, int position) {
		this.outer = outer;
		// position is fixed when the listener is built, so a reused row needs a new listener for
		// its new item.
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(outer.context, OrderDetailActivity.class);
		// OrderDetailActivity reads the order id as a long under this key.
		intent.putExtra("xxxxXXXXXXXXX", ((ListItemData) outer.items.get(position)).getOrderId());
		outer.context.startActivity(intent);
	}
}
