package com.brateza.loan.activity;

import android.content.Intent;

/**
 * 跳转到欢迎页的任务
 */
class LoadingWelcomeRunnable implements Runnable {

    final LoadingActivity activity;

    /**
     * 构造函数
     *
     * @param activity 加载Activity
     */
    LoadingWelcomeRunnable(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only starts the welcome page; this loading activity is not finished here.
        Intent intent = new Intent(activity, WelcomeActivity.class);
        activity.startActivity(intent);
    }

}
