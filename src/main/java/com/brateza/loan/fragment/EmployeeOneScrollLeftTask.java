package com.brateza.loan.fragment;

import android.annotation.SuppressLint;

class EmployeeOneScrollLeftTask implements Runnable {
	final QuetionEmployeeOne quetionEmployeeOne;

	EmployeeOneScrollLeftTask(QuetionEmployeeOne quetionEmployeeOne) {
		this.quetionEmployeeOne = quetionEmployeeOne;
	}

	@SuppressLint("NewApi")
	@Override
	public void run() {
		quetionEmployeeOne.scrollView.scrollBy(-quetionEmployeeOne.itemWidth, 0);
		// Reposts itself while the offset stays at or beyond scrollSteps items.
		if (quetionEmployeeOne.scrollOffset < quetionEmployeeOne.itemWidth * quetionEmployeeOne.scrollSteps) {
			// Not reposting ends the scroll; the main thread is left as it is.
		} else {
			quetionEmployeeOne.handler.postDelayed(this, 20);
		}
	}
}
