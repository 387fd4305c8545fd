/*
 * Click handler for the QuetionBossThree back control; it moves QuetionBossActivity's static pager
 * to item 1 without checking the page's state.
 */
package com.brateza.loan.fragment;

import android.view.View;

import com.brateza.loan.activity.QuetionBossActivity;

class BossThreeBackClickListener implements View.OnClickListener {
	final QuetionBossThree quetionBossThree;

	BossThreeBackClickListener(QuetionBossThree quetionBossThree) {
		this.quetionBossThree = quetionBossThree;
	}

	@Override
	public void onClick(View v) {
		QuetionBossActivity.viewPager.setCurrentItem(1);
	}
}
