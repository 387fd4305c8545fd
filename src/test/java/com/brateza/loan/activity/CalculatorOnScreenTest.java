/*
 * Drives the boss and employee calculators on a screen measured with native graphics, checking
 * that each wheel shows three rows, ends inside the display and can be dragged to its last value,
 * and that a finger tap reaches each page's next control. turnToEnd bundles the per-wheel checks.
 * The first test walks the boss pager from page 0 through page 6 and then to the result screen.
 * The second starts from the employee car page, reached through CalculatorEmployeeTest helpers.
 * Both look pages up through the shared page(...) helpers, so the steps must run in pager order.
 */
package com.brateza.loan.activity;

import static com.brateza.loan.AppTestSupport.*;
import static com.brateza.loan.activity.CalculatorBossTest.*;
import static org.junit.Assert.*;

import android.view.View;

import com.brateza.loan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The two calculators as a finger meets them on the 320 x 470 screen, with text measured as on a
 * device: every wheel value and every page's next step can be reached.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalculatorOnScreenTest {

	/** The wheel shows three rows, on the screen with its amount, and a finger turns it to its last value. */
	private static void turnToEnd(QuetionBossActivity boss, int page, int wheel, int amount, String last) {
		View w = page(page).findViewById(wheel);
		assertTrue(rowHeight(w) > 0);
		// A height of exactly three row heights means three rows are visible; a wheel laid out
		// taller or shorter fails here.
		assertEquals(3 * rowHeight(w), w.getHeight());
		// The fourth value from onScreen must not pass the display height in pixels, or the wheel
		// would run off the screen and could not be dragged.
		assertTrue(onScreen(w)[3] <= boss.getResources().getDisplayMetrics().heightPixels);
		assertInFullView(boss, page(page).findViewById(amount));
		dragToEnd(boss, w);
		// After the drag the linked amount must read the wheel's last value, for example "900" for
		// the first wheel on page 2.
		assertEquals(last, text(page(page), amount));
	}

	@Test
	public void aFingerTurnsEveryWheelToItsLastValueAndReachesEachNextStep() {
		CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
		click(calculator, R.id.bossButton);
		QuetionBossActivity boss = next(calculator, QuetionBossActivity.class);
		// Answers on pages 0 and 1 move the pager on to page 2, where the two amount wheels are.
		tap(0, R.id.question_one);
		tap(1, R.id.g_geti);
		tap(1, R.id.boss_two_next);
		turnToEnd(boss, 2, R.id.first, R.id.amount, "900");
		turnToEnd(boss, 2, R.id.second, R.id.amount_one, "300");
		fingerTap(boss, page(2).findViewById(R.id.next));
		assertEquals(3, QuetionBossActivity.viewPager.getCurrentItem());
		// Page 3 opens with its summary invisible but still taking space, and its container
		// removed from layout.
		assertEquals(View.INVISIBLE, page(3).findViewById(R.id.question_four_summary).getVisibility());
		assertEquals(View.GONE, page(3).findViewById(R.id.question_four_container).getVisibility());
		fingerTap(boss, page(3).findViewById(R.id.save));
		assertEquals(4, QuetionBossActivity.viewPager.getCurrentItem());
		// Page 4 takes a typed month count before its next button moves on to page 5.
		type(page(4).findViewById(R.id.new_add_month), "12");
		tap(4, R.id.new_add_next);
		fingerTap(boss, page(5).findViewById(R.id.option_two));
		turnToEnd(boss, 5, R.id.first_scroll, R.id.first_price, "100");
		turnToEnd(boss, 5, R.id.second_scroll, R.id.second_price, "200");
		fingerTap(boss, page(5).findViewById(R.id.close));
		assertEquals(6, QuetionBossActivity.viewPager.getCurrentItem());
		// Page 6 reuses the wheel and amount ids of page 2, but its wheels end at 200 and 50
		// instead of 900 and 300.
		fingerTap(boss, page(6).findViewById(R.id.hasLoan));
		turnToEnd(boss, 6, R.id.first, R.id.amount, "200");
		turnToEnd(boss, 6, R.id.second, R.id.amount_one, "50");
		fingerTap(boss, page(6).findViewById(R.id.boss_six_next));
		next(boss, CalculatorBossResult.class);
	}

	@Test
	public void theCarPageScrollsToEachChoiceAndItsNextStep() {
		// The employee activity comes back already on the car page, reached through page index 5,
		// a summary button and the value "300".
		QuetionEmployeeActivity employee = CalculatorEmployeeTest.toTheCarPage(5, R.id.summary_quetion_three_button2_id, "300");
		View car = CalculatorEmployeeTest.page(5);
		fingerTap(employee, car.findViewById(R.id.g_local_car));
		fingerTap(employee, car.findViewById(R.id.g_employee_five_open_yes));
		fingerTap(employee, car.findViewById(R.id.g_employee_five_industry_twelve));
		type(car.findViewById(R.id.etFivePeriodNumber), "12");
		type(car.findViewById(R.id.etFiveInputValue), "3");
		fingerTap(employee, car.findViewById(R.id.button_next));
		next(employee, CalculatorEmployeeResult.class);
	}
}
