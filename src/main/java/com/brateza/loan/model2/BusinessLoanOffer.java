/*
 * Copy of a LoanOffer holding the fields calculateLoanLimit reads. The nested term and credit
 * score objects are shared, not copied, and rate takes the source's amount.
 */
package com.brateza.loan.model2;

public class BusinessLoanOffer extends LoanOffer{
	
	 private int rate;
	
	 public BusinessLoanOffer(LoanOffer offer){
		 this.rate = offer.getAmount();
		 setPaymentTerm(offer.getPaymentTerm());
		 setCompanyType(offer.getCompanyType());
		 setSupplyTerm(offer.getSupplyTerm());
		 setIncome(offer.getIncome());
		 setCreditScore(offer.getCreditScore());
	 }

}
