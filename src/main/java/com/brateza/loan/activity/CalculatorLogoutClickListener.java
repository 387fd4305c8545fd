/*
 * Click handler for the calculator result screen that calls finishActivities on the application
 * singleton instead of finishing only this screen.
 */
package com.brateza.loan.activity;

import android.view.View;

import com.brateza.loan.TApplication;

class CalculatorLogoutClickListener implements View.OnClickListener {
	final CalculatorEmployeeResult activity;

	CalculatorLogoutClickListener(CalculatorEmployeeResult calculatorEmployeeResult) {
		activity = calculatorEmployeeResult;
	}

	@Override
	public void onClick(View view) {
		TApplication application = TApplication.instance;
		application.finishActivities();
	}
}
