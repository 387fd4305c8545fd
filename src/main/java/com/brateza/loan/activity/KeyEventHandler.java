/*
 * Contract for passing a key code and its KeyEvent on to a handler.
 */
package com.brateza.loan.activity;

import android.view.KeyEvent;

public interface KeyEventHandler {

    void dispatchKey(int i, KeyEvent keyevent);
}
