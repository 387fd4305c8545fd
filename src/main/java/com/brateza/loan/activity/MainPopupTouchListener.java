/*
 * A touch outside the city popup dismisses the popup and consumes the event; every other touch
 * passes through.
 */
package com.brateza.loan.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 开始弹出窗口的触摸事件侦听器
 */
class MainPopupTouchListener implements View.OnTouchListener {

    final MainActivity activity;

    /**
     * 构造函数
     *
     * @param activity 主界面Activity
     */
    MainPopupTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_OUTSIDE arrives only if the popup window is set to watch outside touches.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            activity.cityPopup.dismiss();
            return true;
        }
        return false;
    }
}
