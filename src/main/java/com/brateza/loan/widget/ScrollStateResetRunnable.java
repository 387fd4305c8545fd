package com.brateza.loan.widget;

class ScrollStateResetRunnable implements Runnable {
	final ViewPagerCompat pager;

	ScrollStateResetRunnable(ViewPagerCompat vpc) {
		pager = vpc;
	}

	@Override
	public void run() {
		// Return to idle scroll state 0 first, then repopulate the pages.
		pager.setScrollState(0);
		pager.populate();
	}
}
