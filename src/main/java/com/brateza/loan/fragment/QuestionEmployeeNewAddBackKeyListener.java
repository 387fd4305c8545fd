/*
 * Handles key events for a QuestionEmployeeNewAdd fragment: a back key press makes the fragment
 * show its form step, and every other key code is ignored.
 */
package com.brateza.loan.fragment;

import android.view.KeyEvent;

import com.brateza.loan.activity.KeyEventHandler;

class QuestionEmployeeNewAddBackKeyListener implements KeyEventHandler {
    final QuestionEmployeeNewAdd fragment;

    QuestionEmployeeNewAddBackKeyListener(QuestionEmployeeNewAdd fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dispatchKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.showFormStep();
        }
    }
}
