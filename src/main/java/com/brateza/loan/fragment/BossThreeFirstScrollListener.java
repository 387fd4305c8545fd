/*
 * Scroll-state listener for the first QuetionBossThree slider; both touch callbacks are empty, so
 * touch down and touch up change nothing.
 */
package com.brateza.loan.fragment;

import com.brateza.loan.widget.OnScrollStateListener;

class BossThreeFirstScrollListener implements OnScrollStateListener {
	final QuetionBossThree quetionBossThree;

	BossThreeFirstScrollListener(QuetionBossThree quetionBossThree) {
		this.quetionBossThree = quetionBossThree;
	}

	@Override
	public void onTouchDown() {

	}

	@Override
	public void onTouchUp(int px) {

	}
}
