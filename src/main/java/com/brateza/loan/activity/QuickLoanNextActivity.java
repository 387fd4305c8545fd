/*
 * Collects the contact details of a quick loan and posts the application, with the amount and term
 * that QuickLoanActivity sent. A logged-in user's request carries the account's session id and
 * skips every input check. Otherwise the name, phone and code are checked with validateInput and
 * sent along. Requesting a code checks the phone, asks VerificationCodeApi, and starts
 * QuickLoanNextCountdownThread only on success. Each request's response goes to the parser and
 * list filter set on its HttpRequester.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.http.VerificationCodeApi;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.PhoneValidator;
import com.brateza.loan.util.ToastHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * 快速贷款的联系方式：未登录时填写手机号和验证码后申请，已登录时直接用会话申请。
 */
public class QuickLoanNextActivity extends BaseActivity implements OnClickListener {

	EditText phoneEdit;
	private EditText nameEdit, codeEdit;
	private String money, term;
	/**
	 * Holds the result of the last full check by validateInput; submit reads it right after
	 * calling.
	 */
	private boolean inputValid;
	Handler handler = new QuickLoanNextCountdownHandler(this);

	/**
	 * Checks the phone, then the code; "getCode" stops after the phone and returns true, since
	 * only asking for a code needs the server. A null checkType rejects an empty code silently.
	 */
	static boolean validateInput(QuickLoanNextActivity activity, String checkType) {
		// Every path except the "getCode" success returns false, so callers other than requestCode
		// read inputValid instead.
		String mobile = activity.phoneEdit.getText().toString();
		if (TextUtils.isEmpty(mobile)) {
			ToastHelper.showShort("手机号码不能为空！");
			activity.inputValid = false;
		} else if (!PhoneValidator.isValidMobile(mobile)) {
			ToastHelper.showShort("手机号码不正确，请重新输入！");
			activity.inputValid = false;
		} else if ("getCode".equals(checkType)) {
			return true;
		} else if (TextUtils.isEmpty(activity.codeEdit.getText().toString())) {
			activity.inputValid = false;
			if (checkType != null)
				ToastHelper.showShort("验证码不能为空！");
		} else {
			activity.inputValid = true;
		}
		return false;
	}

	/** After an anonymous apply: a registered phone logs in with its password, a new one with the code sent. */
	void goToApplyResult(Boolean registed, String phone) {
		Intent intent = new Intent(this, ApplySuccessUnRegistActivity.class);
		intent.putExtra("phone", phone);
		// Boolean.TRUE.equals treats a null flag as not registered, giving 1; only TRUE gives 0.
		intent.putExtra("xxxxXXXXXXXXX", Boolean.TRUE.equals(registed) ? 0 : 1);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quickl_loan_next);
		money = getIntent().getStringExtra("money");
		term = getIntent().getStringExtra("term");
		((TextView) findViewById(R.id.quick_loan_next_tv_money)).setText(money + "万");
		((TextView) findViewById(R.id.quick_loan_next_tv_qixian)).setText(term + "个月");
		nameEdit = (EditText) findViewById(R.id.xx_name_et);
		phoneEdit = (EditText) findViewById(R.id.xx_phone_et);
		codeEdit = (EditText) findViewById(R.id.xx_code_et);
		codeEdit.setOnFocusChangeListener(new QuickLoanNextFocusListener(this));
		// A logged-in apply sends the session instead of phone and code, so the view money_enter
		// is hidden.
		if (TApplication.instance.getAccount() != null)
			findViewById(R.id.money_enter).setVisibility(View.GONE);
		findViewById(R.id.activity_quickl_loan_next_back).setOnClickListener(this);
		findViewById(R.id.activity_quickl_loan_next_commit).setOnClickListener(this);
		findViewById(R.id.getCodeButton).setOnClickListener(this);
	}

	private void requestCode() {
		String buttonText = ((Button) findViewById(R.id.getCodeButton)).getText().toString();
		// Short-circuit order: the button must show its idle label, then the phone must pass, and
		// only then is the code requested; any other label skips the request.
		if ("获取验证码".equals(buttonText) && validateInput(this, "getCode")
				&& VerificationCodeApi.requestUserCode(phoneEdit.getText().toString(), this))
			new QuickLoanNextCountdownThread(this).start();
	}

	private void submit() throws UnsupportedEncodingException {
		boolean loggedIn = TApplication.instance.getAccount() != null;
		if (!loggedIn) {
			// An empty checkType, unlike null, shows a toast on an empty code.
			validateInput(this, "");
			if (!inputValid)
				return;
		}
		HttpRequester requester = new HttpRequester(this);
		List<NameValuePair> postData = new ArrayList<NameValuePair>();
		// Amount and term are sent as the bare numbers the previous screen passed, such as "1" and
		// "3".
		postData.add(new BasicNameValuePair("channel", "802001"));
		postData.add(new BasicNameValuePair("loanDeadlines", term));
		postData.add(new BasicNameValuePair("submitAmount", money));
		postData.add(new BasicNameValuePair("source", "802001"));
		if (loggedIn) {
			requester.setEntityParser(new QuickLoanNextRawResponseParser(this));
			requester.setListFilter(new QuickLoanNextSubmitHandler(this, requester));
			requester.setSessionId(TApplication.instance.getAccount().getSessionId());
			requester.postEntityAsync("https://www.loans.example/api/quickloan/login/apply",
					new UrlEncodedFormEntity(postData, "utf-8"));
		} else {
			// Only the anonymous apply sends the person's name, phone and code.
			postData.add(new BasicNameValuePair("realname", nameEdit.getText().toString()));
			postData.add(new BasicNameValuePair("mobile", phoneEdit.getText().toString()));
			postData.add(new BasicNameValuePair("mobileCode", codeEdit.getText().toString()));
			requester.setEntityParser(new QuickLoanNextLoginParser(this));
			requester.setListFilter(new QuickLoanNextApplyHandler(this, requester));
			requester.setSessionId("hfdhfhdfhh");
			requester.postEntityAsync("https://www.loans.example/api/quickloan/apply",
					new UrlEncodedFormEntity(postData, "utf-8"));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_quickl_loan_next_back:
			finish();
			break;
		case R.id.getCodeButton:
			requestCode();
			break;
		case R.id.activity_quickl_loan_next_commit:
			// UrlEncodedFormEntity declares this exception for the charset name; it goes to
			// ErrorReporter and nothing is posted.
			try {
				submit();
			} catch (UnsupportedEncodingException e) {
				ErrorReporter.report(this, e);
			}
			break;
		}
	}
}
