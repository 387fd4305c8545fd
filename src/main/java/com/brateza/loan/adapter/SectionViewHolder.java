/*
 * Row view cache for IndexedListAdapter: header letter, name, and the spacer shown instead of the
 * header.
 */
package com.brateza.loan.adapter;

import android.widget.TextView;

final class SectionViewHolder {
	TextView letterView;
	TextView nameView;
	TextView emptyView;
}
