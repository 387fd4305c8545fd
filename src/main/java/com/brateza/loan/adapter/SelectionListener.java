/*
 * Receives the name of the person tapped in an IndexedListAdapter row.
 */
package com.brateza.loan.adapter;

public interface SelectionListener {
	void onSelected(String value);
}
