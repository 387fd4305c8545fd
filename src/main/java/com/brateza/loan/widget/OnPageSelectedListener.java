/*
 * Callback that receives a single int index through onScroll.
 */
package com.brateza.loan.widget;

public interface OnPageSelectedListener {
	public void onScroll(int index);
}
