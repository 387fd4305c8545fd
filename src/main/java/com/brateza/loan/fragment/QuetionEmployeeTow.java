/*
 * Second step of the employee questionnaire: a 60-label ruler in MyScrollView sets a monthly
 * salary shown in thousands. It reuses the summary_quetion_one layout and relabels its title and
 * unit. It then builds the ruler, looks up the views, binds scroll and button listeners and posts
 * a reset scroll. updateSelection converts a scroll offset into a label index, writes that index
 * followed by "000" and recolours the labels; package-private fields are shared with the
 * auto-scroll tasks and listeners.
 */
package com.brateza.loan.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.activity.QuetionEmployeeActivity;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.NumberStripBuilder;
import com.brateza.loan.widget.MyScrollView;

public class QuetionEmployeeTow extends Fragment {
	private View rootView;
	MyScrollView scrollView;
	int itemWidth;
	int scrollOffset;
	private TextView titleText, unitText,
			stepText, totalText;
	TextView valueText;
	private LinearLayout rulerLayout;

	private int[] rulerValues;

	private ImageView arrowImage;

	Handler handler = new Handler();

	private boolean scrollEnabled = true;

	/**
	 * Item count that the auto-scroll tasks use as their bound on scrollOffset.
	 */
	int scrollSteps = 28;

	private void scrollToStart() {
		scrollView.post(new QuetionEmployeeTowScrollResetTask(this));
	}

	Runnable scrollRightTask = new QuetionEmployeeTowAutoScrollForwardTask(this);
	private Runnable scrollLeftTask = new QuetionEmployeeTowAutoScrollBackTask(this);

	private void bindListeners() {
		scrollView
				.setOnScrollListener(new QuetionEmployeeTowItemListener(this));
		scrollView
				.setOnScrollStateListener(new QuetionEmployeeTowSnapListener(this));
		rootView.findViewById(R.id.summary_quetion_next_step).setOnClickListener(
				new QuetionEmployeeTowSalaryClickListener(this));
		rootView.findViewById(R.id.summary_quetion_back_step)
				.setOnClickListener(new QuetionEmployeeTowPrevClickListener(this));
	}

	private void initViews() {
		scrollView = (MyScrollView) rootView
				.findViewById(R.id.scroll_view);
		valueText = (TextView) rootView.findViewById(R.id.value_text);
		arrowImage = (ImageView)rootView.findViewById(R.id.arrow_image);
		// titleText and unitText are looked up in initRuler, so initRuler must run before
		// initViews or these calls fail.
		titleText.setText("每月薪酬");
		unitText.setText("元");
		stepText = (TextView) rootView.findViewById(R.id.current);
		totalText = (TextView) rootView.findViewById(R.id.total);
		totalText.setText("6");
		stepText.setText("2");
	}

	private void initRuler() {
		rulerLayout = (LinearLayout) rootView
				.findViewById(R.id.ruler_layout);
		// the ruler labels use these values as their view ids
		rulerValues = new int[60];
		// Label ids run from 10000 to 10059, one for each label.
		for (int i = 0; i < rulerValues.length; i++) {
			rulerValues[i] = i + 10000;
		}
		NumberStripBuilder signleRulerBuilder = new NumberStripBuilder(
				getActivity(), rulerLayout, rulerValues, 100);
		signleRulerBuilder.build();
		// updateSelection divides by itemWidth, so it must be set here before scrolling begins.
		itemWidth = signleRulerBuilder.getItemWidth();
		titleText = (TextView) rootView
				.findViewById(R.id.title_text);
		unitText = (TextView) rootView
				.findViewById(R.id.unit_text);
		((QuetionEmployeeActivity) getActivity()).registerKeyHandler(new QuetionEmployeeTowBackKeyListener(this), 1);
	}

	/**
	 * Example with itemWidth 100 and x 370: index is 3, and the remainder 70 exceeds 50, so index
	 * becomes 4 and then 5. The text reads 5000, rulerValues[4] turns orange and the rest go
	 * black.
	 */
	protected void updateSelection(int x) {
		scrollOffset = x;
		int index = x / itemWidth;
		int adjust = x % itemWidth;
		if (adjust > itemWidth / 2) {
			index++;
		}
		index++;
		valueText.setText("" + (index)+"000");
		if (index - 1 >= 0) {
			((TextView) rootView
					.findViewById(rulerValues[index - 1]))
					.setTextColor(Color.parseColor("#f25626"));
		}
		if (index - 1 > 0) {
			for (int i = index - 1 - 1; i >= 0; i--) {
				((TextView) rootView
						.findViewById(rulerValues[i]))
						.setTextColor(Color.parseColor("#000000"));
			}
		}
		if (index < rulerValues.length) {
			for (int i = index; i < rulerValues.length; i++) {
				((TextView) rootView
						.findViewById(rulerValues[i]))
						.setTextColor(Color.parseColor("#000000"));
			}
		}
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates summary_quetion_one, the layout the first step also uses, which is why
		// initViews overwrites its title and unit text.
		rootView = inflater.inflate(R.layout.summary_quetion_one, null);
		initRuler();
		initViews();
		bindListeners();
		scrollToStart();
		DebugLog.log("f2");
		return rootView;
	}
}
