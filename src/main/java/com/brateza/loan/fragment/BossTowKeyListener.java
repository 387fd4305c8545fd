/*
 * Back-key callback for QuetionBossTow: on KEYCODE_BACK it sets the shared QuetionBossActivity
 * pager to item 0, matching the back button, and ignores every other key code.
 */
package com.brateza.loan.fragment;

import android.view.KeyEvent;

import com.brateza.loan.activity.KeyEventCallback;
import com.brateza.loan.activity.QuetionBossActivity;

class BossTowKeyListener implements KeyEventCallback {
	final QuetionBossTow quetionBossTow;

	BossTowKeyListener(QuetionBossTow quetionBossTow) {
		this.quetionBossTow = quetionBossTow;
	}

	@Override
	public void handleKey(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			QuetionBossActivity.viewPager.setCurrentItem(0);
		}
	}
}
