package com.brateza.loan.adapter;

import android.view.View;
import android.widget.LinearLayout;

/**
 * A long press on an order's image selects that image and its order, then opens the row's menu
 * to add a picture from the album or the camera.
 */
class ImageLongClickListener implements View.OnLongClickListener {

	final OrderListAdapter outer;
	private LinearLayout container;
	private View view;
	private int position, index;

	ImageLongClickListener(OrderListAdapter outer) {
		this.outer = outer;
	}

	void setContainer(LinearLayout container) {
		this.container = container;
	}

	void setView(View view) {
		this.view = view;
	}

	void setPosition(int position) {
		this.position = position;
	}

	void setIndex(int index) {
		this.index = index;
	}

	@Override
	public boolean onLongClick(View v) {
		// Uses the view stored by setView, not the pressed v, so every setter must run before a
		// long press.
		OrderListAdapter.selectedView = view;
		// A new holder with only imagesLayout set. Its other views stay null.
		OrderItemHolder holder = new OrderItemHolder(outer);
		holder.imagesLayout = container;
		new OrderActionCallback(outer, holder, position).onAction();
		return true;
	}
}
