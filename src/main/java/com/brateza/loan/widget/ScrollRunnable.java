/*
 * Polls the scroll view every 50 ms until its scrollX is the same on two consecutive runs, then
 * reports scrollX to the state listener once.
 */
package com.brateza.loan.widget;

class ScrollRunnable implements Runnable {
	final MyScrollView scrollView;

	ScrollRunnable(MyScrollView sc) {
		this.scrollView = sc;
	}

	@Override
	public void run() {
		if (scrollView.pendingOffset == scrollView.getScrollX()) {
			scrollView.scrollStateListener
					.onScrollChanged(scrollView.scrollX);
		} else {
			scrollView.pendingOffset = scrollView.getScrollX();
			scrollView.postDelayed(this, 50);
		}
	}
}
