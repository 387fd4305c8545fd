package com.brateza.loan.widget;

/** What an XListView asks of its owner: a fresh first page, or the next page. */
public interface ListLoadListener {

	/**
	 * XListView calls this at most once until stopRefresh is called.
	 */
	public void onRefresh();

	/**
	 * Not called during a refresh or another load; stopLoadMore allows the next call.
	 */
	public void onLoadMore();
}
