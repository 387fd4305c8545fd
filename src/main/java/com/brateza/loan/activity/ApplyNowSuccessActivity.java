/*
 * Password step after an application: the phone number from the intent extra "phone" becomes the
 * login user name. A login tap validates the typed password, then submitPassword calls login,
 * which posts user name and password as a UTF-8 form. login hands the requester, phone and
 * password to LoginCallback. The back control goes through AppUtil.pressBack and finishes, and the
 * forgot-password link opens ForgetPasswordActivity.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.brateza.loan.R;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.http.ParserFactory;
import com.brateza.loan.util.AppUtil;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.ToastHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class ApplyNowSuccessActivity extends BaseActivity implements
		View.OnClickListener {
	private String phone;
	/**
	 * While true, submitPassword returns without sending. It is package-visible and is not
	 * assigned within this class.
	 */
	boolean loggingIn;
	private EditText passwordInput;

	private void loadPhone() {
		phone = getIntent().getStringExtra("phone");
	}

	/**
	 * Empty input and input under six characters each show a toast and stop. For example, "12345"
	 * is rejected and "123456" is submitted.
	 */
	private void validatePassword(String password) {
		if(TextUtils.isEmpty(password)){
			ToastHelper.showShort("您的输入为空");
		}else if(password.length()<6){
			ToastHelper.showShort("长度不正确");
		}else{
			submitPassword(password);
		}
	}

	private void login(String phone, String password)
			throws UnsupportedEncodingException {
		HttpRequester requester = new HttpRequester(this);
		requester.setEntityParser(ParserFactory.createParser());

		// The callback receives the requester and both credentials along with the activity.
		requester.setListener(new LoginCallback(this, requester,
				phone, password));

		// 拼
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		NameValuePair phonePair = new BasicNameValuePair("username", phone);
		NameValuePair codePair = new BasicNameValuePair("password", password);
		list.add(phonePair);
		list.add(codePair);

		// 发送
		requester.postEntityAsync("https://www.lender.example/api/security/login", new UrlEncodedFormEntity(
				list, "UTF-8"));

	}

	private void initViews() {
		passwordInput = (EditText) findViewById(R.id.passwordText);
		findViewById(R.id.backButton).setOnClickListener(this);
		findViewById(R.id.forgetPasswordText).setOnClickListener(this);
		findViewById(R.id.loginButton).setOnClickListener(this);
	}

	private void submitPassword(String password) {
		String phone = this.phone;
		if (loggingIn) {
			return;
		}
		try {
			login(phone, password);
		} catch (UnsupportedEncodingException e) {
			ErrorReporter.report(this, e);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			AppUtil.pressBack(this);
			finish();
			break;
		case R.id.loginButton:
			validatePassword(passwordInput.getText().toString());
			break;
		case R.id.forgetPasswordText:
			startActivity(new Intent(this, ForgetPasswordActivity.class));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applynow_success);
		loadPhone();
		initViews();
	}
}
