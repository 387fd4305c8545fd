/*
 * Label and month count of a payment term. The defaults "" and 0 yield a zero payment limit in
 * calculateLoanLimit.
 */
package com.brateza.loan.model2;

public class PaymentTerm {
	
	private String label="";
	private int months=0;
	public String getLabel() {
		return label;
	}
	public void setMonths(int months) {
		this.months = months;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public int getMonths() {
		return months;
	}

}
