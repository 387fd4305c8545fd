/*
 * Switches the server message list between two tabs. The "new" tag selects filter 0 and any other
 * tag selects filter 1. selectedIndex is kept in step so later refreshes reapply the same filter.
 */
package com.brateza.loan.activity;

import android.view.View;

import com.brateza.loan.util.ToastHelper;
import com.brateza.loan.widget.OnSwitchPerformedListener;

class SwitchListener implements OnSwitchPerformedListener{
	final ServerMessageActivity activity;

	SwitchListener(ServerMessageActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSwitchPerformed(View preSelectedView, View selectedView,
			String selectedTag) {
		// Without an adapter, only a toast is shown and selectedIndex is left unchanged.
		if (activity.adapter == null) {
			ToastHelper.showShort("您没有消息哦");
		}else {
			if ("new".equals(selectedTag)) {
					activity.adapter.applyFilter(0);
					activity.selectedIndex = 0;
					activity.adapter.notifyDataSetChanged();
			} else {
					activity.adapter.applyFilter(1);
					activity.selectedIndex = 1;
					activity.adapter.notifyDataSetChanged();
			}
		}
	}

}
