/*
 * Back-key callback for QuetionBossThree: on KEYCODE_BACK it moves QuetionBossActivity's static
 * pager to item 1, the same target as the back click listener, and ignores other keys.
 */
package com.brateza.loan.fragment;

import android.view.KeyEvent;

import com.brateza.loan.activity.KeyEventCallback;
import com.brateza.loan.activity.QuetionBossActivity;

class BossThreeKeyListener implements KeyEventCallback {
	final QuetionBossThree quetionBossThree;

	BossThreeKeyListener(QuetionBossThree quetionBossThree) {
		this.quetionBossThree = quetionBossThree;
	}

	@Override
	public void handleKey(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			QuetionBossActivity.viewPager.setCurrentItem(1);
		}
	}
}
