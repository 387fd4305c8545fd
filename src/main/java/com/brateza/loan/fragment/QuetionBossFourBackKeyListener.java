/*
 * Handles key events for a QuetionBossFour fragment by calling its goBack method on a back key
 * press; any other key code does nothing.
 */
package com.brateza.loan.fragment;

import android.view.KeyEvent;

import com.brateza.loan.activity.KeyEventCallback;

class QuetionBossFourBackKeyListener implements KeyEventCallback {
    final QuetionBossFour fragment;

    QuetionBossFourBackKeyListener(QuetionBossFour fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.goBack();
        }
    }
}
