/*
 * Back button for ZizhiActivity: it finishes that screen first, then calls
 * TApplication.finishActivities.
 */
package com.brateza.loan.activity;

import android.view.View;

import com.brateza.loan.TApplication;

class BackClickListener implements View.OnClickListener {
	final ZizhiActivity activity;

	BackClickListener(ZizhiActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
		TApplication.finishActivities();

	}

}
