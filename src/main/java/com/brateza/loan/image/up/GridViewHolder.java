/*
 * Keeps a grid cell's thumbnail and checkbox, stored as the cell view's tag.
 */
package com.brateza.loan.image.up;

import android.widget.CheckBox;
import android.widget.ImageView;

class GridViewHolder {
	final ImageGridAdapter adapter;
	ImageView thumbnail;
	CheckBox checkBox;
	GridViewHolder(ImageGridAdapter adapter){
		this.adapter=adapter;
	}
}
