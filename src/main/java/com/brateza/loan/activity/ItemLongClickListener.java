/*
 * Long-pressing a server message row asks ServerMessageActivity to show its delete dialog for that
 * position. Returning true marks the long press as handled.
 */
package com.brateza.loan.activity;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {
	final ServerMessageActivity activity;

	ItemLongClickListener(ServerMessageActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position,
			long id) {
		activity.showDeleteDialog(position);
		return true;
	}

}
