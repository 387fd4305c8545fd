/*
 * Sends the employee questionnaire pager back to page 0 when the back key reaches a
 * QuetionEmployeeTow fragment, using the static viewPager; other key codes are ignored, and the
 * stored fragment is never read.
 */
package com.brateza.loan.fragment;

import android.view.KeyEvent;

import com.brateza.loan.activity.QuetionEmployeeActivity;
import com.brateza.loan.activity.KeyEventHandler;

class QuetionEmployeeTowBackKeyListener implements KeyEventHandler {
    final QuetionEmployeeTow fragment;

    QuetionEmployeeTowBackKeyListener(QuetionEmployeeTow fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dispatchKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            QuetionEmployeeActivity.viewPager.setCurrentItem(0);
        }
    }
}
