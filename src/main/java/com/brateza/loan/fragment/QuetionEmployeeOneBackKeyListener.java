/*
 * Finishes the hosting activity when the back key reaches a QuetionEmployeeOne fragment; other key
 * codes are ignored, and the fragment must still be attached.
 */
package com.brateza.loan.fragment;

import android.view.KeyEvent;

import com.brateza.loan.activity.KeyEventHandler;

class QuetionEmployeeOneBackKeyListener implements KeyEventHandler {
    final QuetionEmployeeOne fragment;

    QuetionEmployeeOneBackKeyListener(QuetionEmployeeOne fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dispatchKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.getActivity().finish();
        }
    }
}
