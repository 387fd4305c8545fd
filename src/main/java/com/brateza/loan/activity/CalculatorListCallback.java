/*
 * Stores a fetched product list on the calculator result activity and redraws it: a null list
 * shows empty slots, any other list fills the product rows and binds their click handlers.
 */
package com.brateza.loan.activity;

import com.brateza.loan.http.ParamsTransformer;

import java.util.List;

class CalculatorListCallback implements ParamsTransformer {
	final CalculatorEmployeeResult activity;

	CalculatorListCallback(CalculatorEmployeeResult employeeResult) {
		activity = employeeResult;
	}

	@Override
	public List transform(List list) {
		activity.productList = list;
		if (activity.productList == null) {
			activity.updateEmptySlots();
		} else {
			activity.populateProducts();
			activity.bindClickListeners();
		}
		// The list is used only by storing it on the activity, so nothing is returned to the
		// caller.
		return null;
	}
}
