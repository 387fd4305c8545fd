/*
 * Back-key handler for the fourth employee question page: KEYCODE_BACK sets
 * QuetionEmployeeActivity's static pager to item 2, the same step the page's back button goes to,
 * and other keys are ignored.
 */
package com.brateza.loan.fragment;

import android.view.KeyEvent;

import com.brateza.loan.activity.QuetionEmployeeActivity;
import com.brateza.loan.activity.KeyEventHandler;

class EmployeeFourKeyListener implements KeyEventHandler {
	final QuetionEmployeeFour quetionEmployeeFour;

	EmployeeFourKeyListener(QuetionEmployeeFour quetionEmployeeFour) {
		this.quetionEmployeeFour = quetionEmployeeFour;
	}

	@Override
	public void dispatchKey(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			QuetionEmployeeActivity.viewPager.setCurrentItem(2);
		}
	}
}
