package com.brateza.loan.model2;

/**
 * Built from a LoanOffer before it is passed to calculateLoanLimit. The payment term, supply term
 * and credit score are assigned by reference and stay shared with the source offer.
 */
public class BusinessLoanOffer extends LoanOffer{
	
	 // 公司类型
	 private String companyType;
	 private int rate;
	
	 private int income2;
	 private PaymentTerm paymentTerm3;
	 
	 private CreditScore creditScore2;
	 
	 private SupplyTerm supplyTerm3;
	
	 public BusinessLoanOffer(LoanOffer offer){
		 this.rate = offer.getAmount();
		 this.paymentTerm3 = offer.getPaymentTerm();
		 this.companyType = offer.getCompanyType();
		 this.supplyTerm3 = offer.getSupplyTerm();
		 this.income2 = offer.getIncome();
		 this.creditScore2 = offer.getCreditScore();
	 }

}
