/*
 * Empty row tag for SimpleListAdapter; it keeps only a reference to the adapter.
 */
package com.brateza.loan.adapter;

class ListItemHolder {
	final SimpleListAdapter adapter;

	ListItemHolder(SimpleListAdapter adapter) {
		this.adapter = adapter;
	}
}
