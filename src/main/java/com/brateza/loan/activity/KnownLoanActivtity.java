/*
 * Lists eight loan topics. A tap opens KnowLoanNextActivity with the topic's index 1–8 as "know",
 * and touches swap the item's background between pressed and normal drawables. getItemIndex maps a
 * view id to that index and is shared by the click, highlight and reset paths.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.LinearLayout;

import com.brateza.loan.R;

public class KnownLoanActivtity extends BaseActivity implements OnClickListener,OnTouchListener {

	//items in list几个点
	private LinearLayout[] itemLayouts = new LinearLayout[9];
	//根据点击view返回值
	private int getItemIndex(View view){
		// 0 means the view is not a topic item; callers skip it, and array slot 0 is never filled.
		int index = 0;
		switch (view.getId()) {
		case R.id.loan_how_layout:
			index = 1;
			break;
		case R.id.loan_benefit_and_problem_layout:
			index = 2;
			break;
		case R.id.online_loan_condition_layout:
			index = 3;
			break;
		case R.id.online_loan_security_what_layout:
			index = 4;
			break;
		case R.id.online_loan_certification_layout:
			index = 5;
			break;
		case R.id.online_loan_certification_why_layout:
			index = 6;
			break;
		case R.id.online_loan_credit_point_layout:
			index = 7;
			break;
		case R.id.loan_asking_and_answer_layout:
			index = 8;
			break;

		default:
			break;
		}
		return index;
		
	}
	
	//initialize views 初始化views
	private void initViews() {

		// Slots 1–8 match the values getItemIndex returns, so the array needs nine entries.
		itemLayouts[1] = (LinearLayout)findViewById(R.id.loan_how_layout);
		itemLayouts[2] = (LinearLayout)findViewById(R.id.loan_benefit_and_problem_layout);
		itemLayouts[3] = (LinearLayout)findViewById(R.id.online_loan_condition_layout);
		itemLayouts[4] = (LinearLayout)findViewById(R.id.online_loan_security_what_layout);
		itemLayouts[5] = (LinearLayout)findViewById(R.id.online_loan_certification_layout);
		itemLayouts[6] = (LinearLayout)findViewById(R.id.online_loan_certification_why_layout);
		itemLayouts[7] = (LinearLayout)findViewById(R.id.online_loan_credit_point_layout);
		itemLayouts[8] = (LinearLayout)findViewById(R.id.loan_asking_and_answer_layout);
		//设置列表项的点击和触摸事件
		for(int i=1;i<9;i++){
			itemLayouts[i].setOnClickListener(this);
			itemLayouts[i].setOnTouchListener(this);
		}
		findViewById(R.id.known_loan_back).setOnClickListener(new KnownLoanClickListener(this));
	}
	//返回初始化背景
	private void resetItemBackground(View view){
		int index = this.getItemIndex(view);
		if(index!=0){
			this.itemLayouts[index].setBackgroundResource(R.drawable.know_loan_back);
		}
		
	}
	//按下时的背景
	private void highlightItem(View view){
		int index = this.getItemIndex(view);
		if(index!=0){
			this.itemLayouts[index].setBackgroundResource(R.drawable.know_loan_back_pressed);
		}
	}
	
	@Override
	public void onClick(View view) {
		// Any other view would send 0, which the next screen shows as the first topic.
		int clickValue = getItemIndex(view);
		Intent intent = new Intent(this,KnowLoanNextActivity.class);//跳到另一个activity
		intent.putExtra("know", clickValue);
		startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.known_loan_layout);
		prepareData();
		initViews();
	}

	private void prepareData() {
		
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		switch (motionevent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.highlightItem(view);
			break;
		// A cancelled press is cleared like a lifted one.
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			this.resetItemBackground(view);
			break;

		default:
			break;
		}
		
		// Returning false lets the click listener still receive the tap after the background
		// change.
		return false;
	}

}
