/*
 * Key handler registered for QuetionEmployeeFive; on KEYCODE_BACK it delegates to the fragment's
 * resetPage, so the back behaviour lives there, and other keys do nothing.
 */
package com.brateza.loan.fragment;

import android.view.KeyEvent;

import com.brateza.loan.activity.KeyEventHandler;

class EmployeeFiveKeyListener implements KeyEventHandler {
	final QuetionEmployeeFive quetionEmployeeFive;

	EmployeeFiveKeyListener(QuetionEmployeeFive quetionEmployeeFive) {
		this.quetionEmployeeFive = quetionEmployeeFive;
	}

	@Override
	public void dispatchKey(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			quetionEmployeeFive.resetPage();
		}
	}
}
