/*
 * Integer score; calculateLoanLimit multiplies it by 10 to get the score amount.
 */
package com.brateza.loan.model2;

public class CreditScore {

	private int score;

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
	
}
