/*
 * Robolectric tests that drive the account screens against the server returned by server():
 * registration, login, password reset, password change, logout, a refused session, a nickname
 * change and a second registration screen. They check both the toasts a screen shows and the
 * records that server keeps. Every test uses its own phone number, so accounts made in one test
 * never collide with another's. TApplication.instance carries the logged-in account from screen to
 * screen. server().plainCalls is read to assert that given request paths never appear there.
 */
package com.brateza.loan.activity;

import static com.brateza.loan.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Runs once for the class, so the server is up before the first screen of any test sends a
	 * request.
	 */
	@BeforeClass
	public static void startServer() {
		server();
	}

	/**
	 * Fills and submits the login form and returns once the activity has stopped requesting or an
	 * account is set. It returns after a refusal as well as after a success, so each caller checks
	 * the outcome itself.
	 */
	private static void logIn(String phone, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.etPhone, phone);
		type(login, R.id.etPassword, password);
		click(login, R.id.btnLogin);
		// The two conditions are joined with OR so a refused login, which leaves the account null,
		// still ends the wait.
		waitFor("login answer", () -> !login.requesting || TApplication.instance.getAccount() != null);
	}

	@Test
	public void newPhoneRegistersWithTheSmsCodeThenLogsIn() {
		String phone = "13600000001";
		RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
		// Pressing register before any code was requested is refused at once, with no server round
		// trip.
		click(regist, R.id.regist_button);
		assertEquals("请先获取短信验证码", ShadowToast.getTextOfLatestToast());
		click(regist, R.id.signup_validatecode_button);
		assertEquals("手机号码不能为空！", ShadowToast.getTextOfLatestToast());
		// A seven-digit number is refused as malformed; the eleven-digit one below is accepted.
		type(regist, R.id.regist_phone_input, "1360000");
		click(regist, R.id.signup_validatecode_button);
		assertEquals("手机号码不正确，请重新输入！", ShadowToast.getTextOfLatestToast());

		type(regist, R.id.regist_phone_input, phone);
		click(regist, R.id.signup_validatecode_button);
		// The code is taken from what the server recorded for this phone, so the test must wait
		// until a code exists there.
		waitFor("code sent", () -> server().lastCode(phone) != null);
		type(regist, R.id.regist_validatecode_input, server().lastCode(phone));
		// The five-character password is refused for length, while the six-character one typed
		// next gets past that check.
		type(regist, R.id.regist_password_input, "abc12");
		type(regist, R.id.regist_cconfirm_password_input, "abc12");
		click(regist, R.id.regist_button);
		assertEquals("密码长度不正确", ShadowToast.getTextOfLatestToast());
		type(regist, R.id.regist_password_input, "abc123");
		type(regist, R.id.regist_cconfirm_password_input, "abc124");
		click(regist, R.id.regist_button);
		assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
		type(regist, R.id.regist_cconfirm_password_input, "abc123");
		click(regist, R.id.regist_button);
		waitForToast("注册成功,请登陆");
		assertNotNull(server().user(phone));

		logIn(phone, "abc123");
		assertEquals(phone, TApplication.instance.getAccount().getName());
		// The stored password preference must not contain the plain text "abc123".
		assertFalse("the password is stored only as a hash", TApplication.instance.getPref("yby_password").contains("abc123"));
		// None of the registration and login paths may appear among the server's plain calls.
		for (String path : new String[] { "/user/check/mobile", "/api/security/user/regist", "/api/security/login" })
			assertFalse(path + " goes over https", server().plainCalls.contains(path));

		// A second registration with the same phone is refused as soon as a code is requested.
		RegistActivity again = Robolectric.buildActivity(RegistActivity.class).setup().get();
		type(again, R.id.regist_phone_input, phone);
		click(again, R.id.signup_validatecode_button);
		waitForToast("号码已经被注册");
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() {
		newUser("13600000002", "right1");
		logIn("13600000002", "wrong1");
		assertEquals("登录失败，用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(TApplication.instance.getAccount());
	}

	@Test
	public void forgottenPasswordIsResetWithTheCodeAndLogsIn() throws Exception {
		String phone = newUser("13600000003", "old111");
		ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
		// An unregistered number is refused when a code is requested, before any reset is tried.
		type(forget, R.id.reset_phone_number, "13600000099");
		click(forget, R.id.verify_get_code);
		waitForToast("该号码没有注册");

		type(forget, R.id.reset_phone_number, phone);
		click(forget, R.id.verify_get_code);
		waitFor("code sent", () -> server().lastCode(phone) != null);
		type(forget, R.id.reset_verify_code, server().lastCode(phone));
		type(forget, R.id.set_new_password, "new222");
		type(forget, R.id.confirm__new_password, "new222");
		click(forget, R.id.submit_reset);
		// A successful reset logs in by itself, so the test waits for an account instead of
		// logging in.
		waitFor("automatic login", () -> TApplication.instance.getAccount() != null);
		// The server keeps the password as it was sent, so it can be compared with "new222"
		// directly.
		assertEquals("new222", server().user(phone).getString("password"));
		assertTrue(TApplication.instance.getAccount().matches("new222"));
		assertFalse(server().plainCalls.contains("/api/security/resetpassword"));
	}

	@Test
	public void passwordChangeIsCheckedLocallyThenOnTheServer() throws Exception {
		String phone = newUser("13600000004", "old111");
		loginAs(phone, "old111");
		ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		// The wrong old password is refused without waiting, so this check runs before any request
		// is sent.
		type(change, R.id.change_old_password, "nope11");
		type(change, R.id.change_new_password, "new333");
		type(change, R.id.change_confirm_password, "new333");
		click(change, R.id.change_psw_confirm_button);
		assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());
		// Re-runs the application's start-up before the second attempt. Only the old password is
		// retyped; the new and confirm fields keep "new333".
		RuntimeEnvironment.getApplication().onCreate();
		type(change, R.id.change_old_password, "old111");
		click(change, R.id.change_psw_confirm_button);
		// The local account is updated first and the server record is checked afterwards.
		waitFor("password changed", () -> TApplication.instance.getAccount().matches("new333"));
		assertEquals("new333", server().user(phone).getString("password"));
	}

	@Test
	public void logoutFromSettingsClearsTheAccount() {
		String phone = newUser("13600000005", "pass55");
		loginAs(phone, "pass55");
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		click(settings, R.id.exit);
		waitForToast("已退出登录");
		assertNull(TApplication.instance.getAccount());
		// After logout the cookie preference holds the four-letter text "null", not a Java null.
		assertEquals("null", TApplication.instance.getPref("yby_usercookie"));
	}

	@Test
	public void aForbiddenAnswerLogsOut() {
		String phone = newUser("13600000006", "pass66");
		loginAs(phone, "pass66");
		// An unknown cookie makes the server refuse the requests sent while the two screens start.
		TApplication.instance.getAccount().setUserCookie("expired");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Robolectric.buildActivity(ZizhiActivity.class).setup();
		waitForToast("对不起，您还没有登陆");
		// After the first toast, waits 500 ms of real time and then checks the latest toast again,
		// so a later toast from the refused request would fail the test.
		long settled = System.currentTimeMillis() + 500;
		waitFor("the refused request to end", () -> System.currentTimeMillis() > settled);
		assertEquals("对不起，您还没有登陆", ShadowToast.getTextOfLatestToast());
		assertNull(TApplication.instance.getAccount());
		// getNextStartedActivity hands out the intents started from main one at a time, in order.
		// The loop drops the others until it reaches the login screen or runs out.
		Intent intent = shadowOf(main).getNextStartedActivity();
		while (intent != null && !LoginActivity.class.getName().equals(intent.getComponent().getClassName()))
			intent = shadowOf(main).getNextStartedActivity();
		assertNotNull("the login screen opens", intent);
	}

	@Test
	public void nicknameChangeShowsAndSurvivesARestart() {
		String phone = newUser("13600000007", "pass77");
		loginAs(phone, "pass77");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Tapping the nickname opens main.searchDialog. The name is typed into that dialog's field
		// and confirmed through its title view.
		click(main, R.id.txt_nickname);
		type(main.searchDialog.findViewById(R.id.searchDialog), "小王");
		main.searchDialog.findViewById(R.id.dailog_title_search).performClick();
		waitForToast("修改名字成功");
		assertEquals("小王", text(main.profileViews.nicknameText.getRootView(), R.id.txt_nickname));
		assertEquals("小王", server().user(phone).optString("callName"));
		assertFalse(server().plainCalls.contains("/api/user/alter/callname"));

		// Re-running start-up must bring the new nickname back into the account.
		RuntimeEnvironment.getApplication().onCreate();
		assertEquals("小王", TApplication.instance.getAccount().getNickname());
	}

	@Test
	public void registerNextSetsThePasswordAndShowsTheCompletionDialog() {
		String phone = "13600000008";
		// The activity receives the phone and a code for it as extras, as if the earlier
		// registration step had passed them on.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisteNextActivity.class)
				.putExtra("phone", phone).putExtra("code", codeFor(phone));
		RegisteNextActivity next = Robolectric.buildActivity(RegisteNextActivity.class, intent).setup().get();
		type(next, R.id.regist_next_password, "pass88");
		type(next, R.id.regist_next_confirm, "pass89");
		click(next, R.id.regist_next_ok);
		assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
		type(next, R.id.regist_next_confirm, "pass88");
		click(next, R.id.regist_next_ok);
		waitForToast("注册成功,请登陆");
		// Success is shown both as a toast and as a dialog holding the registration layout.
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_regist_main));
		assertNotNull(server().user(phone));
	}
}
