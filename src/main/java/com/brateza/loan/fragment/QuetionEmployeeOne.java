/*
 * First step of the employee questionnaire: a horizontal ruler of 43 labels inside MyScrollView
 * lets the user pick a value starting at 18. The fragment builds the ruler, then looks up the
 * views, binds scroll, snap and button listeners and posts a reset scroll. updateSelection turns a
 * scroll offset into a label index, shows 17 plus that index and recolours the labels. The
 * package-private fields are shared with the auto-scroll tasks and listeners.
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

public class QuetionEmployeeOne extends Fragment {
	private View rootView;
	MyScrollView scrollView;
	int itemWidth;
	int scrollOffset;
	private TextView  valueText,
			stepText, totalText;
	private LinearLayout rulerLayout;

	private int[] rulerValues;

	private ImageView arrowImage;

	Handler handler = new Handler();

	private boolean scrollEnabled = true;

	/**
	 * Item count that the auto-scroll tasks use as their bound on scrollOffset.
	 */
	int scrollSteps = 8;

	private void scrollToStart() {
		scrollView.post(new QuetionEmployeeOneScrollResetTask(this));
	}

	Runnable scrollRightTask = new EmployeeOneScrollRightTask(this);
	private Runnable scrollLeftTask = new EmployeeOneScrollLeftTask(
			this);

	private void bindListeners() {
		
		scrollView
				.setOnScrollListener(new QuetionEmployeeOneItemListener(this));
		scrollView
				.setOnScrollStateListener(new QuetionEmployeeOneSnapListener(this));
		rootView.findViewById(R.id.summary_quetion_next_step).setOnClickListener(
				new QuetionEmployeeOneNextClickListener(this));
		rootView.findViewById(R.id.summary_quetion_back_step)
				.setOnClickListener(new QuetionEmployeeOneCloseClickListener(this));
	}

	private void initViews() {
		scrollView = (MyScrollView) rootView
				.findViewById(R.id.scroll_view);
		valueText = (TextView) rootView.findViewById(R.id.value_text);
		arrowImage = (ImageView)rootView.findViewById(R.id.arrow_image);
		stepText = (TextView) rootView.findViewById(R.id.current);
		totalText = (TextView) rootView.findViewById(R.id.total);
		totalText.setText("6");
		stepText.setText("1");
	}

	private void initRuler() {
		rulerLayout = (LinearLayout) rootView
				.findViewById(R.id.ruler_layout);
		// the ruler labels use these values as their view ids
		rulerValues = new int[43];
		// Ids run from 10000 to 10042, one for each label.
		for (int i = 0; i < rulerValues.length; i++) {
			rulerValues[i] = i + 10000;
		}
		NumberStripBuilder rulerBuilder = new NumberStripBuilder(
				getActivity(), rulerLayout, rulerValues, 100, 18);
		rulerBuilder.build();
		// itemWidth is known only after build, and updateSelection divides by it, so it must be
		// set before any scroll update.
		itemWidth = rulerBuilder.getItemWidth();
		((QuetionEmployeeActivity) getActivity()).registerKeyHandler(new QuetionEmployeeOneBackKeyListener(this), 0);
	}

	/**
	 * Example with itemWidth 100 and x 250: index is 2, and the remainder 50 is not over 50, so
	 * index stays 2. It then becomes 3, the text shows 20 and label rulerValues[2] turns orange.
	 */
	protected void updateSelection(int x) {
		scrollOffset = x;
		int index = x / itemWidth;
		int adjust = x % itemWidth;
		if (adjust > itemWidth / 2) {
			index++;
		}
		index++;
		valueText.setText("" + (17 + index));
		// Highlights the centred label and resets the others, the first one included.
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
		// Clears the labels after the highlighted one; with the loop above, every other label
		// returns to black.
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
		// initRuler runs first, so itemWidth and the label ids exist before any listener is bound
		// or the reset scroll is posted.
		rootView = inflater.inflate(R.layout.summary_quetion_one, null);
		initRuler();
		initViews();
		bindListeners();
		scrollToStart();
		DebugLog.log("f1");
		return rootView;
	}
}
