/*
 * Reads the two slider values shown on QuetionBossThree, stores them scaled by 10000 in its
 * amountRange, hands that range to the shared loanOffer and advances the pager to item 3.
 */
package com.brateza.loan.fragment;

import android.view.View;

import com.brateza.loan.activity.QuetionBossActivity;
import com.brateza.loan.util.ToastHelper;

class BossThreeNextClickListener implements View.OnClickListener {
	final QuetionBossThree quetionBossThree;

	BossThreeNextClickListener(QuetionBossThree quetionBossThree) {
		this.quetionBossThree = quetionBossThree;
	}

	@Override
	public void onClick(View v) {
		// Both text views must hold integer text, because parseInt throws NumberFormatException on
		// anything else.
		final int amount = Integer.parseInt(quetionBossThree.firstTextView.getText().toString());
		final int term = Integer.parseInt(quetionBossThree.secondTextView.getText().toString());
		// Only the sum is checked, so a single zero passes; for example 5 and 0 give principal
		// 50000 and interest 0.
		if (amount + term == 0) {
			ToastHelper.showShort("请完善您提供的信息");
		} else {
			quetionBossThree.amountRange.setPrincipal(amount * 10000);
			quetionBossThree.amountRange.setInterest(term * 10000);
			QuetionBossActivity.loanOffer.setAmountRange(quetionBossThree.amountRange);
			QuetionBossActivity.viewPager.setCurrentItem(3);
		}
	}
}
