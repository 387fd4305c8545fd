/*
 * Sets the label of the verification-code button on the loan screen from handler messages. A
 * non-negative what is shown as the seconds left, and a negative what restores the label for
 * requesting a code.
 */
package com.brateza.loan.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.brateza.loan.R;

class CountdownHandler extends Handler {
	final ApplyLoanActivity activity;

	CountdownHandler(ApplyLoanActivity applyLoanActivity) {
		activity = applyLoanActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what < 0) {
			Button resendButton = (Button) activity
					.findViewById(R.id.getMobiphoneCode);
			resendButton.setText("获取验证码");
		} else {
			Button countdownButton = (Button) activity
					.findViewById(R.id.getMobiphoneCode);
			countdownButton.setText(msg.what + "秒");
		}
	}
}
