/*
 * Closes the register dialog if it is still showing.
 */
package com.brateza.loan.activity;

/**
 * 关闭注册对话框的任务
 */
class PopupDismissRunnable implements Runnable {

    final MainActivity activity;

    /**
     * 构造函数
     *
     * @param activity 主界面Activity
     */
    PopupDismissRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The check makes a late run harmless once the dialog has already been closed.
        if (activity.registerDialog.isShowing()) {
            activity.registerDialog.dismiss();
        }
    }
}
