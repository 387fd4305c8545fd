/*
 * Runs the fourth of seven survey steps, a small branching form about whether and how the user
 * holds a house. Taps on the type buttons, the skip and next buttons and the three tenure buttons
 * switch which of four panels is visible through an ExclusiveViewSwitcher. Each tap also sets two
 * pieces of state: mode, which picks the validation that save applies, and canProceed, which gates
 * saving at all. Save checks the required text inputs, stores either the SupplyTerm or null on the
 * activity's shared loanOffer, and turns the pager to index 4. Back first rewinds to the first
 * panel and leaves the page, to index 2, only on a second consecutive back.
 */
package com.brateza.loan.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.activity.QuetionBossActivity;
import com.brateza.loan.model2.SupplyTerm;
import com.brateza.loan.util.ButtonGroupHighlighter;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ExclusiveViewSwitcher;
import com.brateza.loan.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class QuetionBossFour extends Fragment implements View.OnClickListener
{
	private Button typeOneButton;
	private Button typeTwoButton;
	private Button typeThreeButton;

	private EditText houseAreaInput;
	private EditText loanAmountInput;
	private EditText monthlyInput;

	private LinearLayout panelA;
	private LinearLayout panelB;
	private LinearLayout panelC;
	private LinearLayout panelD;
	/* 第几项和共有项 */
	private TextView stepLabel;
	private TextView monthsLabel;

	private Button houseStatusButtonA;
	private Button houseStatusButtonB;
	private Button tenureButton;

	/**
	 * False whenever the current panel still needs a choice; save then only shows the prompt
	 * toast.
	 */
	private boolean canProceed;

	private Button skipButton;

	private Button nextButton;

	private Button summaryView;

	private ExclusiveViewSwitcher panelSwitcher;

	/**
	 * Places the caret after any existing text in each of the three inputs; called whenever a
	 * panel with inputs opens and on resume.
	 */
	private void moveCursorsToEnd()
	{
		houseAreaInput.setSelection(houseAreaInput.getText().length());
		loanAmountInput.setSelection(loanAmountInput.getText().length());
		monthlyInput.setSelection(monthlyInput.getText().length());
	}

	// 得到所有组件
	private void bindViews()
	{
		// Reads the rootView field, so onCreateView must set it before calling this.
		houseAreaInput = (EditText) rootView.findViewById(R.id.survey_property_rent_four_amount_input);
		loanAmountInput = (EditText) rootView.findViewById(R.id.operate_price_amount_input);
		monthlyInput = (EditText) rootView.findViewById(R.id.operate_area_amount_input);
		stepLabel = (TextView) rootView.findViewById(R.id.question_count);
		monthsLabel = (TextView) rootView.findViewById(R.id.total_step_unit);
		// Step indicator: step 4 of 7.
		monthsLabel.setText("7");
		stepLabel.setText("4");

		typeOneButton = (Button) rootView.findViewById(R.id.q4_like_one_btn);
		typeTwoButton = (Button) rootView.findViewById(R.id.q4_like_two_btn);
		typeThreeButton = (Button) rootView.findViewById(R.id.q4_like_three_btn);

		panelA = (LinearLayout) rootView.findViewById(R.id.survey_lease_four_amount_panel);
		panelB = (LinearLayout) rootView.findViewById(R.id.survey_month_rent_four_amount_panel);
		panelC = (LinearLayout) rootView.findViewById(R.id.survey_multiple_rent_four_amount_panel);
		panelD = (LinearLayout) rootView.findViewById(R.id.question_four_panel_four);

		skipButton = (Button) rootView.findViewById(R.id.survey_year_rent_four_amount_hide_btn);
		nextButton = (Button) rootView.findViewById(R.id.survey_year_rent_four_amount_show_btn);

		summaryView = (Button) rootView.findViewById(R.id.question_four_summary);
		optionFourButton = (Button) rootView.findViewById(R.id.q4_smt1);
		optionFiveButton = (Button) rootView.findViewById(R.id.q4_smt2);
		optionSixButton = (Button) rootView.findViewById(R.id.q4_smt4);

		houseStatusButtonA = (Button) rootView.findViewById(R.id.q4_txt_one);
		houseStatusButtonB = (Button) rootView.findViewById(R.id.q4_txt_two);
		tenureButton = (Button) rootView.findViewById(R.id.fuck_fuck_four);
	}

	private Button optionFourButton;
	private Button optionFiveButton;
	private Button optionSixButton;

	private ButtonGroupHighlighter typeSelector;

	// 实例化类变量，生成SupplyTerm、ButtonGroupHighlighter和ExclusiveViewSwitcher对象
	private void createSelectors()
	{
		// A fresh SupplyTerm for each created view; save hands this instance to loanOffer when
		// housingState is 1.
		supplyTerm = new SupplyTerm();

		List<View> typeViews = new ArrayList<View>();
		typeViews.add(typeOneButton);
		typeViews.add(typeTwoButton);
		typeViews.add(typeThreeButton);
		typeSelector = new ButtonGroupHighlighter(typeViews);

		/* 第四题的四个选项卡 */
		List<View> panelTargets = new ArrayList<View>();
		// List order fixes the indexes for showOnly: panelA is 0 (type one), panelB is 1 (types
		// two and three), panelC is 2 (tenure buttons) and panelD is 3 (next button).
		panelTargets.add(panelA);
		panelTargets.add(panelB);
		panelTargets.add(panelC);
		panelTargets.add(panelD);
		this.panelSwitcher = new ExclusiveViewSwitcher(panelTargets);
	}

	private void bindListeners()
	{
		rootView.findViewById(R.id.back).setOnClickListener(this);
		rootView.findViewById(R.id.save).setOnClickListener(this);
		typeOneButton.setOnClickListener(this);
		typeTwoButton.setOnClickListener(this);
		typeThreeButton.setOnClickListener(this);
		skipButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		optionFourButton.setOnClickListener(this);
		optionFiveButton.setOnClickListener(this);
		optionSixButton.setOnClickListener(this);
	}

	private int stageIndex = 0;

	/**
	 * Resets the highlights and shows panel 0 and the question view again. If backNavigated is
	 * false, the user was inside the question, so mode and canProceed are cleared and the page
	 * stays. If it is true, the previous action was already a back, so the pager moves to index 2.
	 * Setting the flag afterwards makes the next back leave unless another click clears it; for
	 * example, tenure tap, back (rewinds), back (leaves).
	 */
	final void goBack()
	{
		typeSelector.resetAll();
		panelSwitcher.showOnly(0);
		summaryView.setVisibility(View.INVISIBLE);
		rootView.findViewById(R.id.question_four).setVisibility(View.VISIBLE);
		rootView.findViewById(R.id.question_four_container).setVisibility(View.GONE);
		DebugLog.log("back:" + backNavigated);
		if (backNavigated)
		{
			QuetionBossActivity.viewPager.setCurrentItem(2);
		}
		else
		{
			mode = NONE;
			canProceed = false;
		}
		DebugLog.log("back  ----:");
		backNavigated = true;
		DebugLog.log("------------ back -----:");
	}

	/**
	 * Registers this fragment's back-key listener with the activity under slot 3; getActivity()
	 * must be a QuetionBossActivity.
	 */
	private void registerCallback()
	{
		((QuetionBossActivity) getActivity()).registerKeyHandler(new QuetionBossFourBackKeyListener(this), 3);
	}

	/**
	 * 本次点击是否为返回按钮
	 */
	private boolean backPressed;

	/**
	 * 保存时需校验的输入：1无需校验，2校验一个输入框，3校验两个输入框
	 */
	private int mode;
	/**
	 * onClick assigns NONE, SINGLE or the literals 2 and 3, and save switches on SINGLE, 2 and 3;
	 * MULTIPLE has the same value as the literal 3.
	 */
	private final int NONE = 0;
	private final int SINGLE = 1;
	private final int MULTIPLE = 3;
	private final int CONTINUOUS = 4;
	/** 有无房子：0表示无房，1表示有房 **/
	private int housingState;
	private SupplyTerm supplyTerm;

	@Override
	public void onClick(View view)
	{
		// Cleared on every click, so only the back case keeps backNavigated set at the end of
		// onClick.
		backPressed = false;
		switch (view.getId())
		{
		case R.id.back:
			backPressed = true;
			goBack();

			break;
		case R.id.q4_like_one_btn:
			// Type one needs no input, so saving is allowed at once with housingState 0.
			mode = SINGLE;
			canProceed = true;
			typeSelector.highlight(0);
			panelSwitcher.showOnly(0);
			housingState = 0;

			stageIndex = 0;
			break;
		case R.id.q4_like_two_btn:
			// Types two and three share highlight index 1 and panel 1 and differ only in the
			// house-status label text. A further choice on that panel is needed before save is
			// enabled.
			canProceed = false;

			houseStatusButtonA.setText("本地\n有房");
			houseStatusButtonB.setText("本地\n有房");

			typeSelector.highlight(1);
			panelSwitcher.showOnly(1);
			housingState = 1;

			stageIndex = 1;

			backNavigated = false;

			break;
		case R.id.q4_like_three_btn:
			canProceed = false;

			houseStatusButtonA.setText("异地\n有房");
			houseStatusButtonB.setText("异地\n有房");

			typeSelector.highlight(1);
			panelSwitcher.showOnly(1);

			stageIndex = 1;
			housingState = 1;

			backNavigated = false;

			break;
		case R.id.survey_year_rent_four_amount_hide_btn:

			// Hides the question view and shows the container with the summary; canProceed stays
			// false until another choice.
			summaryView.setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.question_four).setVisibility(View.GONE);
			rootView.findViewById(R.id.question_four_container).setVisibility(View.VISIBLE);

			canProceed = false;

			backNavigated = false;

			break;
		case R.id.survey_year_rent_four_amount_show_btn:
			// Mode 2: save will require loanAmountInput to be filled.
			mode = 2;
			canProceed = true;
			moveCursorsToEnd();
			panelSwitcher.showOnly(3);

			stageIndex = 4;

			backNavigated = false;

			break;
		case R.id.q4_smt1:
			tenureButton.setText("未满\n六个月");
			// Mode 3, shared by all three tenure buttons: save will require both houseAreaInput
			// and monthlyInput.
			mode = 3;
			canProceed = true;
			moveCursorsToEnd();
			panelSwitcher.showOnly(2);

			stageIndex = 3;

			backNavigated = false;

			break;
		case R.id.q4_smt2:
			tenureButton.setText("已满\n六个月");
			mode = 3;
			canProceed = true;
			moveCursorsToEnd();
			panelSwitcher.showOnly(2);

			stageIndex = 3;

			backNavigated = false;

			break;
		case R.id.q4_smt4:
			tenureButton.setText("已满\n十二个月");
			mode = 3;
			canProceed = true;
			moveCursorsToEnd();
			panelSwitcher.showOnly(2);

			stageIndex = 3;

			backNavigated = false;

			break;
		// 第四部分提交按钮的处理
		case R.id.save:
			// Validates by mode. In mode 3, with houseAreaInput filled but monthlyInput empty, the
			// toast shows and onClick returns before loanOffer or the pager change. Modes other
			// than 2 and 3 pass straight through.
			if (canProceed)
			{

				String monthly = loanAmountInput.getText().toString();
				String amount = houseAreaInput.getText().toString();
				String area = monthlyInput.getText().toString();
				switch (mode)
				{
				case SINGLE:
					break;
				case 2:
					if (TextUtils.isEmpty(monthly))
					{
						ToastHelper.showShort("请完善您提供的信息");
						return;
					}
					break;
				case 3:
					if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(area))
					{
						ToastHelper.showShort("请完善您提供的信息");
						return;
					}
					break;
				default:
					break;
				}
				// 有房
				if (housingState == 1)
				{
					QuetionBossActivity.loanOffer.setSupplyTerm(supplyTerm);
				}
				// 没有房子
				else if (housingState == 0)
				{
					QuetionBossActivity.loanOffer.setSupplyTerm(null);
				}
				QuetionBossActivity.viewPager.setCurrentItem(4);
			}
			else
			{
				ToastHelper.showShort("请完善您提供的信息");
			}
			break;
		default:
			break;
		}
		// Any non-back click resets backNavigated, so the next back rewinds again instead of
		// leaving.
		if (!backPressed)
		{
			backNavigated = false;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The rootView field is set first because bindViews, bindListeners and goBack read it.
		// Views are bound before createSelectors wraps them, and the simulated type-one tap runs
		// last, so the page opens on panel 0 with save enabled and no house.
		View rootView = inflater.inflate(R.layout.four, null);
		this.rootView = rootView;
		registerCallback();
		bindViews();
		createSelectors();
		bindListeners();
		onClick(rootView.findViewById(R.id.q4_like_one_btn));
		return rootView;
	}

	private View rootView;
	/**
	 * True when the last action was a back; goBack uses it to choose between rewinding and
	 * leaving.
	 */
	private boolean backNavigated = false;

	@Override
	public void onResume()
	{
		super.onResume();
		// Restores the caret to the end of each input whenever the page resumes.
		moveCursorsToEnd();
	}
}
