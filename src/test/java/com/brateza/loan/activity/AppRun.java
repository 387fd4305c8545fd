/*
 * Walks the app from the loading screen through the welcome pages into the main screen and two of
 * its tabs, capturing the screen at each step with show(). show() lays out the window at display
 * size and draws it into an ARGB bitmap, which NATIVE graphics mode fills with real pixels. It
 * then prints the visible texts and writes the bitmap as a PNG. The waits between steps hold the
 * walk until the server's banners and products have arrived.
 */
package com.brateza.loan.activity;

import static com.brateza.loan.AppTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brateza.loan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The program's start, as a person meets it: the stand-in server comes up, the launcher runs,
 * and each screen reached is printed and saved as target/screens/NN-Name.png.
 * Run with: mvn -B test -Dtest=AppRun
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

	/**
	 * Counter used to number the screenshots. It is incremented before use, so the first file is
	 * 01-….
	 */
	private int shot;

	@Test
	public void start() throws Exception {
		server();
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		show(loading);
		// Advances the main looper's clock by half a second, so the loading screen's pending work
		// runs before next() looks for the started welcome screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		WelcomeActivity welcome = next(loading, WelcomeActivity.class);
		show(welcome);
		((android.support.v4.view.ViewPager) welcome.findViewById(R.id.pager)).setCurrentItem(2);
		View page3 = (View) welcome.guideViews.get(2);
		// A down and an up at the same point form a tap on the third guide page, 78% of the way
		// down. With a screenHeight of 800 that is y = 624.
		float y = welcome.screenHeight * 0.78f;
		page3.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, y, 0));
		page3.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, y, 0));
		MainActivity main = next(welcome, MainActivity.class);
		// Waits until the banner pager has at least one page, so the capture shows server data.
		waitFor("banners", () -> main.topViews.pager.getAdapter() != null && main.topViews.pager.getAdapter().getCount() > 0);
		show(main);
		((android.widget.RadioButton) main.findViewById(R.id.tab_loan)).performClick();
		waitFor("products", () -> main.listViews.products != null && main.listViews.products.size() > 0);
		show(main);
		((android.widget.RadioButton) main.findViewById(R.id.tab_me)).performClick();
		show(main);
	}

	/**
	 * First idles the main looper for a second so pending work has run. It then measures and lays
	 * out the decor view with EXACTLY specs at display size, so every view has a size before
	 * drawing.
	 */
	private void show(Activity activity) throws Exception {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View root = activity.getWindow().getDecorView();
		int w = activity.getResources().getDisplayMetrics().widthPixels, h = activity.getResources().getDisplayMetrics().heightPixels;
		root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, w, h);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		frames(root, bitmap);
		StringBuilder texts = new StringBuilder();
		collect(root, texts);
		System.out.println("SCREEN " + activity.getClass().getSimpleName() + ": " + texts);
		File dir = new File("target/screens");
		dir.mkdirs();
		// The number is zero-padded to two digits, e.g. the third capture of the main screen
		// becomes 03-MainActivity.png, so the files sort in visiting order. try-with-resources
		// closes the stream even if compression fails.
		try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName())))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * Collects texts depth-first in child order. A view that is not VISIBLE or has no on-screen
	 * rectangle ends the walk for its whole subtree. Each non-empty text is appended as "[text] ".
	 */
	private static void collect(View v, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new android.graphics.Rect()))
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.append('[').append(((TextView) v).getText()).append("] ");
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}
}
