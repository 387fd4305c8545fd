/*
 * Walks the first start: splash, then the guide pager, then the main screen once it holds three
 * banners from the server. A second start in the same test must show no guide. It depends on what
 * the first start left behind, so the two halves have to run in this order.
 */
package com.brateza.loan.activity;

import static com.brateza.loan.AppTestSupport.*;
import com.brateza.loan.R;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@BeforeClass
	public static void startServer() {
		server();
	}

	@Test
	public void firstStartShowsSplashGuideAndMainScreenWithBanners() {
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		// Nothing starts until the main looper has run 500 ms of delayed work.
		assertNull(shadowOf(loading).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		WelcomeActivity welcome = next(loading, WelcomeActivity.class);

		View guide = welcome.findViewById(R.id.pager);
		assertNotNull("a first start shows the guide", guide);
		((android.support.v4.view.ViewPager) guide).setCurrentItem(2);
		View page3 = (View) welcome.guideViews.get(2);
		// The tap lands at 0.78 of the screen height on the third guide page, the spot that leads
		// to the main screen.
		float y = welcome.screenHeight * 0.78f;
		page3.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, y, 0));
		page3.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, y, 0));
		MainActivity main = next(welcome, MainActivity.class);
		// The banner count comes from the server, so the test waits until the pager's adapter
		// holds three.
		waitFor("banners from the server",
				() -> main.topViews.pager.getAdapter() != null && main.topViews.pager.getAdapter().getCount() == 3);

		WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertNull("a later start shows no guide", again.findViewById(R.id.pager));
		next(again, MainActivity.class);
	}
}
