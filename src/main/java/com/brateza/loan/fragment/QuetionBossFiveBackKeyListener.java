/*
 * Handles key events for a QuetionBossFive fragment: a back key press calls showSummary on it, and
 * any other key code is left unhandled.
 */
package com.brateza.loan.fragment;

import android.view.KeyEvent;

import com.brateza.loan.activity.KeyEventCallback;

class QuetionBossFiveBackKeyListener implements KeyEventCallback {
    final QuetionBossFive fragment;

    QuetionBossFiveBackKeyListener(QuetionBossFive fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.showSummary();
        }
    }
}
