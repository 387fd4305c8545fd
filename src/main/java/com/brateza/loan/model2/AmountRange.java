/*
 * Pair of integer amounts; calculateInterest adds interest and principal to form its base amount.
 */
package com.brateza.loan.model2;

public class AmountRange {
	
	private int principal;
	private int interest;
	
	public int getPrincipal() {
		return principal;
	}
	public void setPrincipal(int principal) {
		this.principal = principal;
	}
	public int getInterest() {
		return interest;
	}
	
	public void setInterest(int interest) {
		this.interest = interest;
	}

}
