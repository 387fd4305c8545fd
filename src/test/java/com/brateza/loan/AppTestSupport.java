package com.brateza.loan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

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
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// the app's scroll tasks interrupt the main thread, which is this one here
			}
		}
	}

	public static void waitForToast(String text) {
		waitFor("toast " + text, () -> ShadowToast.showedToast(text));
	}

	/** The activity the given one started last, set up as the system would. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		waitFor("a screen to start", () -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !type.getName().equals(intent.getComponent().getClassName()))
			throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
		ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
		return c.get();
	}

	/** Logs the phone in on the server, as the login screen does, and stores the account in the app. */
	public static String loginAs(String phone, String password) {
		try {
			java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://www.loanapp.example/api/security/login").openConnection();
			c.setDoOutput(true);
			c.getOutputStream().write(("username=" + phone + "&password=" + password).getBytes("UTF-8"));
			if (c.getResponseCode() != 200)
				throw new AssertionError("login refused for " + phone);
			String cookie = c.getHeaderField("Set-Cookie");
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
}
