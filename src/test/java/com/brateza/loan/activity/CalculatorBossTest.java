/*
 * Drives the seven-page questionnaire reached from the calculator's boss button and checks its
 * result screen. The pages are fragments of the static QuetionBossActivity.viewPager. page()
 * fetches a fragment's view through the adapter, and tap() clicks inside it with the main looper
 * idled on both sides. answer() walks all seven pages in order, asserting the current page after
 * each step, and returns the result screen. The tests compare the shown limit with expected(),
 * follow a recommended product, and send the manager application logged out and logged in.
 */
package com.brateza.loan.activity;

import static com.brateza.loan.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.brateza.loan.R;
import com.brateza.loan.adapter.QuetionFragmentAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorBossTest {

	@BeforeClass
	public static void startServer() {
		server();
	}

	/**
	 * Returns the root view of the fragment that the adapter gives for position i.
	 */
	static View page(int i) {
		Fragment f = ((QuetionFragmentAdapter) QuetionBossActivity.viewPager.getAdapter()).getItem(i);
		return f.getView();
	}

	/**
	 * Idling before the click runs any pending page switch, and idling after it runs the click's
	 * own work before the caller asserts. performClick returns false when no click listener is
	 * set, which fails the assertion.
	 */
	static void tap(int page, int id) {
		shadowOf(Looper.getMainLooper()).idle();
		View v = page(page).findViewById(id);
		assertTrue(v.performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Height of the first row inside the wheel's first child, used to scroll a wheel by whole
	 * rows.
	 */
	static int rowHeight(View wheel) {
		return ((ViewGroup) ((ViewGroup) wheel).getChildAt(0)).getChildAt(0).getHeight();
	}

	/** Answers the seven pages and returns the result screen. */
	static CalculatorBossResult answer(int ageSteps, int amountRows, int months, boolean hasDebt) {
		CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
		click(calculator, R.id.bossButton);
		QuetionBossActivity boss = next(calculator, QuetionBossActivity.class);
		shadowOf(Looper.getMainLooper()).idle();

		// Scrolls the age picker sideways by ageSteps × 100 pixels, e.g. 1000 pixels for ageSteps
		// 10.
		page(0).findViewById(R.id.myscroll).scrollTo(ageSteps * 100, 0);
		tap(0, R.id.question_one);
		assertEquals(1, QuetionBossActivity.viewPager.getCurrentItem());
		tap(1, R.id.g_mingn);
		type(page(1).findViewById(R.id.two_amount), "50");
		tap(1, R.id.boss_two_next);
		assertEquals(2, QuetionBossActivity.viewPager.getCurrentItem());
		// Before the wheels have moved, "next" is refused with a toast and the pager stays on page
		// 2.
		tap(2, R.id.next);
		waitForToast("请完善您提供的信息");
		assertEquals(2, QuetionBossActivity.viewPager.getCurrentItem());
		// Scrolls the first wheel down amountRows rows, e.g. 4 rows of 40 pixels gives y = 160,
		// and the second wheel down one row.
		page(2).findViewById(R.id.first).scrollTo(0, amountRows * rowHeight(page(2).findViewById(R.id.first)));
		page(2).findViewById(R.id.second).scrollTo(0, rowHeight(page(2).findViewById(R.id.second)));
		tap(2, R.id.next);
		assertEquals(3, QuetionBossActivity.viewPager.getCurrentItem());
		tap(3, R.id.q4_like_one_btn);
		tap(3, R.id.save);
		assertEquals(4, QuetionBossActivity.viewPager.getCurrentItem());
		type(page(4).findViewById(R.id.new_add_month), String.valueOf(months));
		tap(4, R.id.new_add_next);
		assertEquals(5, QuetionBossActivity.viewPager.getCurrentItem());
		tap(5, R.id.option_one);
		tap(5, R.id.close);
		assertEquals(6, QuetionBossActivity.viewPager.getCurrentItem());
		// hasDebt picks which of the two loan buttons is tapped.
		tap(6, hasDebt ? R.id.hasLoan : R.id.noLoan);
		tap(6, R.id.boss_six_next);
		return next(boss, CalculatorBossResult.class);
	}

	/** What calculateInterest gives, in units of 10 000, for a base with no supply term, no rate and no debt repayment. */
	private static int expected(CalculatorBossResult ignored, int amount, int term, int months) {
		// The whole product is cast to int before the integer division. For example, amount 20,
		// term 10 and 12 months give 30 × 10000 × 0.1 × 5 × 12 × 0.01 = 18000, which divides by
		// 10000 to 1.
		return (int) ((amount + term) * 10000 * 0.1f * 5.0f * months * 0.01f) / 10000;
	}

	@Test
	public void sevenPagesGiveALimitFromTheAnswersAndTheServersProducts() {
		CalculatorBossResult result = answer(10, 4, 12, false);
		// Reads the two values that the scrolled wheels left on page 2, so the expected figure
		// follows whatever row heights the layout produced.
		int amount = Integer.parseInt(text(page(2), R.id.amount)), term = Integer.parseInt(text(page(2), R.id.amount_one));
		assertEquals(String.valueOf(expected(result, amount, term, 12)), text(result.getWindow().getDecorView(), R.id.resultView));
		waitFor("recommended products", () -> text(result.getWindow().getDecorView(), R.id.productName3).equals("装修贷"));
		assertEquals("闪电贷", text(result.getWindow().getDecorView(), R.id.productName1));
		assertEquals("消费贷", text(result.getWindow().getDecorView(), R.id.productName2));
		click(result, R.id.product2Layout);
		ProductDetailsActivity detail = next(result, ProductDetailsActivity.class);
		waitFor("detail", () -> text(detail.getWindow().getDecorView(), R.id.pd_product_title).equals("消费贷"));

		// The same answers with 24 months instead of 12 must give a figure different from the
		// first run.
		CalculatorBossResult other = answer(10, 4, 24, false);
		assertEquals(String.valueOf(expected(other, amount, term, 24)), text(other.getWindow().getDecorView(), R.id.resultView));
		assertNotEquals(text(result.getWindow().getDecorView(), R.id.resultView), text(other.getWindow().getDecorView(), R.id.resultView));
	}

	@Test
	public void managerApplyLoggedOutWithTheServersCodeAndLoggedIn() {
		CalculatorBossResult result = answer(10, 4, 12, false);
		click(result, R.id.managerButton);
		CalculatResultNextActivity apply = next(result, CalculatResultNextActivity.class);
		// The application form starts with the amount shown on the result screen.
		assertEquals(text(result.getWindow().getDecorView(), R.id.resultView), text(apply.getWindow().getDecorView(), R.id.amountEdit));
		String phone = "13500000001";
		type(apply, R.id.mobileEdit, phone);
		click(apply, R.id.getCodeButton);
		assertNotNull(server().lastCode(phone));
		type(apply, R.id.mobileCodeEdit, server().lastCode(phone));
		click(apply, R.id.confirmButton);
		waitFor("success dialog", () -> apply.dialog != null && apply.dialog.isShowing());
		assertEquals(1, server().ordersOf(phone).size());

		String user = newUser("13500000002", "pass22");
		loginAs(user, "pass22");
		// Logged in, the form is opened directly with a resultMoney extra, and no code is typed
		// before confirming.
		CalculatResultNextActivity loggedIn = Robolectric.buildActivity(CalculatResultNextActivity.class,
				new android.content.Intent().putExtra("resultMoney", "5")).setup().get();
		click(loggedIn, R.id.confirmButton);
		waitFor("order", () -> server().ordersOf(user).size() == 1);
		ApplySuccessUnRegistActivity success = next(loggedIn, ApplySuccessUnRegistActivity.class);
		// The default of 1 makes a missing extra fail the check as well as a wrong value.
		assertEquals(2, success.getIntent().getIntExtra("xxxxXXXXXXXXX", 1));
	}
}
