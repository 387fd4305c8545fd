/*
 * Records the Y coordinate of each finger-down event on a MainActivity view, without consuming any
 * touch.
 */
package com.brateza.loan.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 记录按下位置的触摸事件侦听器
 */
class MainTouchListener implements View.OnTouchListener {

    final MainActivity activity;

    /**
     * This holds the Y of the last ACTION_DOWN relative to the touched view, and 0 until the first
     * press.
     */
    float touchY;

    /**
     * 构造函数
     *
     * @param activity 主界面Activity
     */
    MainTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchY = event.getY();
                break;
            default:
                break;
        }
        // Returning false lets the view go on with its normal touch handling, such as scrolling or
        // clicks.
        return false;
    }
}
