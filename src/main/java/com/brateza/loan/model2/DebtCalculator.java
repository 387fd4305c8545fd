package com.brateza.loan.model2;

/** The applicant's existing debt: the amount owed and what is repaid each month. */
public class DebtCalculator {

	/**
	 * Both values are 0 until set.
	 */
	private int debtAmount;
	private int monthlyRepayment;

	public void setDebtAmount(int debtAmount) {
		this.debtAmount = debtAmount;
	}

	public void setMonthlyRepayment(int monthlyRepayment) {
		this.monthlyRepayment = monthlyRepayment;
	}

	public int getMonthlyRepayment() {
		return monthlyRepayment;
	}
}
