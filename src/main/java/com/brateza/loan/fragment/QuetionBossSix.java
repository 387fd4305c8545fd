/*
 * Shows step 7 of 7 of the business questionnaire, which asks whether the enterprise has debt. Two
 * vertical pickers are built ahead of time: debt amounts run from 10 to 200 in steps of 10, and
 * monthly repayments run from 5 to 50 in steps of 5. The scroll listeners call onLowScroll and
 * onHighScroll, which turn the scroll offset into a row index, colour that row red and copy its
 * label into the two amount fields. The No and Yes buttons set calType, and saveResult combines
 * calType with those two fields into a DebtCalculator stored on the activity's shared loanOffer.
 * onCreateView runs initModle, findViews, initData and bindListener in that order, because each
 * step uses fields set by the one before.
 */
package com.brateza.loan.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.activity.QuetionBossActivity;
import com.brateza.loan.model2.DebtCalculator;
import com.brateza.loan.util.ButtonGroupHighlighter;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.widget.MyScrollViewVertical;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业负债、还款金额界面
 * 
 * 
 */
public class QuetionBossSix extends Fragment implements View.OnClickListener {

	private Button twoButton;

	private Button oneButton;

	ButtonGroupHighlighter highlighter;
	private TextView totalTextView;
	private TextView currentTextView;
	LinearLayout firstLayout;
	LinearLayout lastLayout;
	LinearLayout middleLayout;

	// 开发者自定义
	float halfoffset = 5.5f;
	float offset = 11f;
	/**
	 * Row height in the same units as the scroll offset. onLowScroll and onHighScroll divide y by
	 * it, so y = 120 gives row 2.
	 */
	float height = 55f;
	float hugeOffset = 82.5f;

	/**
	 * Set to 0 by the No button and to 100000 by the Yes button.
	 */
	int position = 0;
	private MyScrollViewVertical first;
	private MyScrollViewVertical second;
	private LayoutInflater layoutInflater;
	private LinearLayout layout;
	private LinearLayout secondLayout;
	private TextView firstTextView;
	private TextView secondTextView;
	/**
	 * Rows of the debt picker, built in initModle and attached in findViews. Row i shows list1[i].
	 */
	View[] childView;

	private View[] childView1;

	Context context;
	/**
	 * Set true by either button, so it is already true once onCreateView has made its initial
	 * click.
	 */
	boolean answered;
	private boolean isCreateChildView;
	private Handler handler;
	private DebtCalculator debtCalculator;

	private int calType;// calType=0标识:点击【无】按钮;否则标识:点击【有】按钮
	/**
	 * Labels of the debt picker. Indices 0 to 19 hold "10" to "200", and the last two are empty
	 * strings.
	 */
	private String[] list1;

	private String[] list2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.quetionboss_three_six, null);
		this.context = getActivity();

		initModle();

		findViews(view);

		initData();

		bindListener(view);
		// Starts the page in the "no debt" state, so saveResult stores zero debt and zero
		// repayment before the user touches anything. This must run after initData and
		// bindListener, because onClick needs highlighter and handler.
		this.onClick(view.findViewById(R.id.noLoan));
		return view;
	}

	private void initModle() {
		// Lets the first Yes click post the delayed handler message. onClick clears the flag, so
		// later Yes clicks post nothing.
		isCreateChildView = true;
		layoutInflater = LayoutInflater.from(getActivity());
		// 第一个ScrollView的子View
		int rowCount = 22;
		// 22 rows: i*10+10 for i below 20, so row 0 is "10" and row 19 is "200"; rows 20 and 21
		// are empty.
		String[] tenset = new String[rowCount];
		childView = new View[rowCount];
		for (int i = 0; i < childView.length; i++) {
			childView[i] = layoutInflater.inflate(R.layout.list_item, null);
			if (i < rowCount - 2) {
				tenset[i] = (i * 10 + 10) + "";
			} else {
				tenset[i] = "";
			}
			TextView tv = (TextView) childView[i].findViewById(R.id.fileName);
			tv.setText(tenset[i]);
		}
		this.list1 = tenset;

		// 第二个ScrollView的子View
		int size = 12;
		// 12 rows: i*5+5 for i below 10, giving "5" to "50"; rows 10 and 11 are empty.
		String[] fiveset = new String[size];
		childView1 = new View[size];
		for (int i = 0; i < childView1.length; i++) {
			childView1[i] = layoutInflater.inflate(R.layout.list_item, null);
			if (i < size - 2) {
				fiveset[i] = (i * 5 + 5) + "";
			} else {
				fiveset[i] = "";
			}
			TextView tv = (TextView) childView1[i].findViewById(R.id.fileName);
			tv.setText(fiveset[i]);
		}
		this.list2 = fiveset;

		// Registers this page's key handler under index 6. The host activity must be a
		// QuetionBossActivity, or the cast throws ClassCastException.
		registerPage();
	}

	private void bindListener(View view) {
		first.setOnScrollListener(new QuetionBossSixPageListener(this));
		first.setOnScrollStateListener(new QuetionBossSixFirstScrollListener(this));
		second.setOnScrollListener(new QuetionBossSixSafePageListener(this));
		second.setOnScrollStateListener(new QuetionBossSixSecondScrollListener(this));

		view.findViewById(R.id.boss_six_back).setOnClickListener(new QuetionBossSixNextClickListener(this));
		view.findViewById(R.id.boss_six_next).setOnClickListener(new QuetionBossSixCalculateClickListener(this));
		view.findViewById(R.id.noLoan).setOnClickListener(this);
		view.findViewById(R.id.hasLoan).setOnClickListener(this);
	}

	private void initData() {
		// Created before bindListener and the first onClick, so the Yes branch always has a
		// handler to post to.
		handler = new QuetionBossSixHeightHandler(this);
		debtCalculator = new DebtCalculator();
		List<View> views = new ArrayList<View>();
		views.add(oneButton);
		views.add(twoButton);
		highlighter = new ButtonGroupHighlighter(views);
		// These match row 0 of each picker, so saveResult with calType 1 before any scroll stores
		// 10 and 5.
		firstTextView.setText("10");
		secondTextView.setText("5");
	}

	/**
	 * Writes the answer to QuetionBossActivity.loanOffer, reusing the same DebtCalculator each
	 * time. calType 0 stores zero debt and zero repayment. calType 1 parses the two amount labels,
	 * so "30" and "15" store 30 and 15. Integer.parseInt throws NumberFormatException if a label
	 * is not a whole number. Any other calType stores nothing.
	 */
	final void saveResult() {
		if (calType == 0) {
			debtCalculator.setDebtAmount(0);
			debtCalculator.setMonthlyRepayment(0);
			QuetionBossActivity.loanOffer.setDebt(debtCalculator);
		} else if (calType == 1) {
			int debtAmount = Integer.parseInt(firstTextView.getText().toString());
			int monthlyRepayment = Integer.parseInt(secondTextView.getText().toString());
			debtCalculator.setDebtAmount(debtAmount);
			debtCalculator.setMonthlyRepayment(monthlyRepayment);
			QuetionBossActivity.loanOffer.setDebt(debtCalculator);
		}
	}

	private void findViews(View view) {

		totalTextView = (TextView) view.findViewById(R.id.total_step);
		currentTextView = (TextView) view.findViewById(R.id.current_step);
		// Marks this page as step 7 of 7.
		totalTextView.setText(7 + "");
		currentTextView.setText(7 + "");

		firstLayout = (LinearLayout) view.findViewById(R.id.quetionboss_three_six);
		lastLayout = (LinearLayout) view.findViewById(R.id.quetionboss_three_six_option);
		middleLayout = (LinearLayout) view.findViewById(R.id.quetionboss_three_six_option_two);

		((TextView) view.findViewById(R.id.title)).setText("请问您企业是否负债?");
		((TextView) view.findViewById(R.id.two_step_amount)).setText("负债金额:");
		((TextView) view.findViewById(R.id.two_step_amount_one)).setText("当月还款:");

		first = (MyScrollViewVertical) view.findViewById(R.id.first);
		layout = (LinearLayout) view.findViewById(R.id.borrow_scroll);
		// Attaches the rows that initModle built, so findViews must run after initModle.
		for (int i = 0; i < childView.length; i++) {
			layout.addView(childView[i]);
		}

		second = (MyScrollViewVertical) view.findViewById(R.id.second);
		secondLayout = (LinearLayout) view.findViewById(R.id.show_second);

		for (int i = 0; i < childView1.length; i++) {
			secondLayout.addView(childView1[i]);
		}

		twoButton = (Button) view.findViewById(R.id.hasLoan);
		oneButton = (Button) view.findViewById(R.id.noLoan);

		firstTextView = (TextView) view.findViewById(R.id.amount);
		secondTextView = (TextView) view.findViewById(R.id.amount_one);
	}

	private void registerPage() {
		((QuetionBossActivity) getActivity()).registerKeyHandler(new BossSixKeyListener(this), 6);
	}

	/**
	 * Maps the debt picker's scroll offset to a row: s = (int)(y / 55). For y = 120, s = 2, so row
	 * "30" turns red and becomes the debt amount, and every other row is reset to black. Only the
	 * whole part of the division counts, so a row that is partly scrolled is not rounded up.
	 */
	protected void onLowScroll(int y) {

		int s = (int) (y / height);
		int i = (int) (y % height);
		DebugLog.log(s + "");
		Log.i("scroll", "滑动:" + y + ",s:" + s + ",y" + i + ",结果" + s);
		if (s >= 0) {
			TextView tv = (TextView) childView[s].findViewById(R.id.fileName);
			tv.setTextColor(Color.parseColor("#f62526"));
			firstTextView.setText(list1[s]);

		}
		if (s - 1 >= 0) {
			for (int j = s - 1; j >= 0; j--) {
				TextView textView = (TextView) childView[j].findViewById(R.id.fileName);
				textView.setTextColor(Color.parseColor("#000000"));
			}
		}
		if (s + 1 <= childView.length) {
			for (int j = s + 1; j < childView.length; j++) {
				TextView textView = (TextView) childView[j].findViewById(R.id.fileName);
				textView.setTextColor(Color.parseColor("#000000"));
			}
		}
	}

	/**
	 * Same mapping for the repayment picker. y = 120 gives s = 2, so "15" is highlighted and
	 * becomes the monthly repayment.
	 */
	protected void onHighScroll(int y) {
		int s = (int) (y / height);
		Log.i("scroll", "滑动:" + y + ",s:" + s + ",y" + (int) (y % height) + ",结果" + s);
		if (s >= 0) {
			TextView tv = (TextView) childView1[s].findViewById(R.id.fileName);
			tv.setTextColor(Color.parseColor("#f62526"));
			secondTextView.setText(list2[s]);
		}
		if (s - 1 >= 0) {
			for (int j = s - 1; j >= 0; j--) {
				TextView textView = (TextView) childView1[j].findViewById(R.id.fileName);
				textView.setTextColor(Color.parseColor("#000000"));
			}
		}
		if (s + 1 <= childView1.length) {
			for (int j = s + 1; j < childView1.length; j++) {
				TextView textView = (TextView) childView1[j].findViewById(R.id.fileName);
				textView.setTextColor(Color.parseColor("#000000"));
			}
		}
	}

	/**
	 * No (calType 0) saves zero debt at once, hides the two picker layouts and shows middleLayout.
	 * Yes (calType 1) shows the pickers but does not save, so storing the picked values is left to
	 * a later saveResult call.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.noLoan:
			answered = true;
			calType = 0;
			saveResult();
			firstLayout.setVisibility(LinearLayout.GONE);
			lastLayout.setVisibility(LinearLayout.GONE);
			middleLayout.setVisibility(LinearLayout.VISIBLE);
			highlighter.highlight(0);
			position = 0;
			break;
		case R.id.hasLoan:
			answered = true;
			calType = 1;
			firstLayout.setVisibility(LinearLayout.VISIBLE);
			lastLayout.setVisibility(LinearLayout.VISIBLE);
			middleLayout.setVisibility(LinearLayout.GONE);
			highlighter.highlight(1);
			position = 100000;
			// Posts message 0 to the handler after 50 ms, at most once per view creation, so it is
			// handled after this click has returned.
			if (isCreateChildView) {
				isCreateChildView = false;
				handler.sendEmptyMessageDelayed(0, 50);
			}
			break;
		}
	}

}
