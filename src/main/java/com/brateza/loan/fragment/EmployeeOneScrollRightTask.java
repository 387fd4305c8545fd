package com.brateza.loan.fragment;

import android.annotation.SuppressLint;

class EmployeeOneScrollRightTask implements Runnable {
	final QuetionEmployeeOne quetionEmployeeOne;

	EmployeeOneScrollRightTask(QuetionEmployeeOne quetionEmployeeOne) {
		this.quetionEmployeeOne = quetionEmployeeOne;
	}

	@SuppressLint("NewApi")
	@Override
	public void run() {
		quetionEmployeeOne.scrollView.scrollBy(quetionEmployeeOne.itemWidth, 0);
		// Stops once the offset reaches the last of scrollSteps items; otherwise repeats every 20
		// ms.
		if (quetionEmployeeOne.scrollOffset >= quetionEmployeeOne.itemWidth * (quetionEmployeeOne.scrollSteps - 1)) {
			// Not reposting ends the scroll; the main thread is left as it is.
		} else {
			quetionEmployeeOne.handler.postDelayed(quetionEmployeeOne.scrollRightTask, 20);
		}
	}
}
