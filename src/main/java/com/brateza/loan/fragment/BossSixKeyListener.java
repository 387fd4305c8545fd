/*
 * Handles the back key for the QuetionBossSix page: it hides the first and last layouts, shows the
 * middle one, clears all highlights and sets position back to 0.
 */
package com.brateza.loan.fragment;

import android.view.KeyEvent;
import android.view.View;

import com.brateza.loan.activity.KeyEventCallback;
import com.brateza.loan.activity.QuetionBossActivity;

class BossSixKeyListener implements KeyEventCallback {
	final QuetionBossSix quetionBossSix;

	BossSixKeyListener(QuetionBossSix quetionBossSix) {
		this.quetionBossSix = quetionBossSix;
	}

	@Override
	public void handleKey(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			quetionBossSix.firstLayout.setVisibility(View.GONE);
			quetionBossSix.lastLayout.setVisibility(View.GONE);
			quetionBossSix.middleLayout.setVisibility(View.VISIBLE);
			quetionBossSix.highlighter.resetAll();
			// At position 0 back leaves the page for pager item 5; at any other position it only
			// clears answered, so the page returns to its middle layout.
			if (quetionBossSix.position == 0) {
				QuetionBossActivity.viewPager.setCurrentItem(5);
			} else {
				quetionBossSix.answered = false;
			}
			quetionBossSix.position = 0;
		}
	}
}
