/*
 * Resets a forgotten password by phone number. getMobiphoneCode starts a server check of the
 * number, and requestVerifyCode asks for a code, starting a countdown thread only when that
 * request reports success. submitReset validates phone, code and both passwords, then posts them
 * through HttpRequester, with ResetPasswordCallback handling the reply. autoLogin posts the stored
 * phone and password to the login endpoint, and showSuccessDialog builds its dialog once and
 * reuses it.
 */
package com.brateza.loan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.http.ParserFactory;
import com.brateza.loan.http.VerificationCodeApi;
import com.brateza.loan.util.AppUtil;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.PhoneValidator;
import com.brateza.loan.util.ToastHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 *  登录界面--》点击忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity implements OnClickListener{

	private EditText phoneEdit;
	private EditText codeEdit;
	private EditText passwordEdit;
	private EditText confirmPasswordEdit;
	/**
	 * 填充器
	 */
	private LayoutInflater inflater;
	/**
	 * 是否返回了验证码
	 */
	boolean codeRequested;
	/**
	 *		验证码是否有效
	 */
	private boolean codeValid;
	/**
	 *		重置密码成功对话框	 
	 */
	private Dialog successDialog;
	private View dialogView;
	
	/**
	 * phone and password are copied in submitReset and read by autoLogin, so autoLogin sends nulls
	 * unless submitReset ran first.
	 */
	String phone;
	private String verifyCode;
	String password;
	private String confirmPassword;

	//实例
	Handler handler = new ForgetPasswordCountdownHandler(this);
	/**
	 * 重置密码
	 * @param phone 手机号
	 * @param code 验证码
	 * @param pass 密码
	 * @param confirmPass 确认密码
	 */
	private void resetPassword(String phone,String code,String pass,String confirmPass){
		// Posts phone, code, password and confirmation; the phone is also written to the debug
		// log.
		HttpRequester request = new HttpRequester(this);
		request.setListFilter(new ResetPasswordCallback(this));
		request.postFieldsAsync(phone,code,pass,confirmPass);
		DebugLog.log(phone);
		
	}
	
	/**
	 * 检查手机号以及验证码是否正确
	 * @param action
	 * @return
	 */
	final boolean checkPhoneAndCode(String action){
		// An empty phone returns false at once. An invalid phone sets false but continues, so the
		// code check may toast as well. Any non-null action, including "", requires a code.
		// Example: valid phone, empty code, action "" shows "验证码不能为空" and returns false.
		boolean checkAccount = true;
		if(TextUtils.isEmpty(phoneEdit.getText().toString())){
			checkAccount = false;
			ToastHelper.showLong("手机号码不能为空");
			return checkAccount;
		}
		if(!PhoneValidator.isValid(phoneEdit.getText().toString())){
			checkAccount = false;
			ToastHelper.showLong("手机号码不正确！");
		}
		if(action!=null&&TextUtils.isEmpty(codeEdit.getText().toString())){
			checkAccount = false;
			ToastHelper.showLong("验证码不能为空");
			return checkAccount;
		}
		return checkAccount;
	}
	

	private boolean checkPasswords(String pass,String confirmPass){
		
		// Both entries must be non-empty, each at least 6 characters, and equal. Example: "12345"
		// twice fails the length test.
		boolean isValid = false;
		if(TextUtils.isEmpty(pass)||TextUtils.isEmpty(confirmPass)){
			ToastHelper.showShort("您的输入为空");
		}else{
			if(pass.length()<6||confirmPass.length()<6){
				ToastHelper.showShort("密码长度不正确");
			}else if(!pass.equals(confirmPass)){
				 ToastHelper.showShort("密码不一致");
			}else{
				isValid=true;
			}
		}
	
		return isValid;
	}
	/**
	 * 检查手机号
	 * @param action
	 * @return
	 */
	private boolean checkPhone(String action){
		
		// Returns true only when action is "getCode" and the phone is non-empty and valid. Every
		// other path returns false and records the code state in codeValid instead; with a null
		// action a missing code sets it without a toast.
		if(TextUtils.isEmpty(phoneEdit.getText().toString())){
			codeValid = false;
			ToastHelper.showShort("手机号码不能为空！");
		}else if(!PhoneValidator.isValid(phoneEdit.getText().toString())){
			ToastHelper.showShort("手机号码不正确，请重新输入！");
			codeValid = false;
		}else if("getCode".equals(action)){
			return true;
		}else if(TextUtils.isEmpty(codeEdit.getText().toString())){
			if(action!=null){
				ToastHelper.showShort("验证码不能为空！");
			}
			codeValid = false;
		}else{
			codeValid = true;
		}

		return false;
	}
	
	private void bindListeners(){
		
		findViewById(R.id.forget_password_back_layout).setOnClickListener(this);
		findViewById(R.id.submit_reset).setOnClickListener(this);
		// codeEdit must already be found by initViews before this focus listener is attached.
		codeEdit.setOnFocusChangeListener(new ForgetPasswordFocusListener(this));
	}
	private void initInflater(){
		inflater = LayoutInflater.from(this);//填充器
	}
	
	private void initViews(){
		phoneEdit = (EditText)findViewById(R.id.reset_phone_number);
		phoneEdit.setFocusable(true);
		phoneEdit.requestFocus();//第一个获取焦点
		codeEdit = (EditText)findViewById(R.id.reset_verify_code);
		passwordEdit = (EditText)findViewById(R.id.set_new_password);
		confirmPasswordEdit = (EditText)findViewById(R.id.confirm__new_password);
		
	}
	
	/**
	 * 	开始验证码的倒计时
	 */
	private void startCountdown() {
		new CountdownThread(this).start(); //倒计时线程
	}
	
	
	/**
	 * 	获取验证码
	 */
	public void getMobiphoneCode(View view) {
		// Acts only while the button shows its default label; the phone check reply goes to
		// PhoneCheckCallback.
		if ("获取验证码".equals(((Button) findViewById(R.id.verify_get_code))
				.getText().toString())) {
			codeRequested = true;//验证码生成了
			if (codeRequested) {
				String phone = phoneEdit.getText().toString();
				HttpRequester requester = new HttpRequester(this);
				requester.setListFilter(new PhoneCheckCallback(this));
				requester.checkMobileAsync(phone);

			}
		}
	}
	
	final void requestVerifyCode(){
		if(checkPhone("getCode")){
			// The countdown starts only when the code request reports success.
			boolean requestedSuccess= VerificationCodeApi.requestNonUserCode(phoneEdit.getText().toString(),this);
			DebugLog.log(requestedSuccess+"验证码返回值");
			if(requestedSuccess){//请求验证码成功
				startCountdown();
			}
		}
	}
	
	private void submitReset(){
		if(checkPhoneAndCode("")){//判断手机号码
			phone=phoneEdit.getText().toString();//
			verifyCode=codeEdit.getText().toString();
			password=passwordEdit.getText().toString();
			confirmPassword=confirmPasswordEdit.getText().toString();
			Intent intent=new Intent(this,RegisteNextActivity.class);
			if(checkPasswords(password, confirmPassword)){//检查密码
				resetPassword(phone,verifyCode,password,confirmPassword);
			}
		}
	}
	
	protected void autoLogin() throws UnsupportedEncodingException {
		HttpRequester request = new HttpRequester(this);
		//parser
		request.setEntityParser(ParserFactory.createParser());
		//filter
		request.setListFilter(new ForgetPasswordLoginCallback(this,request));
		//params
		List<BasicNameValuePair> list=new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("username",  phone));
		list.add(new BasicNameValuePair("password",  password));
		
		// Form-encoded as UTF-8; an UnsupportedEncodingException goes to the caller.
		request.postEntityAsync("https://www.lender.example/api/security/login",new UrlEncodedFormEntity(list,"UTF-8"));
	}
	
	protected void showSuccessDialog() {
		// Dialog and view are built on the first call only, using the inflater from onCreate;
		// later calls just reset the content and show it.
		if (successDialog == null) {
			successDialog=new Dialog(this, R.style.custom_dialog);
			dialogView=inflater.inflate(R.layout.forget_password_success_layout, null);
			TextView msgView=(TextView) dialogView.findViewById(R.id.forget_password_msg);
			msgView.setText("恭喜,重置密码成功");
			View report=dialogView.findViewById(R.id.forget_goback);
			report.setOnClickListener(new TabThreeClickListener(this));
			View cancel=dialogView.findViewById(R.id.forget_go_home);
			cancel.setOnClickListener(new TabOneClickListener(this));
		}
		successDialog.setContentView(dialogView);
		successDialog.show();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.forget_password_back_layout:
			// Runs the helper's back handling, then closes this screen.
			AppUtil.pressBack(this);
			finish();
			break;
		case R.id.submit_reset:
			submitReset();
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.forget_password_layout);
		// initViews must precede bindListeners, which uses codeEdit; the inflater is needed later
		// by showSuccessDialog.
		initInflater();
		initViews();
		bindListeners();
		
	}
	
}
