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
        // Starts the welcome page and closes the splash, so back does not return to it.
        Intent intent = new Intent(activity, WelcomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

}
