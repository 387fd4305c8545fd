/*
 * Row view cache for LoanListAdapter, filled once per inflated selection_item row and stored as
 * that row's tag.
 */
package com.brateza.loan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

 class LoanItemHolder {
	LoanItemHolder(LoanListAdapter outer) {
		this.outer=outer;
	}

	final LoanListAdapter outer;
	TextView title;
	TextView period;

	TextView percent;

	TextView interest;

	ImageView image;

	TextView rate;

	TextView subtitle;

}
