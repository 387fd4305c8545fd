/*
 * Collects the old, new and confirmation passwords and checks them locally against the logged-in
 * account. It then submits the change asynchronously through HttpRequester. Both the confirm
 * button and the save view call submitChange, and the back layout returns to SettingActivity.
 * PasswordChangeCallback handles the reply and receives the confirmation text.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.model.Account;
import com.brateza.loan.util.ToastHelper;

public class ChangePasswordActivity extends BaseActivity implements
		OnClickListener {
	
	
	private EditText oldPasswordEdit;
	private EditText newPasswordEdit;
	private EditText confirmPasswordEdit;
	/**
	 * 		确定按钮
	 */
	private TextView confirmButton;
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.change_password_layout);
		this.initViews();
		this.loadUserInfo();
	}

	private void initViews() {
		LinearLayout backButton = (LinearLayout) findViewById(R.id.profile_infos_back_layout);
		backButton.setOnClickListener(this);
		confirmButton = (TextView) findViewById(R.id.change_psw_confirm_button);
		confirmButton.setOnClickListener(this);
		View mTextView=findViewById(R.id.save);
		mTextView.setOnClickListener(this);
		newPasswordEdit = (EditText) findViewById(R.id.change_new_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.change_confirm_password);
		oldPasswordEdit=(EditText) findViewById(R.id.change_old_password);
	}

	private void loadUserInfo(){
		if(null!=TApplication.instance.getAccount()){
			TApplication.instance.getAccount().getPassword();
		}
	}
	
	private boolean validateInput(){
		
		// Checks run in order and only the first failure is toasted: no account, any field empty,
		// old password not matching the account, new and confirmation differing, then new equal to
		// old. Example: all fields filled, old correct, "abc123" and "abc124" gives the mismatch
		// toast and false.
		boolean isValid = false;
		String newPassword=newPasswordEdit.getText().toString();
		String confirmPassword=confirmPasswordEdit.getText().toString();
		String oldPassword=oldPasswordEdit.getText().toString();
		if(TApplication.instance.getAccount()==null){
			ToastHelper.showShort("未登录");
		}else if(TextUtils.isEmpty(oldPassword)||TextUtils.isEmpty(newPassword)||TextUtils.isEmpty(confirmPassword)){
			ToastHelper.showShort("您的输入为空");
		}else if(!TApplication.instance.getAccount().matches(oldPassword)){
			ToastHelper.showShort("旧密码错误");
		}else if(!newPassword.equals(confirmPassword)){
			 ToastHelper.showShort("密码不一致");
		}else{
			if(oldPassword.equals(newPassword)){
				ToastHelper.showShort("不能与旧密码相同");
			}else{
				isValid=true;
			}
		}
	
		return isValid;
	}
	
	private void submitChange(){
		if(validateInput()){
			Account account=TApplication.instance.getAccount();
			String name=account.getName();
			String newPassword=newPasswordEdit.getText().toString();
			String confirmPasssword=confirmPasswordEdit.getText().toString();
			String oldPassword=oldPasswordEdit.getText().toString();
			// The request carries the account's cookie as its session id and sends name, old, new
			// and confirmation in that order.
			HttpRequester request=new HttpRequester(this);
			request.setFilterMode("noFilter");
			SharedPreferences pref=TApplication.instance.getPrefs();
			request.setSessionId(account.getUserCookie());
			request.setListFilter(new PasswordChangeCallback(this,confirmPasssword));
			request.putFieldsAsync(name,oldPassword,newPassword,confirmPasssword);
			
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		//返回设置页面
		case R.id.profile_infos_back_layout:
			startActivity(new Intent(this,SettingActivity.class));
			finish();
			break;
		//确定按钮
		case R.id.change_psw_confirm_button:
			submitChange();
			break;
		// The save view and the confirm button run the same submission.
		case R.id.save:
			submitChange();
			break;
		default:
			break;
		
		}
		
	}
	
}
