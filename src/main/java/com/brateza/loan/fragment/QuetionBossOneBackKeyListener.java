/*
 * Finishes the hosting activity when the back key reaches a QuetionBossOne fragment, which must
 * still be attached for getActivity to return it.
 */
package com.brateza.loan.fragment;

import android.view.KeyEvent;

import com.brateza.loan.activity.KeyEventCallback;
import com.brateza.loan.util.DebugLog;

class QuetionBossOneBackKeyListener implements KeyEventCallback {
    final QuetionBossOne fragment;

    QuetionBossOneBackKeyListener(QuetionBossOne fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleKey(int keyCode, KeyEvent event) {
        // Each key code is logged next to the back key constant before the check, so non-back keys
        // still leave a log line.
        DebugLog.log("keyCode=" + keyCode + ".key back code=" + KeyEvent.KEYCODE_BACK);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.getActivity().finish();
        }
    }
}
