/*
 * Runs the sixth of seven survey steps, where the user either declines rates or sets two values on
 * vertical scales. onCreateView inflates the scale rows, binds views, sets defaults and listeners,
 * then simulates a tap on option one, so the page opens with zero rates already written to the
 * activity's shared loanOffer. Choosing option two opens the detail panels. onFirstScroll and
 * onSecondScroll then map a vertical offset to a row, highlight it and copy its label into the
 * matching value text, which submitSelection later parses. showSummary folds the panels back and,
 * depending on returnFlag, either turns the pager or stays on this page.
 */
package com.brateza.loan.fragment;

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
import com.brateza.loan.model2.RateInfo;
import com.brateza.loan.util.ButtonGroupHighlighter;
import com.brateza.loan.widget.MyScrollViewVertical;

import java.util.ArrayList;
import java.util.List;

public class QuetionBossFive extends Fragment implements View.OnClickListener
{
	private TextView secondValueText;
	private TextView firstValueText;
	private int firstScaleCount;
	private int secondScaleCount;
	private LinearLayout firstContainer;
	private LayoutInflater inflater;
	View[] firstItems;
	private View[] secondItems;
	private String[] firstScaleLabels;
	private String[] secondScaleLabels;
	private MyScrollViewVertical firstScroll;
	private MyScrollViewVertical secondScroll;
	private LinearLayout secondContainer;
	float smallGap = 5.5f;
	float largeGap = 11.0f;
	/**
	 * Height of one scale row in scroll units; onFirstScroll and onSecondScroll divide the scroll
	 * offset by it to pick a row, so an offset of 120 gives row 2.
	 */
	float itemHeight = 55f;
	float endTemp = 55f * 1.5f;

	private LinearLayout summaryPanel;
	private LinearLayout detailPanelA;
	private LinearLayout detailPanelB;

	private Button optionOneButton;
	private Button optionTwoButton;

	private RateInfo rateInfo;

	/**
	 * Receives the single delayed message that onClick posts the first time option two is chosen
	 * after the view is built.
	 */
	private Handler delayHandler = new QuetionBossFiveHeightHandler(this);

	private ButtonGroupHighlighter buttonSelector;

	private TextView stepCountText;
	private TextView stepUnitText;

	/**
	 * 0 means option one (no rates) and 1 means option two (values read from the scales);
	 * submitSelection acts only on these two values.
	 */
	private int selectedOption;

	/**
	 * Must run after bindViews: it wraps the option buttons in a highlighter, option one at index
	 * 0 and option two at index 1, and writes the first label of each scale ("1" and "5") as
	 * starting values so submitSelection can parse them before any scroll.
	 */
	private void initDefaults()
	{
		List<View> options = new ArrayList<View>();
		rateInfo = new RateInfo();

		options.add(this.optionOneButton);
		options.add(this.optionTwoButton);
		buttonSelector = new ButtonGroupHighlighter(options);

		firstValueText.setText("1");
		secondValueText.setText("5");
	}

	/**
	 * 设置两个滚动条的监听和按钮的点击监听
	 */
	private void bindListeners(View rootView)
	{
		firstScroll.setOnScrollListener(new QuetionBossFivePageListener(this));
		firstScroll.setOnScrollStateListener(new QuetionBossFiveFirstScrollListener(this));
		secondScroll.setOnScrollListener(new QuetionBossFiveSecondPageListener(this));
		secondScroll.setOnScrollStateListener(new QuetionBossFiveSecondScrollListener(this));
		rootView.findViewById(R.id.next_arr).setOnClickListener(new QuetionBossFiveNextClickListener(this));
		rootView.findViewById(R.id.close).setOnClickListener(new QuetionBossFiveSubmitClickListener(this));
		rootView.findViewById(R.id.option_one).setOnClickListener(this);
		rootView.findViewById(R.id.option_two).setOnClickListener(this);
	}

	/**
	 * Builds the labels and inflated rows for both scales and sets initPending, which arms the
	 * one-time delayed message in onClick. Rows are inflated without a parent and only attached in
	 * bindViews, so this must run first.
	 */
	private void buildScaleItems()
	{
		// 初始化
		initPending = true;
		// 第一个尺子共23项
		firstScaleCount = 23;

		// 第二个尺子共42项
		secondScaleCount = 42;
		// 两个尺子的刻度文字，最后两项为空
		firstScaleLabels = new String[firstScaleCount];
		secondScaleLabels = new String[secondScaleCount];

		for (int i = 0; i < firstScaleCount; i++)
		{
			if (i == 0)
			{
				firstScaleLabels[i] = "1";
			}
			else if (i < firstScaleCount - 2)
			{
				// Index i shows i * 5, so index 20 shows 100; index 0 is special-cased as "1", and
				// the last two rows stay blank.
				firstScaleLabels[i] = i * 5 + "";
			}
			else
			{
				firstScaleLabels[i] = "";
			}
		}

		for (int i = 0; i < secondScaleCount; i++)
		{
			if (i < secondScaleCount - 2)
			{
				// Shifted by one step: index 0 shows 5 and index 39 shows 200, with indexes 40 and
				// 41 blank.
				secondScaleLabels[i] = (5 + i * 5) + "";
			}
			else
			{
				secondScaleLabels[i] = "";
			}
		}

		inflater = LayoutInflater.from(getActivity());
		firstItems = new View[firstScaleCount];
		for (int i = 0; i < firstItems.length; i++)
		{
			firstItems[i] = inflater.inflate(R.layout.scale_item, null);
			((TextView) firstItems[i].findViewById(R.id.from_two_one_scale_item_text)).setText(firstScaleLabels[i]);
		}

		secondItems = new View[secondScaleCount];
		for (int i = 0; i < secondItems.length; i++)
		{
			secondItems[i] = inflater.inflate(R.layout.scale_item, null);
			((TextView) secondItems[i].findViewById(R.id.from_two_one_scale_item_text)).setText(secondScaleLabels[i]);
		}
		// Registers the back-key listener with the activity under slot 5; getActivity() must be a
		// QuetionBossActivity or the cast fails.
		registerCallback();
	}

	// 初始化组件
	private void bindViews(View rootView)
	{

		// 第几步
		stepCountText = (TextView) rootView.findViewById(R.id.question_count);
		// 总步骤数
		stepUnitText = (TextView) rootView.findViewById(R.id.total_step_unit);
		// Step indicator: step 6 of 7.
		stepUnitText.setText("7");
		stepCountText.setText("6");

		((TextView) rootView.findViewById(R.id.q_kthousand)).setText("千元");

		detailPanelA = (LinearLayout) rootView.findViewById(R.id.property_panel);
		detailPanelB = (LinearLayout) rootView.findViewById(R.id.panel_container);
		summaryPanel = (LinearLayout) rootView.findViewById(R.id.survey_summary_panel);

		firstScroll = (MyScrollViewVertical) rootView.findViewById(R.id.first_scroll);
		firstContainer = (LinearLayout) rootView.findViewById(R.id.first_scroll_inside);
		// Rows are added in array order, so a row's child position equals its label index, which
		// the scroll methods rely on.
		for (int i = 0; i < firstItems.length; i++)
		{
			firstContainer.addView(firstItems[i]);
		}
		secondScroll = (MyScrollViewVertical) rootView.findViewById(R.id.second_scroll);
		secondContainer = (LinearLayout) rootView.findViewById(R.id.first_scroll_inside2);
		for (int i = 0; i < secondItems.length; i++)
		{
			secondContainer.addView(secondItems[i]);
		}
		optionTwoButton = (Button) rootView.findViewById(R.id.option_two);
		optionOneButton = (Button) rootView.findViewById(R.id.option_one);
		firstValueText = (TextView) rootView.findViewById(R.id.first_price);
		secondValueText = (TextView) rootView.findViewById(R.id.second_price);

	}

	/**
	 * 保存第五题的选择
	 */
	final void submitSelection()
	{
		// Option one stores zero for both rates; option two parses the displayed values, so "10"
		// and "15" become 10.0 and 15.0. The same RateInfo instance is reused and handed to
		// loanOffer on every call.
		if (selectedOption == 0)
		{
			rateInfo.setDiscountRate(0f);
			rateInfo.setPenaltyRate(0f);
			QuetionBossActivity.loanOffer.setRateInfo(rateInfo);
		}
		else if (selectedOption == 1)
		{
			float firstValue = Float.parseFloat((firstValueText.getText().toString()));
			float secondValue = Float.parseFloat((secondValueText.getText().toString()));
			rateInfo.setDiscountRate(firstValue);
			rateInfo.setPenaltyRate(secondValue);
			QuetionBossActivity.loanOffer.setRateInfo(rateInfo);
		}
	}

	// 显示概要面板，returnFlag为0时翻到下一页
	final void showSummary()
	{
		// Folds the detail panels away, shows the summary panel and clears both button highlights.
		detailPanelA.setVisibility(View.GONE);
		detailPanelB.setVisibility(View.GONE);
		summaryPanel.setVisibility(View.VISIBLE);
		buttonSelector.resetAll();
		// returnFlag is nonzero only when option two was the last choice. In that case this call
		// just closes the panels and clears navigating. Because the flag is reset to 0 below, the
		// next call moves the pager to page index 4.
		if (returnFlag == 0)
		{
			QuetionBossActivity.viewPager.setCurrentItem(4);
		}
		else
		{
			navigating = false;
		}
		returnFlag = 0;
	}

	private void registerCallback()
	{
		((QuetionBossActivity) getActivity()).registerKeyHandler(new QuetionBossFiveBackKeyListener(this), 5);
	}

	/**
	 * Integer division picks the row: an offset of 120 / 55 gives row 2, which turns orange, and
	 * its label "10" becomes the shown value. Every other row is painted black, so only one row
	 * stays highlighted.
	 */
	protected void onFirstScroll(int y)
	{
		int s = (int) (y / itemHeight);
		Log.i("scroll", "滑动:" + y + ",s:" + s + ",y" + (int) (y % itemHeight) + ",结果" + s);

		if (s >= 0)
		{
			((TextView) firstItems[s].findViewById(R.id.from_two_one_scale_item_text)).setTextColor(Color.parseColor("#f25626"));
			firstValueText.setText(firstScaleLabels[s] + "");
		}
		if ((s - 1) >= 0)
		{
			for (int i = (s - 1); i >= 0; i--)
			{
				((TextView) firstItems[i].findViewById(R.id.from_two_one_scale_item_text)).setTextColor(Color.parseColor("#000000"));
			}
		}
		if ((s + 1) <= firstItems.length)
		{

			for (int i = s + 1; i < firstItems.length; i++)
			{
				((TextView) firstItems[i].findViewById(R.id.from_two_one_scale_item_text)).setTextColor(Color.parseColor("#000000"));
			}
		}

	}

	/**
	 * Same mapping for the second scale, with its own highlight colour: an offset of 120 selects
	 * row 2, label "15".
	 */
	protected void onSecondScroll(int y)
	{
		int s = (int) (y / itemHeight);
		Log.i("scroll", "滑动:" + y + ",s:" + s + ",y" + (int) (y % itemHeight) + ",结果" + s);
		if (s >= 0)
		{
			((TextView) secondItems[s].findViewById(R.id.from_two_one_scale_item_text)).setTextColor(Color.parseColor("#f62526"));
			secondValueText.setText(secondScaleLabels[s] + "");
		}
		if ((s - 1) >= 0)
		{

			for (int i = (s - 1); i >= 0; i--)
			{
				((TextView) secondItems[i].findViewById(R.id.from_two_one_scale_item_text)).setTextColor(Color.parseColor("#000000"));
			}
		}

		if ((s + 1) <= secondItems.length)
		{

			for (int i = s + 1; i < secondItems.length; i++)
			{
				((TextView) secondItems[i].findViewById(R.id.from_two_one_scale_item_text)).setTextColor(Color.parseColor("#000000"));
			}
		}

	}

	/**
	 * Set whenever either option is tapped and cleared by showSummary when it stays on the page;
	 * it has package access, so other classes in this package can read it.
	 */
	boolean navigating;

	/**
	 * Nonzero only after an option-two tap; tells showSummary whether to leave the page.
	 */
	private int returnFlag = 0;

	private boolean initPending;

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		// Submits immediately, so the zero rates reach loanOffer without a separate confirm step.
		case R.id.option_one:
			navigating = true;
			selectedOption = 0;
			buttonSelector.highlight(0);
			returnFlag = 0;
			submitSelection();
			break;
		case R.id.option_two:
			navigating = true;
			selectedOption = 1;
			detailPanelA.setVisibility(View.VISIBLE);
			detailPanelB.setVisibility(View.VISIBLE);
			summaryPanel.setVisibility(View.GONE);
			buttonSelector.highlight(1);
			// Only the comparison with 0 in showSummary matters, so any nonzero value works here.
			returnFlag = 1000000;
			// Only the first option-two tap after buildScaleItems posts the message, 50 ms later,
			// to delayHandler.
			if (initPending)
			{
				initPending = false;
				delayHandler.sendEmptyMessageDelayed(0, 50);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The order matters. Rows must exist before bindViews attaches them, and views before
		// initDefaults uses them. The highlighter must exist before the simulated option-one tap,
		// which stores zero rates as the default.
		View rootView = inflater.inflate(R.layout.five, null);
		buildScaleItems();
		bindViews(rootView);
		initDefaults();
		bindListeners(rootView);
		onClick(rootView.findViewById(R.id.option_one));
		return rootView;
	}
}
