/*
 * Login screen that collects a phone number and password and posts them as a form to the login
 * endpoint. On start it prefills the phone field, first from the "phone" intent extra and then
 * from the saved "yby_name" preference, which wins when both exist. The login button runs
 * attemptLogin, which checks for empty input and the requesting flag before doLogin builds an
 * asynchronous request whose response goes to LoginResponseCallback. The other buttons leave this
 * screen for registration or password recovery, or close the app's activities.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.http.ParserFactory;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.ToastHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private TextView forgetPasswordView;

	private void initViews() {
		findViewById(R.id.btnCancle).setOnClickListener(this);
		findViewById(R.id.btnRegist).setOnClickListener(this);
		findViewById(R.id.btnLogin).setOnClickListener(this);
		forgetPasswordView = (TextView) findViewById(R.id.mtvForgetPassword);
		forgetPasswordView.setOnClickListener(this);

		phoneInput = (EditText) findViewById(R.id.etPhone);
		passwordInput = (EditText) findViewById(R.id.etPassword);
	}

	private EditText phoneInput;
	private EditText passwordInput;

	/**
	 * Set from the input fields by attemptLogin and read by doLogin when it builds the form; phone
	 * is also filled from the intent extra.
	 */
	String phone;
	String password;

	/** 用户信息 */
	private void loadUserInfo() {
		if (getIntent() != null) {
			phone = getIntent().getStringExtra("phone");
			phoneInput.setText(phone);
			passwordInput.setFocusable(true);
		}

		// Runs after the intent extra, so a stored name replaces the extra's phone in the input
		// field.
		String name = TApplication.instance.getPref("yby_name");
		// The literal string "null" counts as no saved name, just like a missing preference.
		if (name != null && !"null".equals(name)) {
			phoneInput.setText(name);
		} else {
			DebugLog.log("没有找到用户信息");
		}
	}

	/**
	 * attemptLogin skips doLogin while this is true; doLogin sets it before posting, so repeated
	 * taps do not send duplicate requests.
	 */
	boolean requesting;

	/**
	 * 登录流程
	 * */
	private void attemptLogin() {
		phone = phoneInput.getText().toString();
		password = passwordInput.getText().toString();
		// Either field empty shows a toast and sends nothing; requesting stays unchanged.
		if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
			ToastHelper.showShort("您的输入为空");
			return;
		}
		if (!requesting) {
			try {
				doLogin();
			} catch (UnsupportedEncodingException e) {
				ErrorReporter.report(LoginActivity.this, e);
			}
		}
	}

	private void doLogin() throws UnsupportedEncodingException {
		requesting = true;
		HttpRequester requester = new HttpRequester(this);
		requester.setEntityParser(ParserFactory.createParser());
		// The callback gets both the activity and the requester, so response handling has access
		// to the screen and the request.
		requester.setListFilter(new LoginResponseCallback(this, requester));
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("username", phone));
		params.add(new BasicNameValuePair("password", password));
		// Encodes the fields as application/x-www-form-urlencoded in UTF-8; this constructor
		// declares the UnsupportedEncodingException that attemptLogin reports.
		HttpEntity entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
		requester.postEntityAsync("https://www.lender.example/api/security/login", entity);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCancle:// 返回
			finish();
			// Finishes this screen first, then asks the application to finish its other tracked
			// activities.
			TApplication.finishActivities();
			break;
		case R.id.btnRegist:// 注册
			Intent intent = new Intent(this, RegistActivity.class);
			startActivity(intent);
			// Finishing here removes login from the back stack, so back from registration does not
			// return to it.
			finish();
			break;
		case R.id.mtvForgetPassword:
			// 找回密码
			intent = new Intent(this, ForgetPasswordActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.btnLogin:
			// 登录
			attemptLogin();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initViews();
		loadUserInfo();
	}
}
