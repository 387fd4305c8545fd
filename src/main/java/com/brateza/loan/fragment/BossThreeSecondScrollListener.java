/*
 * Scroll-state listener for the second QuetionBossThree slider; its touch-down and touch-up
 * callbacks are empty, so it changes no state.
 */
package com.brateza.loan.fragment;

import com.brateza.loan.widget.OnScrollStateListener;

class BossThreeSecondScrollListener implements OnScrollStateListener {
	final QuetionBossThree quetionBossThree;

	BossThreeSecondScrollListener(QuetionBossThree quetionBossThree) {
		this.quetionBossThree = quetionBossThree;
	}

	@Override
	public void onTouchDown() {

	}

	@Override
	public void onTouchUp(int position) {
	}
}
