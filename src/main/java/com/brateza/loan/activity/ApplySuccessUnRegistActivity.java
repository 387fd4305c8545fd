/*
 * Step shown after an application by a user without an account, driven by an int state read from
 * the intent (default 1). onCreate binds the views while reading the extras, attaches the
 * listeners, then shapes the screen for the state. For states 0 and 1 a confirm tap validates the
 * text of the verify-code field and posts it with the phone, guarded by submitting. In state 2 it
 * finishes the stacked activities and switches MainActivity to page 3.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.util.AppUtil;
import com.brateza.loan.util.ToastHelper;

/**
 * 贷款申请提交后，未登录用户在这里输入登录密码。
 */
public class ApplySuccessUnRegistActivity extends BaseActivity implements
		View.OnClickListener {
	private String phone;
	boolean submitting;
	private EditText codeInput;
	private EditText passwordInput;
	/**
	 * 0, 1 or 2 select the layout and the confirm behaviour; any other value leaves the layout as
	 * inflated and makes confirm do nothing.
	 */
	private int state = 1;

	/**
	 * 根据状态更新界面
	 */
	private void updateViewForState() {
		// State 0 shows the summary text, type2 and the header. State 1 only relabels the button.
		// State 2 hides the summary and type layout and offers the personal centre.
		switch (state) {
		case 0:
			((TextView) findViewById(R.id.summaryTextView))
					.setText("2.输入登录密码,进入\"我的\"页面查看订单并上传个人资料");
			findViewById(R.id.type2).setVisibility(View.VISIBLE);
			findViewById(R.id.type2).setOnClickListener(this);
			((Button) findViewById(R.id.confirmButton)).setText("确定登录");
			findViewById(R.id.header).setVisibility(View.VISIBLE);
			break;

		case 1:

			((TextView) findViewById(R.id.confirmButton)).setText("确定登录");

			break;
		case 2:
			findViewById(R.id.summaryTextView).setVisibility(View.GONE);
			findViewById(R.id.typeLayout).setVisibility(View.GONE);
			((Button) findViewById(R.id.confirmButton)).setText("进入个人中心");
			break;
		}
	}

	/**
	 * Same rule as the password step: empty or shorter than six characters shows a toast,
	 * otherwise the input is submitted.
	 */
	private void validateInput(String input) {
		
		if(TextUtils.isEmpty(input)){
			ToastHelper.showShort("您的输入为空");
		}else if(input.length()<6){
			ToastHelper.showShort("长度不正确");
		}else{
			submitVerification(input);
		}
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		phone = intent.getStringExtra("phone");
		state = intent.getIntExtra("xxxxXXXXXXXXX", 1);
		// These lookups need the inflated layout, so this method must run after setContentView.
		codeInput = (EditText) findViewById(R.id.verifyCodeInput);
		passwordInput = (EditText) findViewById(R.id.passwordInput);
	}

	private void submitVerification(String input) {
		if (submitting) {
			return;
		}
		String phone = this.phone;
		HttpRequester requester = new HttpRequester(this);
		requester.setFilterMode("noFilter");
		requester.setListener(new UnRegistLoginCallback(this, phone, input));
		// Set before posting so a second confirm tap returns early. It is package-visible and is
		// not cleared within this class.
		submitting = true;
		requester.postStringAsync(phone, input);
	}

	private void bindListeners() {
		findViewById(R.id.verifyBackButton).setOnClickListener(this);
		findViewById(R.id.confirmButton).setOnClickListener(this);
		findViewById(R.id.verifyForgetPasswordText).setOnClickListener(this);
		findViewById(R.id.type2).setOnClickListener(this);
	}

	private void onConfirmClicked() {
		// The input always comes from the verify-code field, even though the state-0 summary asks
		// for a login password.
		String input = ((EditText) findViewById(R.id.verifyCodeInput)).getText()
				.toString();
		switch (state) {
		case 0:
			validateInput(input);
			break;

		case 1:
			validateInput(input);

			break;
		case 2:
			TApplication.finishActivities();
			// The personal centre is page 3 of MainActivity, reached through its static instance
			// after the other activities are finished.
			MainActivity.instance.setCurrentPage(3);
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.verifyBackButton:
			AppUtil.pressBack(this);
			finish();
			break;
		case R.id.confirmButton:
			onConfirmClicked();
			break;
		case R.id.verifyForgetPasswordText:
			startActivity(new Intent(this, ForgetPasswordActivity.class));
			break;
		case R.id.type2:
			// type2 finishes the stacked activities without choosing a page.
			TApplication.finishActivities();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applysuccess_verify);
		readIntentExtras();
		bindListeners();
		updateViewForState();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}
}
