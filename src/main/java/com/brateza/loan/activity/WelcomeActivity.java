/*
 * Launch screen that uses stored preferences to decide between a three-page guide and going
 * straight to the main screen. The guide pages are image views collected in guideViews for
 * GuidePagerAdapter. The radio buttons jump between pages, and GuidePageChangeListener and
 * GuideTouchListener receive this activity so they can use its fields. screenHeight and
 * touchStartX are package-visible for those listeners.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.widget.RotateDownPageTransformer;
import com.brateza.loan.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener {
	private ViewPagerCompat viewPager;
	int[] guideImages = new int[] { R.drawable.guide1, R.drawable.guide2,
			R.drawable.guide3 };
	List guideViews = new ArrayList();

	RadioButton firstRadio;
	RadioButton secondRadio;
	RadioButton thirdRadio;

	float screenHeight;
	float touchStartX;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the stored version differs from the running one (none is stored on a fresh
		// install), the first-use flag is set again, so the guide shows first and after each upgrade.
		try {
			String version = TApplication.instance.getVersionName();
			SharedPreferences preferences = TApplication.instance.getPrefs();
			String localVersion = preferences.getString("localVersion", "");
			if (!localVersion.equals(version)) {
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("localVersion", version);
				editor.putString("first_use_the_app", "yes");
				editor.commit();
			}
		} catch (Exception e) {
			ErrorReporter.report(this, e);
		}
		// isFirstUse also consumes the flag, so the guide shows once after each install or
		// upgrade.
		if (isFirstUse()) {
			setContentView(R.layout.activity_welcome);
			initGuideViews();
			initRadioButtons();
			WindowManager wm = getWindowManager();
			// Screen height in pixels from the default display, kept for the guide listeners.
			screenHeight = wm.getDefaultDisplay().getHeight();
			viewPager = (ViewPagerCompat) findViewById(R.id.pager);
			viewPager.applyPageTransformer(true, new RotateDownPageTransformer());
			viewPager.setAdapter(new GuidePagerAdapter(this));
			viewPager
					.setOnPageChangeListener(new GuidePageChangeListener(this));
		} else {
			// Returning users skip the guide. finish removes this screen so pressing back does not
			// return to it.
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
	}

	/**
	 * Reads and consumes the first-use flag. A stored "yes" returns true and is rewritten to "no",
	 * so the next launch skips the guide. Any other value, or a missing flag, returns false.
	 */
	private boolean isFirstUse() {
		SharedPreferences preferences = TApplication.instance.getPrefs();
		String flag = preferences.getString("first_use_the_app", "");
		DebugLog.log(flag);
		boolean firstUse = false;
		if ("yes".equals(flag)) {
			DebugLog.log("put");
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("first_use_the_app", "no");
			editor.commit();
			firstUse = true;
		}
		return firstUse;
	}

	/**
	 * Only the first button starts checked, matching the pager's opening page 0.
	 */
	private void initRadioButtons() {
		firstRadio = (RadioButton) findViewById(R.id.button1);
		secondRadio = (RadioButton) findViewById(R.id.button2);
		thirdRadio = (RadioButton) findViewById(R.id.button3);
		firstRadio.setOnClickListener(this);
		secondRadio.setOnClickListener(this);
		thirdRadio.setOnClickListener(this);
		firstRadio.setChecked(true);
	}

	/**
	 * Builds one image view per guide drawable, in order. Only the last page gets
	 * GuideTouchListener, so touches are handled on the final page only.
	 */
	private void initGuideViews() {
		for (int image : guideImages) {
			ImageView imageView = new ImageView(getApplicationContext());
			imageView.setImageResource(image);
			if (image == R.drawable.guide3) {
				imageView.setOnTouchListener(new GuideTouchListener(this));
			}
			guideViews.add(imageView);
		}
	}

	/**
	 * Each radio button selects the pager page at the same index, from 0 to 2.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button1:
			viewPager.setCurrentItem(0);
			break;
		case R.id.button2:
			viewPager.setCurrentItem(1);
			break;
		case R.id.button3:
			viewPager.setCurrentItem(2);
			break;
		default:
			break;
		}
	}
}
