package com.brateza.loan.model;

import android.widget.LinearLayout;

/**
 * Pairs a row layout with its list position, a tag string and the ListItemData it shows. selected
 * starts false and has no setter, so isSelected reports false.
 */
public class ListRowItem {

	private boolean selected = false;
	private LinearLayout layout;
	private int position;
	private ListItemData content;
	private String tag;

	public ListRowItem() {
	}

	/**
	 * position is fixed here, and only tag and content can change afterwards.
	 */
	public ListRowItem(LinearLayout layout, int position, String tag) {
		this.layout = layout;
		this.position = position;
		this.tag = tag;
	}

	public LinearLayout getLayout() {
		return layout;
	}

	

	public void setContent(ListItemData content) {
		this.content = content;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public int getPosition() {
		return position;
	}

	public String getTag() {
		return tag;
	}

	public ListItemData getContent() {
		return content;
	}

	public boolean isSelected() {
		return selected;
	}


}
