package com.brateza.loan.model2;

/**
 * Built from an existing LoanOffer before it is passed to calculateInterest. The constructor
 * assigns references, so the nested range, term, debt and rate objects stay shared with the source
 * offer.
 */
public class FullLoanOffer extends LoanOffer{
	
	 public FullLoanOffer(LoanOffer offer){
		 setAmount(offer.getAmount());
		 setPaymentTerm(offer.getPaymentTerm());
		 setCompanyType(offer.getCompanyType());
		 setDebt(offer.getDebt());
		 setSupplyTerm(offer.getSupplyTerm());
		 setAmountRange(offer.getAmountRange());
		 setRateInfo(offer.getRateInfo());
		 setLoanMonths(offer.getLoanMonths());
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
