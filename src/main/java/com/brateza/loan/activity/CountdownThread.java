/*
 * A background countdown for the forgot-password screen. It sleeps one second at a time and posts
 * the seconds left to the activity's handler, then posts -1 when the countdown is done.
 */
package com.brateza.loan.activity;

import com.brateza.loan.util.ErrorReporter;

/**
 * 计时线程
 */
class CountdownThread extends Thread {

    final ForgetPasswordActivity activity;

    /**
     * 构造函数
     *
     * @param activity 忘记密码Activity
     */
    CountdownThread(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i = 1; i <= 60; i++) {
            try {
                Thread.sleep(1000L);
                // The what value counts down: i=1 sends 59 and i=60 sends 0, so the handler gets
                // 59..0.
                activity.handler.sendEmptyMessage(60 - i);
            } catch (InterruptedException e) {
                ErrorReporter.report(activity, e);
            }
        }
        // The -1 tells the handler that the countdown is over.
        activity.handler.sendEmptyMessage(-1);
    }
}
