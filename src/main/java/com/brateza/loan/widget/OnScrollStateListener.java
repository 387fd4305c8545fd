package com.brateza.loan.widget;

/**
 * Reports the current pull distance, and when more content should load.
 */
public interface OnScrollStateListener {

	public void onPullDistance(int distance);

	public void onLoadMore();

}
