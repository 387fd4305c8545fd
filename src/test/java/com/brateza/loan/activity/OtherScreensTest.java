/*
 * Opens screens not covered elsewhere: the age wheel leading into the boss questions, the business
 * and password screens, and the SMS broadcast receiver. Wheel values are picked by scrolling to
 * multiples of a fixed item size: 100 pixels across for age, and 55 pixels down for the boss-three
 * wheels.
 */
package com.brateza.loan.activity;

import static com.brateza.loan.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.brateza.loan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

	@Test
	public void ageWheelLeadsToTheTwoBossQuestions() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionAgeActivity.class).putExtra("Calculator_type", "boss");
		QuestionAgeActivity age = Robolectric.buildActivity(QuestionAgeActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		// 29 items of 100 pixels give the label 30, so offset 0 shows age 1.
		age.findViewById(R.id.scroll_wheel).scrollTo(100 * 29, 0);
		assertEquals("30", text(age.getWindow().getDecorView(), R.id.tv_age));
		click(age, R.id.next_question);
		QuestionBossTwoActivity two = next(age, QuestionBossTwoActivity.class);
		click(two, R.id.boss_two_next);
		QuestionBossThreeActivity three = next(two, QuestionBossThreeActivity.class);
		// After three has started, boss_two_up on two must finish two.
		click(two, R.id.boss_two_up);
		assertTrue("the back button goes back", two.isFinishing());
		// An offset of 55 * 4 makes the label read 4, and 55 * 7 reads 7, so row n sits at 55 * n
		// on both wheels.
		three.findViewById(R.id.scroll_housearea_top).scrollTo(0, 55 * 4);
		assertEquals("4", text(three.getWindow().getDecorView(), R.id.tv_bobthree_anum));
		three.findViewById(R.id.scroll_payarea_bottom).scrollTo(0, 55 * 7);
		assertEquals("7", text(three.getWindow().getDecorView(), R.id.tv_bobthree_aa));
	}

	@Test
	public void businessAndPasswordScreensOpen() {
		BusinessActivity business = Robolectric.buildActivity(BusinessActivity.class).setup().get();
		// The business screen's product list holds four entries.
		assertEquals(4, ((ListView) business.findViewById(R.id.productListView)).getAdapter().getCount());
		assertFalse(Robolectric.buildActivity(PasswordActivity.class).setup().get().isFinishing());
	}

	@Test
	public void anSmsBroadcastReachesTheReceiver() {
		// An SMS_RECEIVED broadcast with no extras; after idling, the receiver's toast must be the
		// latest one.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("亲，请输入一个TextView对象哦，不然我无法工作 哦", ShadowToast.getTextOfLatestToast());
	}
}
