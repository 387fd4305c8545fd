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
		// Reposts scrollRightTask, not this task, while the offset stays at or beyond scrollSteps
		// items.
		if (quetionEmployeeOne.scrollOffset < quetionEmployeeOne.itemWidth * quetionEmployeeOne.scrollSteps) {
			// Not reposting is what ends the scroll; the interrupt only sets a flag.
			Thread.currentThread().interrupt();
		} else {
			quetionEmployeeOne.handler.postDelayed(quetionEmployeeOne.scrollRightTask, 20);
		}
	}
}
