/*
 * Shows the about page, whose back control returns through AppUtil.pressBack and then finishes the
 * activity.
 */
package com.brateza.loan.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.brateza.loan.R;
import com.brateza.loan.util.AppUtil;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_me);
		findViewById(R.id.activity_about_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back control is given this listener, so each click closes the page.
		AppUtil.pressBack(this);
		finish();
	}
}
