/*
 * Opens ZizhiNextActivity for a tapped qualification image, passing the path from the ListRowItem
 * set as the view's tag.
 */
package com.brateza.loan.adapter;

import android.content.Intent;
import android.view.View;

import com.brateza.loan.activity.ZizhiNextActivity;
import com.brateza.loan.model.ListRowItem;

/** Opens a qualification image of an order, which becomes the selected view. */
class ZizhiImageClickListener implements View.OnClickListener {

	final OrderListAdapter outer;

	ZizhiImageClickListener(OrderListAdapter outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		// The static field is shared by all adapter instances, so the last tapped image wins.
		OrderListAdapter.selectedView = v;
		Intent intent = new Intent(outer.context, ZizhiNextActivity.class);
		intent.putExtra("imgPath", ((ListRowItem) v.getTag()).getTag());
		outer.context.startActivity(intent);
	}
}
