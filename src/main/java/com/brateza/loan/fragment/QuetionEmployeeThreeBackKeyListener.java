/*
 * Sends the employee questionnaire pager back to page 1 when the back key reaches a
 * QuetionEmployeeThree fragment, using the static viewPager; other key codes are ignored, and the
 * stored fragment is never read.
 */
package com.brateza.loan.fragment;

import android.view.KeyEvent;

import com.brateza.loan.activity.QuetionEmployeeActivity;
import com.brateza.loan.activity.KeyEventHandler;

class QuetionEmployeeThreeBackKeyListener implements KeyEventHandler {
    final QuetionEmployeeThree fragment;

    QuetionEmployeeThreeBackKeyListener(QuetionEmployeeThree fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dispatchKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            QuetionEmployeeActivity.viewPager.setCurrentItem(1);
        }
    }
}
