/*
 * Back-key callback for QuesionBossNewAdd that calls its showFormStep on KEYCODE_BACK, ignores
 * every other key code and leaves the pager untouched.
 */
package com.brateza.loan.fragment;

import android.view.KeyEvent;

import com.brateza.loan.activity.KeyEventCallback;

class NewAddKeyListener implements KeyEventCallback {
	final QuesionBossNewAdd quesionBossNewAdd;

	NewAddKeyListener(QuesionBossNewAdd quesionBossNewAdd) {
		this.quesionBossNewAdd = quesionBossNewAdd;
	}

	@Override
	public void handleKey(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			quesionBossNewAdd.showFormStep();
		}
	}
}
