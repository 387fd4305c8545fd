/*
 * Checks the QuetionBossTow answer before storing a company size on the shared loanOffer and
 * moving to pager item 2; incomplete or out-of-range input shows a toast and stays on the page.
 */
package com.brateza.loan.fragment;

import android.text.TextUtils;
import android.view.View;

import com.brateza.loan.activity.QuetionBossActivity;
import com.brateza.loan.util.ToastHelper;

class BossTowNextClickListener implements View.OnClickListener {
	final QuetionBossTow quetionBossTow;

	BossTowNextClickListener(QuetionBossTow quetionBossTow) {
		this.quetionBossTow = quetionBossTow;
	}

	@Override
	public void onClick(View v) {
		// Stored as is when an answer exists but type is not 1, because only type 1 reads the
		// input field.
		int size = 100;
		if (quetionBossTow.answered) {
			// For type 1 the field must hold 1 to 100: "0" or "150" shows a toast and returns,
			// while "42" stores 42.
			if (quetionBossTow.type == 1) {
				if (TextUtils.isEmpty(quetionBossTow.input.getText().toString())) {
					ToastHelper.showShort("请完善您提供的信息");
					return;
				} else if (Integer.parseInt(quetionBossTow.input.getText()
						.toString()) > 100
						|| Integer.parseInt(quetionBossTow.input.getText()
								.toString()) < 1) {
					ToastHelper.showShort("请输入有效范围内的数字");
					return;
				} else {
					size = Integer.parseInt(quetionBossTow.input.getText().toString());
				}
			}
			QuetionBossActivity.loanOffer.setCompanySize(size);
			QuetionBossActivity.viewPager.setCurrentItem(2);
		} else {
			ToastHelper.showShort("请完善您提供的信息");
		}
	}
}
