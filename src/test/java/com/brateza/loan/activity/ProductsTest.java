/*
 * Tests the product list on the home screen and what follows from it: paging through a footer,
 * filtering by amount and term, the product detail figures, and applying for a loan both logged
 * out and logged in. mainWithProducts waits for the first page. footer and footerClick treat the
 * last view of the HeaderViewListAdapter as the load-more footer. openFirstProduct opens list
 * position 1 and waits for 闪电贷 in the detail. The apply tests check the server's orders, codes and
 * texts as well as the toasts.
 */
package com.brateza.loan.activity;

import static com.brateza.loan.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.model.Product;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

	@BeforeClass
	public static void startServer() {
		server();
	}

	private static MainActivity mainWithProducts() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor("first page", () -> main.adapterHolder != null);
		return main;
	}

	private static List<String> titles(List products) {
		List<String> titles = new ArrayList<String>();
		for (Object p : products)
			titles.add(((Product) p).getTitle());
		return titles;
	}

	private static String footer(ListView list) {
		HeaderViewListAdapter a = (HeaderViewListAdapter) list.getAdapter();
		// The footer is the adapter's last view, and its text becomes 加载完成 once no page remains.
		return ((TextView) a.getView(a.getCount() - 1, null, list)).getText().toString();
	}

	@Test
	public void listShowsFirstPageLoadsMoreAndFilters() {
		MainActivity main = mainWithProducts();
		assertEquals(Arrays.asList("闪电贷", "工薪贷", "业主贷", "车主贷", "精英贷", "生意贷", "保单贷", "公积金贷", "税金贷", "装修贷"),
				titles(main.listViews.products));

		// The first page holds 10 products. One footer click loads an eleventh, and a second click
		// finds no more, leaving 11.
		footerClick(main);
		waitFor("second page", () -> main.listViews.products.size() == 11);
		assertEquals("消费贷", titles(main.listViews.products).get(10));
		footerClick(main);
		waitFor("no more", () -> "加载完成".equals(footer(main.listViews.listView)));
		assertEquals(11, main.listViews.products.size());

		click(main, R.id.layout_place_loading);
		// The first item in the loan popup and the first in the city popup pick 1万 over 3 months.
		// This narrows the list to three products and sets the header values to 1 and 3.
		main.loanPopup.getContentView().findViewById(R.id.item_0).performClick();
		click(main, R.id.layout_place_empty);
		main.cityPopup.getContentView().findViewById(R.id.item_0).performClick();
		waitFor("1万 over 3 months", () -> titles(main.listViews.products).equals(Arrays.asList("闪电贷", "学信贷", "消费贷")));
		assertEquals("1", text(main.listPageView, R.id.tv_home_money_value));
		assertEquals("3", text(main.listPageView, R.id.tv_home_day_value));
	}

	private static void footerClick(MainActivity main) {
		HeaderViewListAdapter a = (HeaderViewListAdapter) main.listViews.listView.getAdapter();
		a.getView(a.getCount() - 1, null, main.listViews.listView).performClick();
	}

	private static ProductDetailsActivity openFirstProduct(MainActivity main) {
		ListView list = main.listViews.listView;
		// Position 1, past the header row, opens the first product.
		list.performItemClick(null, 1, 1);
		ProductDetailsActivity detail = next(main, ProductDetailsActivity.class);
		waitFor("product detail", () -> text(detail.getWindow().getDecorView(), R.id.pd_product_title).equals("闪电贷"));
		return detail;
	}

	@Test
	public void detailShowsFiguresAndATermChangeRecomputesThem() {
		ProductDetailsActivity detail = openFirstProduct(mainWithProducts());
		// 10万 over 12 months at 1.2 % a month: interest 14400, monthly (100000 + 14400) / 12
		assertEquals("14400.00", text(detail.getWindow().getDecorView(), R.id.pd_input_rate));
		assertEquals("9533.33", text(detail.getWindow().getDecorView(), R.id.pd_loan_monthly));
		click(detail, R.id.layout_await);
		// termOptions[5] is the 36-month choice: 100000 * 1.2% * 36 = 43200 interest, and (100000
		// + 43200) / 36 = 3977.78 a month.
		detail.termOptions[5].performClick();
		assertEquals("36", text(detail.getWindow().getDecorView(), R.id.middleText));
		assertEquals("43200.00", text(detail.getWindow().getDecorView(), R.id.pd_input_rate));
		assertEquals("3977.78", text(detail.getWindow().getDecorView(), R.id.pd_loan_monthly));
	}

	private static ApplyLoanActivity apply() {
		ProductDetailsActivity detail = openFirstProduct(mainWithProducts());
		click(detail, R.id.product_apply_loan);
		return next(detail, ApplyLoanActivity.class);
	}

	@Test
	public void applyLoggedOutChecksInputTheCodeAndThenLogsIn() {
		ApplyLoanActivity apply = apply();
		// Submitting the empty form is refused first on the phone number.
		click(apply, R.id.registerButton);
		assertEquals("手机号码不能为空！", ShadowToast.getTextOfLatestToast());
		String phone = "13700000001";
		type(apply, R.id.nameInput, "张三");
		type(apply, R.id.phoneInput, phone);
		click(apply, R.id.getMobiphoneCode);
		assertNotNull("the server sent a code", server().lastCode(phone));
		// A code that differs from the one sent is typed: 111111 if the sent code is 000000, else
		// 000000, so the wrong-code path is always taken.
		type(apply, R.id.codeInput, "000000".equals(server().lastCode(phone)) ? "111111" : "000000");
		click(apply, R.id.registerButton);
		waitForToast("验证码错误");
		type(apply, R.id.codeInput, server().lastCode(phone));
		click(apply, R.id.registerButton);
		waitForToast("申请成功");
		assertEquals(1, server().ordersOf(phone).size());
		assertEquals("张三", server().ordersOf(phone).get(0).optString("realname"));
		// /api/loan/notloginapply must not be among plainCalls.
		assertFalse(server().plainCalls.contains("/api/loan/notloginapply"));

		ApplyNowSuccessActivity success = next(apply, ApplyNowSuccessActivity.class);
		// The SMS text without its 您的登录密码: prefix is the password of the new account.
		String password = server().lastSms(phone).replace("您的登录密码:", "");
		type(success, R.id.passwordText, password);
		click(success, R.id.loginButton);
		waitFor("login", () -> TApplication.instance.getAccount() != null);
		assertEquals(phone, TApplication.instance.getAccount().getName());
	}

	@Test
	public void applyLoggedInCreatesAnOrder() {
		String phone = newUser("13700000002", "secret1");
		loginAs(phone, "secret1");
		ApplyLoanActivity apply = apply();
		click(apply, R.id.registerButton);
		// A logged-in apply goes straight to a dialog with a confirm button, and the order is
		// already on the server before the confirm.
		waitFor("success dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pop_btnConfirm) != null);
		assertEquals(1, server().ordersOf(phone).size());
		ShadowDialog.getLatestDialog().findViewById(R.id.pop_btnConfirm).performClick();
		// The success toast is the latest one once the confirm button has been clicked.
		assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
	}
}
