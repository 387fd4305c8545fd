/*
 * Validates the register form and, only if it passes, asks the activity to request a phone
 * verification code.
 */
package com.brateza.loan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brateza.loan.R;

class SendCodeClickListener implements View.OnClickListener {
    final MainActivity activity;

    SendCodeClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // The fields are looked up in the register view each time the button is clicked.
        EditText userText = (EditText) activity.registerView
                .findViewById(R.id.register_user_name);
        EditText passText = (EditText) activity.registerView
                .findViewById(R.id.register_passsword);
        // 验证输入的内容
        activity.validateForm(userText, passText, null);
        // 如果验证ok了，就要获取验证码了哦
        if (activity.validInput) {
            // validateForm sets validInput, so it must run first; v must be a Button for this
            // cast.
            activity.getMobiphoneCode(userText, (Button) v);
        }
    }
}
