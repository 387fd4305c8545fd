/*
 * Callbacks for refresh and load-more requests, each passed the originating PullToRefreshLayout.
 */
package com.brateza.loan.widget;

public interface OnRefreshListener {

	public void onRefresh(PullToRefreshLayout pullToRefreshLayout);

	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout);

}
