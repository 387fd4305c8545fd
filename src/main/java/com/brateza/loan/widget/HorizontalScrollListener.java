/*
 * Callback that reports a horizontal scroll distance as a single int.
 */
package com.brateza.loan.widget;

public interface HorizontalScrollListener {

	void onScroll(int distance);

}
