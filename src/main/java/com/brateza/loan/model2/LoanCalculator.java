/*
 * Two static calculations over loan offers: calculateInterest derives an interest figure from a
 * FullLoanOffer, and calculateLoanLimit derives a credit limit from a BusinessLoanOffer. Neither
 * method changes the offer it is given.
 */
package com.brateza.loan.model2;

import com.brateza.loan.util.DebugLog;

/**用于计算贷款优惠的原始与最终结果
 */
public class LoanCalculator {
	
	/**根据全部原始优惠计算利息
	 */
	public static int  calculateInterest(FullLoanOffer offer){
		// Requires a non-null amount range; the base is interest plus principal.
		int baseAmount = offer.getAmountRange().getInterest()+offer.getAmountRange().getPrincipal();
		int res = 0;
		// Example with a supply term, base 10000 and month 12: 10000*0.5*3*12*0.01 = 1800. The
		// float product is truncated toward zero by the int cast.
		int month = offer.getLoanMonths();
		DebugLog.log(offer.getSupplyTerm()+"");
		
		// 有供货
		if(offer.getSupplyTerm()!=null){
			res = (int) (baseAmount*0.5f*3.0f*month*0.01f);
		}else if(offer.getRateInfo().getDiscountRate() == 0 && offer.getDebt().getMonthlyRepayment()==0){
			res = (int) (baseAmount*0.1f*5.0f*month*0.01f);
		}else{
			res = (int) (baseAmount*0.1f*3.0f*month*0.01f);
		}
		
		return res;
	}

	/**根据原始贷款优惠计算最终优惠额度
	 */
	public static int calculateLoanLimit(BusinessLoanOffer offer) {

		int incomeLimit = 0;
		int scoreLimit = 0;
		int monthLimit = 0;
		int paymentLimit = 0;
		// For example, score 600 gives 6000.
		int scoreAmount = offer.getCreditScore().getScore()*10;
		
		int limit = 0;
		
		// companyType must be non-null. The type picks a multiplier: 12 for the first two types,
		// 10 for the next three and 8 for the last two; any other type leaves both limits at 0.
		// The score limit counts only when the score amount exceeds income.
		if(offer.getCompanyType().equals("世界500强")){
			incomeLimit = offer.getIncome()*12;
			
			if(scoreAmount>offer.getIncome()){
				scoreLimit = scoreAmount*12;
			}else{
				scoreLimit = 0;
			}
		
		}else if(offer.getCompanyType().equals("政府部门")){
			incomeLimit = offer.getIncome()*12;

			if(scoreAmount>offer.getIncome()){
				scoreLimit = scoreAmount*12;
			}else{
				scoreLimit = 0;
			}
		}else if(offer.getCompanyType().equals("上市公司")){
			incomeLimit = offer.getIncome()*10;

			if(scoreAmount>offer.getIncome()){
				scoreLimit = scoreAmount*10;
			}else{
				scoreLimit = 0;
			}
		}else if(offer.getCompanyType().equals("外资企业")){
			incomeLimit = offer.getIncome()*10;

			if(scoreAmount>offer.getIncome()){
				scoreLimit = scoreAmount*10;
			}else{
				scoreLimit = 0;
			}
		}else if(offer.getCompanyType().equals("国有企业")){
			incomeLimit = offer.getIncome()*10;

			if(scoreAmount>offer.getIncome()){
				scoreLimit = scoreAmount*10;
			}else{
				scoreLimit = 0;
			}
		}else if(offer.getCompanyType().equals("民营企业")){
			incomeLimit = offer.getIncome()*8;

			if(scoreAmount>offer.getIncome()){
				scoreLimit = scoreAmount*8;
			}else{
				scoreLimit = 0;
			}
		}else if(offer.getCompanyType().equals("个体工商户")){
			incomeLimit = offer.getIncome()*8;
			
			if(scoreAmount>offer.getIncome()){
				scoreLimit = scoreAmount*8;
			}else{
				scoreLimit = 0;
			}
		}
		
		if(offer.getSupplyTerm()!=null){
			String label = offer.getSupplyTerm().getLabel();
			int supplyMonth = offer.getSupplyTerm().getMonths();
			
			// A six-month label gives months*30 and a twelve-month label gives months*45. Buy-out
			// or any other label gives 0.
			if(label.equals("供满6个月")){
				monthLimit = supplyMonth * 30;
			}else if(label.equals("供满12个月")){
				monthLimit = supplyMonth * 45;
			}else if(label.equals("买断")){
				monthLimit =0;
			}
			
		}
		
		if(offer.getPaymentTerm()!=null){
			String label = offer.getPaymentTerm().getLabel();
			int payMonth = offer.getPaymentTerm().getMonths();
			// For payment terms only the twelve-month label counts; every other label gives 0.
			if(label.equals("供满12个月")){
				paymentLimit = payMonth * 45;
			}else if(label.equals("买断")){
				paymentLimit =0;
			}
			
		}

		// This step and the next yield the largest of the four limits. Example: 民营企业, income 5000,
		// score 600 give an income limit of 40000 and a score limit of 48000. A twelve-month
		// supply term of 12 months gives 540, so the result is 48000.
		if(incomeLimit>scoreLimit){
			limit = incomeLimit;
		}else{
			limit = scoreLimit;
		}
		
		if(limit>(monthLimit>paymentLimit?monthLimit:paymentLimit)){
		
		// 无变化
		}else{
			if(monthLimit>paymentLimit){
				limit = monthLimit;
			}else{
				limit = paymentLimit;
			}
		}

		return limit;

	}

}
