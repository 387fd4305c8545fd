/*
 * Shows step 3 of 7 of the business questionnaire, with two vertical pickers for amounts. The
 * first picker offers 10 to 900 and the second offers 10 to 300, both in steps of 10. Scroll
 * listeners call onLowScroll and onHighScroll, which turn the offset into a row, colour that row
 * red and write its value into the amount and amount_one labels. onCreateView builds the rows,
 * attaches them, posts a delayed message to BossThreeSizeHandler and then binds the scroll and
 * back/next listeners.
 */
package com.brateza.loan.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.activity.QuetionBossActivity;
import com.brateza.loan.model2.AmountRange;
import com.brateza.loan.widget.MyScrollViewVertical;

public class QuetionBossThree extends Fragment {

	float halfoffset = 5.5f;
	float offset = 11f;
	/**
	 * Row height used to turn a scroll offset into a row index. It is public static, so it can be
	 * read without an instance.
	 */
	public static float height = 55f;
	float hugeOffset = 82.5f;

	private MyScrollViewVertical first;
	private MyScrollViewVertical second;
	private LayoutInflater layoutInflater;
	private LinearLayout layout;
	TextView firstTextView;
	TextView secondTextView;
	View[] childView;
	private View[] childView1;
	private TextView totalTextView;
	private TextView currentTextView;
	/**
	 * A new AmountRange is made in initModle on every view creation.
	 */
	AmountRange amountRange;

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.quetionboss_three, null);

		initModle();

		findViews(view);

		scheduleInit();

		bindListener(view);
		return view;
	}

	/**
	 * Posts message 0 to a new BossThreeSizeHandler after 50 ms, so it is handled after
	 * onCreateView has returned and the view tree exists.
	 */
	private void scheduleInit() {
		BossThreeSizeHandler bossThreeSizeHandler = new BossThreeSizeHandler(
				this);
		bossThreeSizeHandler.sendEmptyMessageDelayed(0, 50);
	}

	private void bindListener(View view) {
		first.setOnScrollListener(new BossThreeFirstSliderListener(this));
		first.setOnScrollStateListener(new BossThreeFirstScrollListener(this));
		second.setOnScrollListener(new BossThreeSecondSliderListener(this));
		second.setOnScrollStateListener(new BossThreeSecondScrollListener(this));
		view.findViewById(R.id.back).setOnClickListener(
				new BossThreeBackClickListener(this));
		view.findViewById(R.id.next).setOnClickListener(
				new BossThreeNextClickListener(this));

	}

	private void initModle() {
		amountRange = new AmountRange();

		layoutInflater = LayoutInflater.from(getActivity());
		// 第一个ScrollView的子View
		childView = new View[92];
		// 92 rows: i*10+10 for i below 90, giving "10" to "900"; rows 90 and 91 are empty.
		for (int i = 0; i < childView.length; i++) {
			childView[i] = layoutInflater.inflate(R.layout.list_item, null);
			if (i < 90) {
				TextView textview = (TextView) childView[i]
						.findViewById(R.id.fileName);
				textview.setText(i * 10 + 10 + "");
			} else {
				TextView textView = (TextView) childView[i]
						.findViewById(R.id.fileName);
				textView.setText("");
			}
		}
		// 第二个ScrollView的子View
		childView1 = new View[32];
		// 32 rows: "10" to "300" for i below 30; rows 30 and 31 are empty.
		for (int i = 0; i < childView1.length; i++) {
			childView1[i] = layoutInflater.inflate(R.layout.list_item, null);

			if (i < 30) {
				TextView textView = (TextView) childView1[i]
						.findViewById(R.id.fileName);
				textView.setText(i * 10 + 10 + "");
			} else {
				TextView textView = (TextView) childView1[i]
						.findViewById(R.id.fileName);
				textView.setText("");
			}
		}

		// Registers the key handler under index 2. The host must be a QuetionBossActivity, or the
		// cast throws.
		registerPage();
	}

	private void findViews(View view) {
		totalTextView = (TextView) view.findViewById(R.id.total_step);
		currentTextView = (TextView) view.findViewById(R.id.current_step);
		totalTextView.setText(7 + "");
		// Marks this page as step 3 of 7.
		currentTextView.setText(3 + "");

		first = (MyScrollViewVertical) view.findViewById(R.id.first);
		layout = (LinearLayout) view.findViewById(R.id.borrow_scroll);

		for (int i = 0; i < childView.length; i++) {
			layout.addView(childView[i]);
		}

		second = (MyScrollViewVertical) view.findViewById(R.id.second);
		// layout is reused for the second container, so after findViews it refers to show_second.
		layout = (LinearLayout) view.findViewById(R.id.show_second);

		for (int i = 0; i < childView1.length; i++) {
			layout.addView(childView1[i]);
		}

		firstTextView = (TextView) view.findViewById(R.id.amount);
		secondTextView = (TextView) view.findViewById(R.id.amount_one);
	}

	private void registerPage() {
		((QuetionBossActivity) getActivity())
				.registerKeyHandler(new BossThreeKeyListener(this), 2);
	}

	/**
	 * Computes s = (int)(y / 55). For y = 300, s = 5, so row "60" turns red and the amount label
	 * is set to 5*10+10 = 60. The label is computed from s rather than read from the row, and it
	 * is found through the activity's view tree, so this fragment's view must already be attached.
	 */
	protected void onLowScroll(int y) {

		int s = (int) (y / height);
		Log.i("scroll", "滑动:" + y + ",s:" + s + ",y" + (int) (y % height)
				+ ",结果" + s);
		if (s >= 0) {
			TextView tv = (TextView) childView[s].findViewById(R.id.fileName);
			tv.setTextColor(Color.parseColor("#f25626"));
			TextView firstTextView = (TextView) getActivity().findViewById(
					R.id.amount);
			firstTextView.setText(s * 10 + 10 + "");
		}
		if (s - 1 >= 0) {
			for (int j = s - 1; j >= 0; j--) {
				TextView textView = (TextView) childView[j]
						.findViewById(R.id.fileName);
				textView.setTextColor(Color.parseColor("#000000"));
			}
		}
		if (s + 1 <= childView.length) {
			for (int j = s + 1; j < childView.length; j++) {
				TextView textView = (TextView) childView[j]
						.findViewById(R.id.fileName);
				textView.setTextColor(Color.parseColor("#000000"));
			}
		}
	}

	/**
	 * Same mapping for the second picker. y = 110 gives s = 2, so amount_one shows 30.
	 */
	protected void onHighScroll(int y) {
		int s = (int) (y / height);
		Log.i("scroll", "滑动:" + y + ",s:" + s + ",y" + (int) (y % height)
				+ ",结果" + s);
		if (s >= 0) {
			TextView tv = (TextView) childView1[s].findViewById(R.id.fileName);
			tv.setTextColor(Color.parseColor("#f62526"));
			TextView secondTextView = (TextView) getActivity().findViewById(
					R.id.amount_one);
			secondTextView.setText(s * 10 + 10 + "");
		}
		if (s - 1 >= 0) {
			for (int j = s - 1; j >= 0; j--) {
				TextView textView = (TextView) childView1[j]
						.findViewById(R.id.fileName);
				textView.setTextColor(Color.parseColor("#000000"));
			}
		}
		if (s + 1 <= childView1.length) {
			for (int j = s + 1; j < childView1.length; j++) {
				TextView textView = (TextView) childView1[j]
						.findViewById(R.id.fileName);
				textView.setTextColor(Color.parseColor("#000000"));
			}
		}
	}
}
