package com.brateza.loan.widget;

/**
 * Tells whether a pull down or a pull up may start now.
 */
public interface PullChecker {

	public boolean canPullDown();

	public boolean canPullUp();

}
