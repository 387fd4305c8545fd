package com.brateza.loan.fragment;

import com.brateza.loan.widget.OnScrollStateListener;

class BossThreeFirstScrollListener implements OnScrollStateListener {
	final QuetionBossThree quetionBossThree;

	BossThreeFirstScrollListener(QuetionBossThree quetionBossThree) {
		this.quetionBossThree = quetionBossThree;
	}

	/**
	 * Scroll state is ignored; values arrive through the slider listener.
	 */
	@Override
	public void onScrollStart() {

	}

	/**
	 * Position changes are not used.
	 */
	@Override
	public void onScrollChange(int px) {

	}
}
