/*
 * Entry screen of the calculator: the boss and employee buttons open their question screens, and
 * cancel asks TApplication to finish its activities.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;

/**
 * 进入计算器，用户选择是老板还是员工。
 *
 */
public class CalculatorActivity extends BaseActivity implements OnClickListener {

	/**
	 * Left empty; this screen looks up no views of its own.
	 */
	private void initViews() {
	}

	private void bindClickListeners() {
		findViewById(R.id.bossButton).setOnClickListener(this);
		findViewById(R.id.cancelButton).setOnClickListener(this);
		findViewById(R.id.employeeButton).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bossButton:
				startActivity(new Intent(this,QuetionBossActivity.class));
				break;
			case R.id.employeeButton:
				startActivity(new Intent(this,QuetionEmployeeActivity.class));
				break;
			case R.id.cancelButton:
				// Unlike the other two buttons, cancel opens no screen and ends the activities
				// TApplication tracks.
				TApplication.finishActivities();
				break;

			default:
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.calculator);

		initViews();
		bindClickListeners();
	}

}
