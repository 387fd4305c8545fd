package com.brateza.loan.activity;

import android.app.Activity;
import android.os.Bundle;

import com.brateza.loan.TApplication;

/**
 * Base of the app's screens: each one joins the application's list, which
 * TApplication.finishActivities() and exitApp() work on.
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered after super.onCreate, so every subclass screen is in the list before its own
		// setup runs.
		TApplication.instance.addActivity(this);
	}
}
