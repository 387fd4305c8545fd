/*
 * Callbacks for touch release, which carries a distance, and for touch down.
 */
package com.brateza.loan.widget;

public interface OnScrollStateListener {

	public void onTouchUp(int distance);

	public void onTouchDown();

}
