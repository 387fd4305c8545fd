/*
 * Shows the loan process screen and closes it as soon as the user lifts a finger anywhere on its
 * root layout.
 */
package com.brateza.loan.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.brateza.loan.R;

/**
 * 借款流程
 * 
 */
public class LoanProcessActivity extends BaseActivity implements
		View.OnTouchListener {
	private LinearLayout rootLayout;

	private void initView() {
		rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
	}

	private void setListener() {
		rootLayout.setOnTouchListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_process);
		initView();
		setListener();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		switch (v.getId()) {
		case R.id.rootLayout:
			if (action == MotionEvent.ACTION_UP) {
				finish();
			}
			break;
		}
		// Returning true consumes every touch, including ACTION_DOWN, so the ACTION_UP of the same
		// gesture still reaches this listener and can close the screen.
		return true;
	}
}
