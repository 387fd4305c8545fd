/*
 * Forwards each page-selected index from the first QuetionBossThree slider to its onLowScroll
 * method and adds no logic of its own.
 */
package com.brateza.loan.fragment;

import com.brateza.loan.widget.OnPageSelectedListener;

class BossThreeFirstSliderListener implements OnPageSelectedListener {
	final QuetionBossThree quetionBossThree;

	BossThreeFirstSliderListener(QuetionBossThree quetionBossThree) {
		this.quetionBossThree = quetionBossThree;
	}

	@Override
	public void onScroll(int index) {
		quetionBossThree.onLowScroll(index);
	}
}
