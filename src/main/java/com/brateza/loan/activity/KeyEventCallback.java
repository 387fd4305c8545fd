/*
 * Callback contract that receives a key code together with its KeyEvent.
 */
package com.brateza.loan.activity;

import android.view.KeyEvent;

public interface KeyEventCallback {

    void handleKey(int keycode, KeyEvent keyevent);
}
