/*
 * Opens the details screen for whichever of three product rows was clicked. Each row's view id
 * maps to list index 0, 1 or 2, and the screen receives the product, the shown result, the
 * product's maximum deadline and the entered amount.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.view.View;

import com.brateza.loan.R;
import com.brateza.loan.model.Product;
import com.brateza.loan.util.ErrorReporter;

class CalculatorResultClickListener implements View.OnClickListener {
	final CalculatorEmployeeResult activity;

	CalculatorResultClickListener(CalculatorEmployeeResult calculatorEmployeeResult) {
		activity = calculatorEmployeeResult;
	}

	@Override
	public void onClick(View view) {
		Product product = null;
		try {
			switch (view.getId()) {
			case R.id.product1Layout:
				product = (Product) activity.productList.get(0);
				break;
			case R.id.product2Layout:
				product = (Product) activity.productList.get(1);
				break;
			case R.id.product3Layout:
				product = (Product) activity.productList.get(2);

				break;
			default:
				break;
			}
		} catch (Exception e) {
			ErrorReporter.report(activity, e);
		}
		if (product != null) {
			Intent intent = new Intent(activity, ProductDetailsActivity.class);
			intent.putExtra("product", product);
			intent.putExtra("resultMoney",
					activity.resultView.getText().toString());
			intent.putExtra("loan_time", product.getDeadlineMax());
			// parseInt turns the amount field's text into a whole number, for example "5000" gives
			// 5000.
			int amount = Integer.parseInt(activity.amountView.getText()
					.toString());
			intent.putExtra("loan_money", amount);
			activity.startActivity(intent);
		}
	}
}
