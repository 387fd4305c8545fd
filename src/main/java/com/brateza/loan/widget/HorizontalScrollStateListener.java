/*
 * Callback for horizontal scroll changes with a distance, plus a touch-down notice.
 */
package com.brateza.loan.widget;

public interface HorizontalScrollStateListener {

	void onScrollChanged(int distance);

	void onTouchDown();

}
