/*
 * Pull-to-refresh reloads the server messages; load-more is stopped at once without loading
 * anything, which requires listView to be an XListView.
 */
package com.brateza.loan.activity;

import com.brateza.loan.widget.ListLoadListener;
import com.brateza.loan.widget.XListView;

class PullRefreshListener implements ListLoadListener {
	final ServerMessageActivity activity;

	PullRefreshListener(ServerMessageActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadMessages();
	}

	@Override
	public void onLoadMore() {
		((XListView) activity.listView).stopLoadMore();
	}

}
