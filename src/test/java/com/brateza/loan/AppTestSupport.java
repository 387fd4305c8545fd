package com.brateza.loan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.LoanServer;

/** Helpers the tests share: the stand-in server, waiting on the app's background requests, screens. */
public final class AppTestSupport {

	private AppTestSupport() {
	}

	public static LoanServer server() {
		try {
			return LoanServer.start();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs the main looper until the condition holds, for up to ten seconds of real time. */
	public static void waitFor(String what, BooleanSupplier condition) {
		// The deadline is in wall-clock time, because background requests run on real threads that
		// looper time does not move.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling before each check lets answers posted back to the main thread be delivered
			// before the condition is read.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			try {
				// A short real pause gives background threads time to work without spinning.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// an interrupt only ends this pause early
			}
		}
	}

	public static void waitForToast(String text) {
		waitFor("toast " + text, () -> ShadowToast.showedToast(text));
	}

	/** The activity the given one started last, set up as the system would. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		// The wait lets a screen started from a background answer be seen. getNextStartedActivity
		// then consumes it, so a later call sees the one after.
		waitFor("a screen to start", () -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Only the next started screen is checked. A different one fails the test; it is not
		// skipped.
		if (intent == null || !type.getName().equals(intent.getComponent().getClassName()))
			throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
		// setup() runs create, start, resume and the first layout.
		ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
		return c.get();
	}

	/** Logs the phone in on the server, as the login screen does, and stores the account in the app. */
	public static String loginAs(String phone, String password) {
		try {
			// Logs in by a direct request, so tests get a session without going through the login
			// screen.
			java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("https://www.loanapp.example/api/security/login").openConnection();
			c.setDoOutput(true);
			c.getOutputStream().write(("username=" + phone + "&password=" + password).getBytes("UTF-8"));
			if (c.getResponseCode() != 200)
				throw new AssertionError("login refused for " + phone);
			String cookie = c.getHeaderField("Set-Cookie");
			// The session is the first cookie's value, from the first '=' to the first ';'. For
			// example, "s=abc; Path=/" gives "abc".
			String session = cookie.substring(cookie.indexOf('=') + 1, cookie.indexOf(';'));
			TApplication.instance.login(phone, password, "null", "null", session);
			return session;
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Asks the server for a code for the phone, as the app does, and returns the code it sent. */
	public static String codeFor(String phone) {
		try {
			java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
					"http://www.loan-api.example/api/verification/mobile/code/all?mobile=" + phone).openConnection();
			// Opening and closing the input stream is what sends the request. The code is then
			// read from the server's record, not from the answer.
			c.getInputStream().close();
			return server().lastCode(phone);
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	/** A registered user of the server, made for one test. */
	public static String newUser(String phone, String password) {
		try {
			server().createUser(phone, password);
			return phone;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	public static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	public static void type(View view, String text) {
		((TextView) view).setText(text);
	}

	public static void click(Activity a, int id) {
		View v = a.findViewById(id);
		if (!v.performClick())
			throw new AssertionError("nothing handles a click on " + a.getResources().getResourceEntryName(id));
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** A second of frames drawn on the bitmap, so that page scrolls come to rest as on a device. */
	public static void frames(View root, Bitmap bitmap) {
		Canvas canvas = new Canvas(bitmap);
		// Sixty 16 ms steps make about a second of looper time. A draw after each step lets scroll
		// animations advance frame by frame.
		for (int frame = 0; frame < 60; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			root.draw(canvas);
		}
	}

	/** Where the view stands in its window: left, top, right, bottom. */
	public static int[] onScreen(View v) {
		View root = v.getRootView();
		// The bitmap takes the root's size, so the root must already be laid out. A zero width
		// makes createBitmap throw. The frames let pending scrolls settle before the position is
		// read.
		frames(root, Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
		int[] at = new int[2];
		v.getLocationInWindow(at);
		return new int[] { at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight() };
	}

	/** A finger's stroke from the middle of the view, dy pixels up (a negative dy goes down), slow enough not to fling. */
	public static void drag(Activity a, View v, int dy) {
		int[] at = onScreen(v);
		float x = (at[0] + at[2]) / 2f, y = (at[1] + at[3]) / 2f;
		View root = a.getWindow().getDecorView();
		long t = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++)
			root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - dy * i / 10f, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y - dy, 0));
		// A second of looper time lets the scroll come to rest.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Strokes the scrolling view up until it stops, as a finger going to its end. */
	public static void dragToEnd(Activity a, View scroller) {
		// Ends when a stroke leaves the scroll position unchanged, or after 50 strokes. before
		// starts at -1 so the first stroke runs.
		for (int before = -1, strokes = 0; scroller.getScrollY() != before && strokes < 50; strokes++) {
			before = scroller.getScrollY();
			drag(a, scroller, 300);
		}
	}

	/** Fails unless the view stands whole on the screen, as tall as it asks to be. */
	public static void assertInFullView(Activity a, View v) {
		int[] at = onScreen(v);
		// Measuring at the laid-out width with unbounded height gives the full height the view
		// asks for, not what its parent granted.
		v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int wants = v.getMeasuredHeight();
		// The measure above overwrote the measured size. Requesting layout lets the next pass set
		// it again.
		v.requestLayout();
		// Fails when the view is cut short, starts above the window's top, or ends below the
		// display's bottom.
		if (at[3] - at[1] < wants || at[1] < 0 || at[3] > a.getResources().getDisplayMetrics().heightPixels)
			throw new AssertionError(a.getResources().getResourceEntryName(v.getId()) + " is not in full view: " + at[1] + ".." + at[3] + " of " + wants);
	}

	/** Taps the view with a finger where it stands on the screen, first scrolling its page up until it is in full view. */
	public static void fingerTap(Activity a, View v) {
		View page = v;
		// Climbs the parents to the nearest ScrollView. If there is none, page is null and no
		// scrolling is tried.
		while (page != null && !(page instanceof ScrollView))
			page = page.getParent() instanceof View ? (View) page.getParent() : null;
		int height = a.getResources().getDisplayMetrics().heightPixels;
		// At most 20 strokes of 100 pixels. Only the bottom edge is tested here; the assertion
		// below covers the rest.
		for (int i = 0; i < 20 && page != null && onScreen(v)[3] > height; i++)
			drag(a, page, 100);
		assertInFullView(a, v);
		int[] at = onScreen(v);
		float x = (at[0] + at[2]) / 2f, y = (at[1] + at[3]) / 2f;
		View root = a.getWindow().getDecorView();
		long t = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// A down and an up at one point, 50 ms apart, count as a tap rather than a long press or a
		// drag.
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}
}
