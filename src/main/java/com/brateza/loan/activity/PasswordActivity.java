/*
 * Screen that only shows the abc layout, with no listeners or data loading.
 */
package com.brateza.loan.activity;

import android.os.Bundle;

import com.brateza.loan.R;

public class PasswordActivity extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.abc);
	}
}
