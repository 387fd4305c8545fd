/*
 * A touch outside the loan popup dismisses the popup and consumes the event; every other touch
 * passes through.
 */
package com.brateza.loan.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 开始弹出窗口的触摸事件侦听器
 */
class MainSecondPopupTouchListener implements View.OnTouchListener {

    final MainActivity activity;

    /**
     * 构造函数
     *
     * @param activity 主界面Activity
     */
    MainSecondPopupTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_OUTSIDE is delivered only when the popup is set to receive outside touches.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            activity.loanPopup.dismiss();
            return true;
        }
        return false;
    }
}
