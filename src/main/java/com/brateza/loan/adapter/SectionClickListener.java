/*
 * Reports the tapped row's person name to the adapter's SelectionListener; the position is fixed
 * at bind time while the list is read at click time.
 */
package com.brateza.loan.adapter;

import android.view.View;

import com.brateza.loan.model.Person;

class SectionClickListener implements View.OnClickListener {
	final IndexedListAdapter owner;

	private final int position;

	SectionClickListener(IndexedListAdapter owner, int p) {
		this.owner = owner;
		this.position = p;
	}

	@Override
	public void onClick(View v) {
		owner.selectionListener.onSelected(((Person) owner.items.get(position)).getName());
	}
}
