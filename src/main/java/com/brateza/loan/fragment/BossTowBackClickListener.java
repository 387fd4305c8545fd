/*
 * Back click handler for QuetionBossTow that returns QuetionBossActivity's static pager to item 0,
 * whatever answer has been given.
 */
package com.brateza.loan.fragment;

import android.view.View;

import com.brateza.loan.activity.QuetionBossActivity;

class BossTowBackClickListener implements View.OnClickListener {
	final QuetionBossTow quetionBossTow;

	BossTowBackClickListener(QuetionBossTow quetionBossTow) {
		this.quetionBossTow = quetionBossTow;
	}

	@Override
	public void onClick(View v) {
		QuetionBossActivity.viewPager.setCurrentItem(0);
	}
}
