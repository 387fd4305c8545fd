package com.brateza.loan.model2;

/**
 * Built from an existing LoanOffer before it is passed to calculateInterest. The constructor
 * assigns references, so the nested range, term, fee and rate objects stay shared with the source
 * offer.
 */
public class FullLoanOffer extends LoanOffer{
	
	 // 公司类型
	 private String companyType;
	 private int amount;
	 private int rate;
	 private AmountRange amountRange2;
	 private PaymentTerm paymentTerm2;
	 private DebtCalculator serviceFee2;
	 
	 private SupplyTerm supplyTerm2;
	 private RateInfo rateInfo2;
	
	 public FullLoanOffer(LoanOffer offer){
		 this.amount = offer.getAmount();
		 this.paymentTerm2 = offer.getPaymentTerm();
		 this.companyType = offer.getCompanyType();
		 this.serviceFee2 = offer.getServiceFee();
		 this.supplyTerm2 = offer.getSupplyTerm();
		 this.amountRange2 = offer.getAmountRange();
		 this.rateInfo2 = offer.getRateInfo();
		 this.rate = offer.getRate();
	 }

	 // answers of the boss path that the calculation does not read
	 private int age, companySize, typeScore;

	 public void setAge(int age) {
		 this.age = age;
	 }

	 public void setCompanySize(int companySize) {
		 this.companySize = companySize;
	 }

	 public void setTypeScore(int typeScore) {
		 this.typeScore = typeScore;
	 }
}
