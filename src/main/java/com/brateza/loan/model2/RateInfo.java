/*
 * Rates as floats. calculateInterest compares the discount rate exactly with 0, and the penalty
 * rate has no getter.
 */
package com.brateza.loan.model2;

public class RateInfo {
	
	private float discountRate;
	private float penaltyRate;

	public float getDiscountRate() {
		return discountRate;
	}

	public void setDiscountRate(float discountRate) {
		this.discountRate = discountRate;
	}

	public void setPenaltyRate(float penaltyRate) {
		this.penaltyRate = penaltyRate;
	}

}
