/*
 * Drives the quick-loan screens under Robolectric against the shared test server. A helper sets an
 * amount and a term on the first screen and returns the second screen. Each test then submits from
 * there, or from the main screen's advisor form, and checks what the server recorded: codes,
 * orders, SMS text and visits. All tests in the class talk to one server, so each uses its own
 * phone (…0001, …0002, …0003). The one-order-per-phone checks rely on those phones being
 * different.
 */
package com.brateza.loan.activity;

import static com.brateza.loan.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.SeekBar;

import com.brateza.loan.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuickLoanTest {

	@BeforeClass
	public static void startServer() {
		server();
	}

	/**
	 * Bar progress 4 shows 5万 and progress 13 shows 12个月. Choosing 36 in the term dialog then
	 * replaces the term and moves the bar to 30, so the returned screen must show 5万 and 36个月.
	 */
	private static QuickLoanNextActivity pickAmountAndTerm() {
		QuickLoanActivity quick = Robolectric.buildActivity(QuickLoanActivity.class).setup().get();
		((SeekBar) quick.findViewById(R.id.quick_loan_seekbar_money)).setProgress(4);
		assertEquals("5万", text(quick.getWindow().getDecorView(), R.id.quick_loan_et_money));
		((SeekBar) quick.findViewById(R.id.quick_loan_seekbar_qixian)).setProgress(13);
		assertEquals("12个月", text(quick.getWindow().getDecorView(), R.id.quick_loan_et_qixian));
		click(quick, R.id.quick_loan_linear_qixian);
		// The dialog is the one opened by clicking the term row above, so that click has to come
		// first.
		quick.dialog.findViewById(R.id.quick_loan_dialog_36).performClick();
		assertEquals("36个月", text(quick.getWindow().getDecorView(), R.id.quick_loan_et_qixian));
		assertEquals(30, ((SeekBar) quick.findViewById(R.id.quick_loan_seekbar_qixian)).getProgress());
		assertFalse(quick.dialog.isShowing());
		click(quick, R.id.activity_quick_loan_next);
		QuickLoanNextActivity next = next(quick, QuickLoanNextActivity.class);
		assertEquals("5万", text(next.getWindow().getDecorView(), R.id.quick_loan_next_tv_money));
		assertEquals("36个月", text(next.getWindow().getDecorView(), R.id.quick_loan_next_tv_qixian));
		return next;
	}

	/**
	 * The checks come in a fixed order: an empty phone on commit, then a malformed phone on the
	 * code button, then an empty code on commit. Only a code read back from the server gets the
	 * commit through.
	 */
	@Test
	public void quickLoanLoggedOutChecksInputAndAppliesWithTheServersCode() throws Exception {
		QuickLoanNextActivity next = pickAmountAndTerm();
		click(next, R.id.activity_quickl_loan_next_commit);
		assertEquals("手机号码不能为空！", ShadowToast.getTextOfLatestToast());
		type(next, R.id.xx_phone_et, "2340000000");
		click(next, R.id.getCodeButton);
		assertEquals("手机号码不正确，请重新输入！", ShadowToast.getTextOfLatestToast());
		String phone = "13400000001";
		type(next, R.id.xx_phone_et, phone);
		click(next, R.id.activity_quickl_loan_next_commit);
		assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());
		click(next, R.id.getCodeButton);
		// The code is read from the server's record, so the test does not need to parse the SMS
		// text.
		assertNotNull(server().lastCode(phone));
		type(next, R.id.xx_code_et, server().lastCode(phone));
		click(next, R.id.activity_quickl_loan_next_commit);
		waitForToast("申请成功");
		assertEquals(1, server().ordersOf(phone).size());
		// The order stores 5.0, the ten-thousand unit the screen showed as 5万, and 36 months from
		// the dialog choice.
		assertEquals(5.0, server().ordersOf(phone).get(0).getDouble("receiveAmount"), 0);
		assertEquals(36, server().ordersOf(phone).get(0).getInt("receiveDeadLine"));
		ApplySuccessUnRegistActivity result = next(next, ApplySuccessUnRegistActivity.class);
		assertEquals(phone, result.getIntent().getStringExtra("phone"));
		// a new phone got its password by SMS and logs in with it, through the plain login task
		Robolectric.buildActivity(MainActivity.class).setup();
		// The password SMS starts with a fixed prefix; removing it leaves only the password to
		// type.
		type(result, R.id.verifyCodeInput, server().lastSms(phone).replace("您的登录密码:", ""));
		click(result, R.id.confirmButton);
		waitForToast("登录成功");
		// Login is confirmed through the application's account name as well as the toast.
		assertEquals(phone, com.brateza.loan.TApplication.instance.getAccount().getName());
	}

	@Test
	public void quickLoanLoggedInAppliesWithTheSession() {
		String phone = newUser("13400000002", "pass02");
		loginAs(phone, "pass02");
		QuickLoanNextActivity next = pickAmountAndTerm();
		click(next, R.id.activity_quickl_loan_next_commit);
		// No toast is checked on this path, so the test polls the server until the order appears.
		waitFor("order", () -> server().ordersOf(phone).size() == 1);
		ApplySuccessUnRegistActivity result = next(next, ApplySuccessUnRegistActivity.class);
		// Reading with default 1 and getting 2 shows that the result screen was started with this
		// extra set; without it the value would be 1.
		assertEquals(2, result.getIntent().getIntExtra("xxxxXXXXXXXXX", 1));
	}

	@Test
	public void advisorRequestChecksThePhoneAndSubmitsWithTheServersCode() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// This click opens the advisor form in main.registerView, and its buttons are clicked on
		// that view directly.
		click(main, R.id.txt_no_favorite);
		main.registerView.findViewById(R.id.zhuce).performClick();
		assertEquals("手机号码不能为空！", ShadowToast.getTextOfLatestToast());
		String phone = "13400000003";
		type(main.registerView.findViewById(R.id.register_user_name), phone);
		main.registerView.findViewById(R.id.zhuce).performClick();
		assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());
		main.registerView.findViewById(R.id.huoquyanzhengma).performClick();
		assertNotNull(server().lastCode(phone));
		// In this form the field named as a password takes the verification code.
		type(main.registerView.findViewById(R.id.register_passsword), server().lastCode(phone));
		main.registerView.findViewById(R.id.zhuce).performClick();
		waitFor("submitted dialog", () -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_info) != null);
		assertEquals("信息已提交", text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_info).getRootView(), R.id.dialog_info));
		// The visit recorded last must carry the submitted phone as mobile.
		assertEquals(phone, server().visits().get(server().visits().size() - 1).optString("mobile"));
	}
}
