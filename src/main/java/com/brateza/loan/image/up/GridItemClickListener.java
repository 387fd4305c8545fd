/*
 * Forwards a grid cell click, with its position and checkbox, to the adapter's selection listener;
 * it does nothing when the adapter has no paths or no listener.
 */
package com.brateza.loan.image.up;

import android.view.View;
import android.widget.CheckBox;

class GridItemClickListener implements View.OnClickListener {
	final ImageGridAdapter adapter;	
	int position;
	CheckBox checkBox;
	public GridItemClickListener(ImageGridAdapter adapter,int position, CheckBox checkbox) {
		this.adapter = adapter;
		this.position = position;
		this.checkBox = checkbox;
	}
	@Override
	public void onClick(View v) {
		if (null!=adapter.paths && adapter.listener != null) {
			adapter.listener.onSelectionChanged(v,position,checkBox);
		}
	}
}
