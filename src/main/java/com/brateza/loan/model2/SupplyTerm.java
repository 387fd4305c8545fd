/*
 * Label and month count of a supply term; in calculateLoanLimit the label picks the factor, 30 or
 * 45, applied to months.
 */
package com.brateza.loan.model2;

public class SupplyTerm {
	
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
