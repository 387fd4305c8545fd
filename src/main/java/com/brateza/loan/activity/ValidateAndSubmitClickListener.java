/*
 * On a click in the register form, the name and password fields are validated; only when they pass
 * is an SMS code sent for that name and password.
 */
package com.brateza.loan.activity;

import android.view.View;
import android.widget.EditText;

import com.brateza.loan.R;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

import java.io.UnsupportedEncodingException;

/**
 * 提交注册
 */
class ValidateAndSubmitClickListener implements View.OnClickListener {

    final MainActivity activity;

    /**
     * 构造函数
     *
     * @param activity 主界面Activity
     */
    ValidateAndSubmitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // validateForm sets activity.validInput, which is read on the next line, so this call has
        // to come first.
        activity.validateForm(((EditText) activity.registerView.findViewById(R.id.register_user_name)),
                ((EditText) activity.registerView.findViewById(R.id.register_passsword)), "xxxx");
        if (activity.validInput) {
            DebugLog.log("");
            try {
                // Both fields are read again here, so the text sent is the text at click time.
                activity.sendSmsCode(((EditText) activity.registerView.findViewById(R.id.register_user_name)).getText().toString(), ((EditText) activity.registerView.findViewById(R.id.register_passsword)).getText().toString());
            } catch (UnsupportedEncodingException e) {
                // An encoding failure is reported, and no code is sent.
                ErrorReporter.report(activity, e);
            }
        }
    }
}
