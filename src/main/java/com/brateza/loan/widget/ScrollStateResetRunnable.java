package com.brateza.loan.widget;

class ScrollStateResetRunnable implements Runnable {
	final ViewPagerCompat pager;

	ScrollStateResetRunnable(ViewPagerCompat vpc) {
		pager = vpc;
	}

	@Override
	public void run() {
		// Return to the idle scroll state first, then repopulate the pages.
		pager.setScrollState(ViewPagerCompat.SCROLL_STATE_IDLE);
		pager.populate();
	}
}
