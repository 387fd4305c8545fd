/*
 * Second step of registration: sets a password for the phone and code passed by the previous
 * screen and sends them with HttpRequester.register. The reply goes to RegisteNextResultHandler.
 * showDialog offers a completion dialog, built once, whose two buttons lead to the home and me
 * pages.
 */
package com.brateza.loan.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.brateza.loan.R;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.util.ToastHelper;

/**
 * 注册第二步：为已验证的手机号设置密码，注册成功后显示完成对话框。
 */
public class RegisteNextActivity extends BaseActivity implements OnClickListener {

	String phone;
	private String code;
	private Dialog completeDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist_next);
		phone = getIntent().getStringExtra("phone");
		code = getIntent().getStringExtra("code");
		findViewById(R.id.activity_register_next_back).setOnClickListener(this);
		findViewById(R.id.regist_next_ok).setOnClickListener(this);
	}

	/** The completion dialog: go to the home page or to the me page. */
	void showDialog() {
		// Built on the first call and reused, so later calls show the same instance.
		if (completeDialog == null) {
			completeDialog = new Dialog(this, R.style.menu_dialog);
			View view = View.inflate(this, R.layout.dialog_regist_complete, null);
			view.findViewById(R.id.dialog_regist_main).setOnClickListener(new RegisteNextTabOneListener(this));
			view.findViewById(R.id.dialog_regist_person).setOnClickListener(new RegisteNextTabThreeListener(this));
			completeDialog.setContentView(view);
		}
		completeDialog.show();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.activity_register_next_back) {
			finish();
			return;
		}
		// Only the back and OK controls get this listener, so anything past the back check is the
		// OK button.
		String password = ((EditText) findViewById(R.id.regist_next_password)).getText().toString();
		String confirm = ((EditText) findViewById(R.id.regist_next_confirm)).getText().toString();
		// A five-character password such as "12345" stops here; the match check runs only after
		// the length passes.
		if (TextUtils.isEmpty(password) || password.length() < 6) {
			ToastHelper.showShort("密码至少6位");
		} else if (!password.equals(confirm)) {
			ToastHelper.showShort("两次密码不一致");
		} else {
			HttpRequester requester = new HttpRequester(this);
			requester.setListFilter(new RegisteNextResultHandler(this));
			// Both the password and its confirmation go to the server, and by now they are equal.
			requester.register(phone, code, password, confirm);
		}
	}
}
