/*
 * Runs on the thread that owns the handler and turns the countdown messages into the label of the
 * get-code button: a count of seconds left, or the default prompt.
 */
package com.brateza.loan.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.brateza.loan.R;

/**
 * 计时器
 */
class ForgetPasswordCountdownHandler extends Handler {

    final ForgetPasswordActivity activity;

    /**
     * 构造函数
     *
     * @param activity 忘记密码Activity
     */
    ForgetPasswordCountdownHandler(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A negative what, sent once the countdown ends, puts the prompt text back; 0 or more
        // shows, for example, "5秒".
        if (msg.what < 0) {
            ((Button) activity.findViewById(R.id.verify_get_code)).setText("获取验证码");
        } else {
            ((Button) activity.findViewById(R.id.verify_get_code)).setText(msg.what + "秒");
        }
    }
}
