/*
 * Row view cache for FilteredListAdapter, stored as the row's tag so a recycled row skips
 * findViewById.
 */
package com.brateza.loan.adapter;

import android.widget.TextView;

class FilteredItemHolder {
	TextView subtitleView;

	TextView titleView;

	TextView valueView;

	FilteredItemHolder(FilteredListAdapter outer) {
		this.outer = outer;
	}

	final FilteredListAdapter outer;

}
