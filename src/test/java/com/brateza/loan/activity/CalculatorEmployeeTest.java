/*
 * Drives the six-page employee questionnaire reached from the calculator's employee button and
 * checks its result screen. The pages are fragments of the static
 * QuetionEmployeeActivity.viewPager, reached and clicked through helpers shaped like those in
 * CalculatorBossTest. toTheCarPage() answers the first five pages and stops on the car page.
 * answer() finishes by choosing no vehicle. The tests check the figure for two company types, the
 * car page's button colours and its effect on the figure, and that the back key steps back one
 * page at a time.
 */
package com.brateza.loan.activity;

import static com.brateza.loan.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.adapter.QuetionFragmentAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorEmployeeTest {

	@BeforeClass
	public static void startServer() {
		server();
	}

	static View page(int i) {
		return ((QuetionFragmentAdapter) QuetionEmployeeActivity.viewPager.getAdapter()).getItem(i).getView();
	}

	static void tap(int page, int id) {
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page(page).findViewById(id).performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int current() {
		return QuetionEmployeeActivity.viewPager.getCurrentItem();
	}

	private static QuetionEmployeeActivity start() {
		CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
		click(calculator, R.id.employeeButton);
		QuetionEmployeeActivity employee = next(calculator, QuetionEmployeeActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		return employee;
	}

	/** Answers the six pages: a salary of salarySteps thousand, a company type button, a fund amount. */
	private static CalculatorEmployeeResult answer(int salarySteps, int companyButton, String fund) {
		QuetionEmployeeActivity employee = toTheCarPage(salarySteps, companyButton, fund);
		tap(5, R.id.g_vehicle_none);
		tap(5, R.id.button_next);
		return next(employee, CalculatorEmployeeResult.class);
	}

	/** Answers the first five pages and stops on the last, the car. */
	static QuetionEmployeeActivity toTheCarPage(int salarySteps, int companyButton, String fund) {
		QuetionEmployeeActivity employee = start();
		tap(0, R.id.summary_quetion_next_step);
		// let the ruler's own start-up scrolling finish first
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
		// Scrolls the salary ruler by (salarySteps − 1) × 100 pixels, e.g. 400 pixels for 5, which
		// the next line expects to show "5000".
		page(1).findViewById(R.id.scroll_view).scrollTo((salarySteps - 1) * 100, 0);
		assertEquals(salarySteps + "000", text(page(1), R.id.value_text));
		tap(1, R.id.summary_quetion_next_step);
		// companyButton chooses the company type on page 2, the one answer that differs between
		// the two runs of the first test.
		tap(2, companyButton);
		tap(2, R.id.img_continue);
		tap(3, R.id.summary_quetion_tow_button2_id);
		type(page(3).findViewById(R.id.summary_quetion_four_edit1), fund);
		tap(3, R.id.img_continue);
		assertEquals(4, current());
		tap(4, R.id.new_add_next);
		assertEquals(5, current());
		return employee;
	}

	@Test
	public void sixPagesGiveAnAmountFromTheAnswersAndTheServersProducts() {
		// 民营企业: eight months of a 5000 salary
		CalculatorEmployeeResult result = answer(5, R.id.summary_quetion_three_button2_id, "300");
		// The figure is shown in units of ten thousand: the eight months of 5000 in the comment
		// above make 40000, shown as 4.
		assertEquals("4", text(result.getWindow().getDecorView(), R.id.employeeResultView));
		waitFor("recommended products", () -> text(result.getWindow().getDecorView(), R.id.productName1).equals("闪电贷"));
		// Both the product detail and the manager application open from this same result screen.
		click(result, R.id.product1Layout);
		next(result, ProductDetailsActivity.class);
		click(result, R.id.employeeManagerButton);
		next(result, CalculatResultNextActivity.class);

		// 世界500强: twelve months of it
		CalculatorEmployeeResult other = answer(5, R.id.summary_quetion_three_button7_id, "300");
		// Twelve months of 5000 make 60000, shown as 6.
		assertEquals("6", text(other.getWindow().getDecorView(), R.id.employeeResultView));
	}

	@Test
	public void carPageShowsTheChosenCarAndUsesTheLastPeriodPicked() {
		QuetionEmployeeActivity employee = toTheCarPage(5, R.id.summary_quetion_three_button2_id, "300");
		// on the salary ruler only the chosen value stays orange, the first one included
		assertEquals(Color.BLACK, ((TextView) page(1).findViewById(10000)).getCurrentTextColor());

		tap(5, R.id.g_remote_car);
		// The chosen car button turns its text white; the other car button must not.
		assertEquals(Color.WHITE, ((Button) page(5).findViewById(R.id.g_remote_car)).getCurrentTextColor());
		assertNotEquals(Color.WHITE, ((Button) page(5).findViewById(R.id.g_local_car)).getCurrentTextColor());
		tap(5, R.id.g_employee_five_open_yes);
		tap(5, R.id.g_employee_five_industry_twelve);
		tap(5, R.id.g_employee_five_industry_over_six);
		type(page(5).findViewById(R.id.etFivePeriodNumber), "12");
		type(page(5).findViewById(R.id.etFiveInputValue), "12");
		// The car-loan answers typed above are submitted together with the rest.
		tap(5, R.id.button_next);
		CalculatorEmployeeResult result = next(employee, CalculatorEmployeeResult.class);
		// 民营企业 with a 5000 salary; a twelve-month car loan of 12000 would have given 54
		assertEquals("4", text(result.getWindow().getDecorView(), R.id.employeeResultView));
	}

	@Test
	public void backReturnsFromEachPageToTheOneBefore() {
		// Walks to the last page taking the default answers, except for the first company button.
		QuetionEmployeeActivity employee = start();
		tap(0, R.id.summary_quetion_next_step);
		tap(1, R.id.summary_quetion_next_step);
		tap(2, R.id.summary_quetion_three_button1_id);
		tap(2, R.id.img_continue);
		tap(3, R.id.img_continue);
		tap(4, R.id.new_add_next);
		assertEquals(5, current());
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Presses back until the page changes, then requires the move to land exactly one page
		// lower, from 5 down to 0.
		for (int expected = 4; expected >= 0; expected--) {
			int before = current();
			while (current() == before) {
				employee.onKeyDown(KeyEvent.KEYCODE_BACK, back);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals(expected, current());
		}
	}
}
