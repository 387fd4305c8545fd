/*
 * Shows the loading layout and, 500 ms after creation, runs LoadingWelcomeRunnable on a Handler
 * created in onCreate.
 */
package com.brateza.loan.activity;

import android.os.Bundle;
import android.os.Handler;

import com.brateza.loan.R;

public class LoadingActivity extends BaseActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_layout);
		this.initViews();
		this.prepareData();
		startDelayedNavigation();//0.5秒后自动跳转
	}
	
	/**
	 * 		开启延时导航
	 */
	private void startDelayedNavigation(){
		// The Handler is created on the thread running onCreate, so the runnable runs on that
		// thread.
		new Handler().postDelayed(new LoadingWelcomeRunnable(this), 500);//0.5s
	}
	
	private void prepareData(){
		
	}

	private void initViews() {
		
	}

}
