package com.brateza.loan.model2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The two calculations behind the questionnaires, branch by branch. */
@RunWith(RobolectricTestRunner.class)
public class LoanCalculatorTest {

	/**
	 * A supply term stands for a house in these cases; null means none.
	 */
	private static FullLoanOffer boss(int principal, int interest, int months, SupplyTerm supply, float discount, int monthlyDebt) {
		FullLoanOffer offer = new FullLoanOffer(new LoanOffer());
		AmountRange range = new AmountRange();
		range.setPrincipal(principal);
		range.setInterest(interest);
		offer.setAmountRange(range);
		offer.setLoanMonths(months);
		offer.setSupplyTerm(supply);
		RateInfo rate = new RateInfo();
		rate.setDiscountRate(discount);
		offer.setRateInfo(rate);
		DebtCalculator debt = new DebtCalculator();
		debt.setMonthlyRepayment(monthlyDebt);
		offer.setDebt(debt);
		return offer;
	}

	private static SupplyTerm term(String label, int months) {
		SupplyTerm t = new SupplyTerm();
		t.setLabel(label);
		t.setMonths(months);
		return t;
	}

	/**
	 * The base is principal plus interest, 900000 + 100000 = 1000000. With a house that gives
	 * 1000000 × 0.5 × 3 × 12 % = 180000.
	 */
	@Test
	public void interestRateDependsOnHouseRateAndDebt() {
		// with a house: base * 0.5 * 3 * months %
		assertEquals(180000, LoanCalculator.calculateInterest(boss(900000, 100000, 12, term("供满6个月", 6), 0, 0)));
		// no house, no rate, no debt: base * 0.1 * 5 * months %
		assertEquals(60000, LoanCalculator.calculateInterest(boss(900000, 100000, 12, null, 0, 0)));
		// no house but a rate or a debt: base * 0.1 * 3 * months %
		assertEquals(36000, LoanCalculator.calculateInterest(boss(900000, 100000, 12, null, 0, 2000)));
		// A discount rate alone counts the same as a debt.
		assertEquals(36000, LoanCalculator.calculateInterest(boss(900000, 100000, 12, null, 1.5f, 0)));
		// an offer built from a filled one keeps its values
		assertEquals(180000, LoanCalculator.calculateInterest(new FullLoanOffer(boss(900000, 100000, 12, term("供满6个月", 6), 0, 0))));
	}

	/**
	 * The paid term is copied into a PaymentTerm, and a null leaves the offer without one.
	 */
	private static BusinessLoanOffer employee(String companyType, int income, int score, SupplyTerm supply, SupplyTerm paid) {
		BusinessLoanOffer offer = new BusinessLoanOffer(new LoanOffer());
		offer.setCompanyType(companyType);
		offer.setIncome(income);
		CreditScore credit = new CreditScore();
		credit.setScore(score);
		offer.setCreditScore(credit);
		offer.setSupplyTerm(supply);
		if (paid != null) {
			PaymentTerm payment = new PaymentTerm();
			payment.setLabel(paid.getLabel());
			payment.setMonths(paid.getMonths());
			offer.setPaymentTerm(payment);
		}
		return offer;
	}

	/**
	 * The expectations imply income times a factor set by company type: 12 × 5000 for 世界500强, 10 ×
	 * for 上市公司, 8 × for 民营企业.
	 */
	@Test
	public void loanLimitTakesTheLargestOfIncomeScoreAndTerms() {
		assertEquals(60000, LoanCalculator.calculateLoanLimit(employee("世界500强", 5000, 100, null, null)));
		// An offer built from a filled one must give the same limit.
		assertEquals(60000, LoanCalculator.calculateLoanLimit(new BusinessLoanOffer(employee("世界500强", 5000, 100, null, null))));
		assertEquals(50000, LoanCalculator.calculateLoanLimit(employee("上市公司", 5000, 100, null, null)));
		assertEquals(40000, LoanCalculator.calculateLoanLimit(employee("民营企业", 5000, 100, null, null)));
		// a score worth more than the income wins
		assertEquals(80000, LoanCalculator.calculateLoanLimit(employee("民营企业", 500, 1000, null, null)));
		// an unknown company type gives nothing from income or score
		assertEquals(0, LoanCalculator.calculateLoanLimit(employee("其他", 5000, 1000, null, null)));
		// a long supply term can beat the income
		assertEquals(540, LoanCalculator.calculateLoanLimit(employee("其他", 5000, 100, term("供满12个月", 12), null)));
		assertEquals(1080, LoanCalculator.calculateLoanLimit(employee("其他", 5000, 100, term("供满6个月", 36), term("供满12个月", 24))));
	}
}
