package com.brateza.loan.activity;

import android.support.v4.view.ViewPager;

/** Keeps the questionnaire's current page, so that a key goes to that page's handler. */
class QuetionBossPageChangeListener implements ViewPager.OnPageChangeListener {

	final QuetionBossActivity activity;

	QuetionBossPageChangeListener(QuetionBossActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Updated on selection only, not during a drag, so keys reach the handler of the settled
		// page.
		activity.currentPage = position;
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
