/*
 * Passes every page-selected index from the second QuetionBossThree slider straight to
 * onHighScroll, where the selection logic lives.
 */
package com.brateza.loan.fragment;

import com.brateza.loan.widget.OnPageSelectedListener;

class BossThreeSecondSliderListener implements OnPageSelectedListener {
	final QuetionBossThree quetionBossThree;

	BossThreeSecondSliderListener(QuetionBossThree quetionBossThree) {
		this.quetionBossThree = quetionBossThree;
	}

	@Override
	public void onScroll(int index) {
		quetionBossThree.onHighScroll(index);
	}
}
