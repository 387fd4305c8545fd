/*
 * Mutable holder of one applicant's loan answers, read by LoanCalculator through the FullLoanOffer
 * and BusinessLoanOffer copies. Getters return the stored references, so a change to a nested
 * term, range, debt or rate object is seen by every offer sharing it.
 */
package com.brateza.loan.model2;

public class LoanOffer {

	 // 公司类型
	 private String companyType;
	 /**
	  * Not read by LoanCalculator; BusinessLoanOffer stores it in its rate field.
	  */
	 private int amount;
	 private int income;
	 /**
	  * Multiplies the interest in calculateInterest.
	  */
	 private int loanMonths;
	 private AmountRange amountRange;
	 private PaymentTerm paymentTerm;
	 /**
	  * calculateInterest reads the monthly repayment of this debt.
	  */
	 private DebtCalculator debt;
	 private CreditScore creditScore;
	 
	 /**
	  * A non-null value alone selects the supply branch of calculateInterest.
	  */
	 private SupplyTerm supplyTerm;
	 private RateInfo rateInfo;

	public String getCompanyType() {
		return companyType;
	}

	public int getAmount() {
		return amount;
	}

	public int getIncome() {
		return income;
	}

	public int getLoanMonths() {
		return loanMonths;
	}

	public CreditScore getCreditScore() {
		return creditScore;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}

	public void setIncome(int income) {
		this.income = income;
	}

	public void setLoanMonths(int loanMonths) {
		this.loanMonths = loanMonths;
	}

	public void setCreditScore(CreditScore creditScore) {
		this.creditScore = creditScore;
	}

	public AmountRange getAmountRange() {
		return amountRange;
	}

	public PaymentTerm getPaymentTerm() {
		return paymentTerm;
	}

	public DebtCalculator getDebt() {
		return debt;
	}

	public void setAmountRange(AmountRange amountRange) {
		this.amountRange = amountRange;
	}

	public void setPaymentTerm(PaymentTerm paymentTerm) {
		this.paymentTerm = paymentTerm;
	}

	public void setDebt(DebtCalculator debt) {
		this.debt = debt;
	}

	public SupplyTerm getSupplyTerm() {
		return supplyTerm;
	}

	public void setSupplyTerm(SupplyTerm supplyTerm) {
		this.supplyTerm = supplyTerm;
	}

	public RateInfo getRateInfo() {
		return rateInfo;
	}

	public void setRateInfo(RateInfo rateInfo) {
		this.rateInfo = rateInfo;
	}

}
