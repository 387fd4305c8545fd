/*
 * Loan application form opened with the product and the loan figures passed as intent extras.
 * onCreate reads the product before initViews, because fillLoanInfo fills the summary, title and
 * icon from it, and hides the name section when an account exists. A submit tap posts to one of
 * two endpoints. Without an account, checkInput must leave formValid true, and the form carries
 * mobile, code and real name. With an account, only loan, month and product id are sent, with the
 * account cookie as the session. The code button asks VerificationCodeApi for a code, and a tap
 * released on the overlay closes the page.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.http.VerificationCodeApi;
import com.brateza.loan.model.Product;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.PhoneValidator;
import com.brateza.loan.util.ToastHelper;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * 填写贷款申请资料。 如果用户已经登录，就只需要贷款的一些信息；
 * 如果没有登录，则需要用户填写姓名、手机、短信验证码等信息。
 */
public class ApplyLoanActivity extends BaseActivity implements View.OnClickListener,
		View.OnTouchListener {
	EditText phoneInput;
	LayoutInflater inflater;
	private Button submitButton;
	private LinearLayout overlayLayout;
	private EditText nameInput;
	private EditText codeInput;
	private TextView loanMoneyText;
	private TextView monthlyPaymentText;
	private TextView rateText;
	private TextView monthText;
	/**
	 * Result of the last checkInput call that was not a "getCode" check. applyWithCode reads it
	 * right after its own checkInput call, so it only means something directly after that call; a
	 * "getCode" check leaves it unchanged.
	 */
	private boolean formValid = false;

	private DecimalFormat moneyFormat = new DecimalFormat(".00");

	private void initViews() {
		inflater = LayoutInflater.from(this);
		submitButton = (Button) findViewById(R.id.registerButton);
		overlayLayout = (LinearLayout) findViewById(R.id.overlayLayout);
		nameInput = (EditText) findViewById(R.id.nameInput);
		phoneInput = (EditText) findViewById(R.id.phoneInput);
		codeInput = (EditText) findViewById(R.id.codeInput);
		loanMoneyText = (TextView) findViewById(R.id.loanMoneyText);
		rateText = (TextView) findViewById(R.id.rateTextView);
		monthText = (TextView) findViewById(R.id.monthTextView);
		monthlyPaymentText = (TextView) findViewById(R.id.monthlyPaymentText);
		// fillLoanInfo uses the text views bound above and the product field, so it must run after
		// these lookups and after onCreate has set product.
		fillLoanInfo();

	}

	/**
	 * Checks the fields in a fixed order: phone empty, phone format, code, then name. It stops at
	 * the first failure and shows one toast. With type "getCode" only the phone is checked and the
	 * method returns true if it passes. Every other type returns false and records the outcome in
	 * formValid instead. A null type suppresses only the empty-code toast, while "" still shows
	 * it.
	 */
	final boolean checkInput(String type) {

		boolean getCode = false;
		if (TextUtils.isEmpty(phoneInput.getText().toString())) {
			formValid = false;
			ToastHelper.showShort("手机号码不能为空！");
		} else if (!PhoneValidator.isValid(phoneInput.getText().toString())) {
			ToastHelper.showShort("手机号码不正确，请重新输入！");
			formValid = false;
		} else if ("getCode".equals(type)) {
			getCode = true;

		} else if (TextUtils.isEmpty(codeInput.getText().toString())) {
			if (type!=null) {
				ToastHelper.showShort("验证码不能为空！");
			}
			formValid = false;
		}else if (TextUtils.isEmpty(nameInput.getText().toString())) {
			ToastHelper.showShort("姓名不能为空！");
			formValid = false;
		}else {
			formValid = true;
		}

		return getCode;
	}

	/**
	 * 初始化贷款信息。
	 */
	private void fillLoanInfo() {
		// The four figures are shown exactly as the extras hold them. applyWithCode and
		// applyLoggedIn later read loan and month back from these views as request parameters.
		Intent intent = getIntent();

		loanMoneyText.setText(intent.getStringExtra("loan_money"));
		rateText.setText(intent.getStringExtra("loan_rate"));
		monthlyPaymentText.setText(intent.getStringExtra("month_pay"));
		monthText.setText(intent.getStringExtra("loan_month"));
		
		TextView productName = (TextView) this.findViewById(R.id.product_name);
		productName.setText(product.getImageUrl());
		TextView productTitle = (TextView) this
				.findViewById(R.id.product_title);
		productTitle.setText(product.getTitle());
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.ic_launcher)
				.showImageOnFail(R.drawable.ic_launcher).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(20)).build();
		// The image URL is the icon appended to a fixed store path. The loading, empty and
		// failure states all show the launcher icon.
		TApplication.imageLoader.displayImage("http://www.lender.example/store/"
				+ product.getIcon(),
				(ImageView) findViewById(R.id.product_image), options, null);
	}

	private void bindListeners() {
		submitButton.setOnClickListener(this);
		overlayLayout.setOnTouchListener(this);
		codeInput.setOnFocusChangeListener(new ApplyLoanFocusListener(
				ApplyLoanActivity.this));
	}

	/**启动倒计时线程
	 */
	private void startCountdown() {
		new ApplyLoanCountdownThread(ApplyLoanActivity.this).start();
	}

	Handler handler = new CountdownHandler(this);
	long lastClickTime = 0;
	long lastSendTime = 0;

	/**
	 * Posts the application for a user without an account. Nothing is sent when the fields fail
	 * checkInput, and the toast from that check is the only feedback.
	 */
	private void applyWithCode() throws UnsupportedEncodingException {

		// 如果输入有效提交验证码验证
		checkInput("");
		if (formValid) {
			HttpRequester requester = new HttpRequester(this);
			requester
					.setEntityParser(new ApplyLoanResponseParser(this));
			requester.setListener(new ApplyCodeErrorListener(this));

			List<NameValuePair> list = new ArrayList<NameValuePair>();
			// Channel and source are sent with the same fixed value on both submit paths.
			NameValuePair showPair = new BasicNameValuePair("channel", "801002");
			NameValuePair basePair = new BasicNameValuePair("source", "801002");
			list.add(showPair);
			list.add(basePair);
			NameValuePair phonePair = new BasicNameValuePair("mobile",
					phoneInput.getText().toString());
			// Loan and month come from the displayed text, so they carry whatever strings the
			// opening intent supplied.
			NameValuePair moneyPair = new BasicNameValuePair("loan",loanMoneyText.getText().toString()
					+ "");
			NameValuePair codePair = new BasicNameValuePair("code",
					codeInput.getText().toString());
			NameValuePair monthPair = new BasicNameValuePair("month", monthText.getText().toString()
					+ "");
			NameValuePair productPair = new BasicNameValuePair("productId",
					"" + product.getSerialNo());
			DebugLog.log("phone:" + phoneInput.getText().toString() + ",loan:"
					+ product.getLimitMax() + ",month:"
					+ product.getDeadlineMax() + ",id:" + product.getSerialNo());
			list.add(phonePair);
			list.add(moneyPair);
			list.add(codePair);
			list.add(monthPair);
			list.add(productPair);
			list.add(new BasicNameValuePair("realname", nameInput.getText().toString()));
			DebugLog.log("loan:"+ loanMoneyText.getText().toString()+",time:"+monthText.getText().toString());
			// utf-8, as on the logged-in path, so that a Chinese name arrives intact.
			requester.postEntityAsync("https://www.lender.example/api/loan/notloginapply",new UrlEncodedFormEntity(list, "utf-8"));
		}
	}

	/**
	 * 已登录用户在贷款申请页面申请贷款 申请
	 */
	private void applyLoggedIn() throws UnsupportedEncodingException {

		HttpRequester requester = new HttpRequester(this);
		requester.setEntityParser(new ApplyResponseListener(
				this));
		requester.setListener(new SendCodeCallback(this));
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		NameValuePair showPair = new BasicNameValuePair("channel", "801002");
		NameValuePair basePair = new BasicNameValuePair("source", "801002");
		list.add(showPair);
		list.add(basePair);
		NameValuePair moneyPair = new BasicNameValuePair("loan", loanMoneyText
				.getText().toString() + "");
		NameValuePair monthPair = new BasicNameValuePair("month", monthText
				.getText().toString() + "");
		NameValuePair productPair = new BasicNameValuePair("productId",
				"" + product.getSerialNo());
		list.add(moneyPair);
		list.add(monthPair);
		list.add(productPair);
		DebugLog.log("loan:"+ loanMoneyText.getText().toString()+",time:"+monthText.getText().toString());
		UrlEncodedFormEntity form =  new UrlEncodedFormEntity(list, "utf-8");
		// Unlike the path without an account, no input is checked here; the request relies on the
		// account cookie set as the session id.
		requester.setSessionId(TApplication.instance.getAccount().getCookie());
		requester.postEntityAsync(
				"https://www.lender.example/api/loan/apply",
				form);
	}

	/**
	 * 获取验证码，点击立即向手机发送验证码。
	 */
	public void getMobiphoneCode(View v) {
		// The button text acts as the state. Any text other than the idle label, such as the "60秒"
		// set below, makes the tap return at once, so repeat requests are ignored until the label
		// reads the idle text again.
		Button btn = (Button) findViewById(R.id.getMobiphoneCode);
		if (!"获取验证码".equals(btn.getText().toString())) {
			return;
		}

		// 判断手机号是否有效
		if (checkInput("getCode")) {
			// The countdown starts only when requestUserCode returns true; on false the label
			// stays idle and the user can tap again.
			if (VerificationCodeApi.requestUserCode(phoneInput.getText()
					.toString(), ApplyLoanActivity.this)) {
				startCountdown();
				((Button) findViewById(R.id.getMobiphoneCode)).setText("60秒");
			}
		}

	}

	@Override
	public void onClick(View v) {
		int vId = v.getId();
		switch (vId) {
		case R.id.registerButton:
			try {
				// A null account selects the path with code and name; the same check in onCreate
				// decided whether the name section is visible.
				if (TApplication.instance.getAccount() == null) {
					applyWithCode();
				} else {
					applyLoggedIn();
				}
			} catch (UnsupportedEncodingException e) {
				// The encoding exception can only come from building the form entity.
				ErrorReporter.report(this, e);
			}
			break;
		// A click on the code field rechecks the form with "", so the empty-code toast is shown as
		// well.
		case R.id.codeInput:
			checkInput("");
			break;
		}

	}

	private Product product;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applyloan);
		if (TApplication.instance.getAccount() != null) {
			this.findViewById(R.id.name_part).setVisibility(View.GONE);
		} else {
			this.findViewById(R.id.name_part).setVisibility(View.VISIBLE);
		}
		// Must be read before initViews, which dereferences product in fillLoanInfo.
		product = (Product) getIntent().getSerializableExtra("product_dto");
		initViews();
		bindListeners();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		switch (v.getId()) {
		case R.id.overlayLayout:
			// Only the release finishes the page. Returning true below consumes every event this
			// listener receives.
			if (action == MotionEvent.ACTION_UP) {
				finish();
			}
			break;
		}
		return true;
	}

}
