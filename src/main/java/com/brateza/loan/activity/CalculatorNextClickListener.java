/*
 * Click handler that opens the next calculation result screen. It passes the result amount, read
 * as the text shown in the activity's result view, under the key resultMoney.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.view.View;

class CalculatorNextClickListener implements View.OnClickListener {
	final CalculatorEmployeeResult activity;

	CalculatorNextClickListener(CalculatorEmployeeResult calculatorEmployeeResult) {
		activity = calculatorEmployeeResult;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CalculatResultNextActivity.class);
		String resultMoney = activity.resultView.getText().toString();
		intent.putExtra("resultMoney", resultMoney);
		activity.startActivity(intent);
	}
}
