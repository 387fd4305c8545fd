/*
 * Third step of the employee questionnaire: seven option buttons each store a company type string
 * on the activity's shared loanOffer and highlight themselves through a ButtonGroupHighlighter.
 * All clicks go through one onClick: back moves the pager to item 1, and continue moves it to item
 * 3 once an option is chosen. onCreateView simulates a tap on the first option, so a company type
 * is set as soon as the page is created.
 */
package com.brateza.loan.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.activity.QuetionEmployeeActivity;
import com.brateza.loan.util.ButtonGroupHighlighter;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for its own buttons and dispatches on view id.
 */
public class QuetionEmployeeThree extends Fragment implements View.OnClickListener {
	private View rootView;
	private Button optionButton1, optionButton2, optionButton3, optionButton4,
			optionButton5, optionButton6, optionButton7;
	private ButtonGroupHighlighter optionSelector;
	private TextView currentStep, totalSteps;
	/**
	 * Package-private flag, set by any option tap and never cleared here.
	 */
	boolean hasSelection;

	private void bindClickListeners() {
		rootView.findViewById(R.id.img_continue).setOnClickListener(this);
		rootView.findViewById(R.id.img_back).setOnClickListener(this);
		optionButton1.setOnClickListener(this);
		optionButton2.setOnClickListener(this);
		optionButton3.setOnClickListener(this);
		optionButton4.setOnClickListener(this);
		optionButton5.setOnClickListener(this);
		optionButton6.setOnClickListener(this);
		optionButton7.setOnClickListener(this);
	}

	/**
	 * Also sets the step counter to 3 of 6 and registers the back-key handler with the activity
	 * under index 2.
	 */
	private void initViews() {
		optionButton1 = (Button) rootView
				.findViewById(R.id.summary_quetion_three_button1_id);
		optionButton2 = (Button) rootView
				.findViewById(R.id.summary_quetion_three_button2_id);
		optionButton3 = (Button) rootView
				.findViewById(R.id.summary_quetion_three_button3_id);
		optionButton4 = (Button) rootView
				.findViewById(R.id.summary_quetion_three_button4_id);
		optionButton5 = (Button) rootView
				.findViewById(R.id.summary_quetion_three_button5_id);
		optionButton6 = (Button) rootView
				.findViewById(R.id.summary_quetion_three_button6_id);
		optionButton7 = (Button) rootView
				.findViewById(R.id.summary_quetion_three_button7_id);
		currentStep = (TextView) rootView.findViewById(R.id.current);
		totalSteps = (TextView) rootView.findViewById(R.id.total);
		totalSteps.setText("6");
		currentStep.setText("3");
		((QuetionEmployeeActivity) getActivity()).registerKeyHandler(
				new QuetionEmployeeThreeBackKeyListener(this), 2);
	}

	/**
	 * List order fixes the highlight index, from button1 at 0 to button7 at 6, matching the
	 * indices used in onClick.
	 */
	private void initSelector() {
		List<Button> options = new ArrayList<Button>();
		options.add(optionButton1);
		options.add(optionButton2);
		options.add(optionButton3);
		options.add(optionButton4);
		options.add(optionButton5);
		options.add(optionButton6);
		options.add(optionButton7);
		optionSelector = new ButtonGroupHighlighter(options);
	}

	@Override
	public void onClick(View view) {
		// Each option writes loanOffer at once, so the last tapped option wins even if the user
		// then goes back without continuing.
		switch (view.getId()) {
		case R.id.summary_quetion_three_button1_id: {
			hasSelection = true;
			optionSelector.highlight(0);
			QuetionEmployeeActivity.loanOffer.setCompanyType("个体工商户");
			break;
		}
		case R.id.summary_quetion_three_button2_id: {
			hasSelection = true;
			QuetionEmployeeActivity.loanOffer.setCompanyType("民营企业");
			optionSelector.highlight(1);
			break;
		}
		case R.id.summary_quetion_three_button3_id: {
			hasSelection = true;
			QuetionEmployeeActivity.loanOffer.setCompanyType("国有企业");
			optionSelector.highlight(2);
			break;
		}
		case R.id.summary_quetion_three_button4_id: {
			hasSelection = true;
			QuetionEmployeeActivity.loanOffer.setCompanyType("外资企业");
			optionSelector.highlight(3);
			break;
		}
		case R.id.summary_quetion_three_button5_id: {
			hasSelection = true;
			QuetionEmployeeActivity.loanOffer.setCompanyType("上市公司");
			optionSelector.highlight(4);
			break;
		}
		case R.id.summary_quetion_three_button6_id: {
			hasSelection = true;
			QuetionEmployeeActivity.loanOffer.setCompanyType("政府部门");
			optionSelector.highlight(5);
			break;
		}
		case R.id.summary_quetion_three_button7_id: {
			hasSelection = true;
			QuetionEmployeeActivity.loanOffer.setCompanyType("世界500强");
			optionSelector.highlight(6);
			break;
		}
		case R.id.img_back: {
			QuetionEmployeeActivity.viewPager.setCurrentItem(1);
			break;
		}
		case R.id.img_continue: {
			// Continue adds nothing to loanOffer, because the company type was stored when the
			// option was tapped.
			if (hasSelection) {
				QuetionEmployeeActivity.viewPager.setCurrentItem(3);
			} else {
				ToastHelper.showShort("请完善您提供的信息");
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The simulated click below calls optionSelector.highlight, so it must come after
		// initSelector, which in turn needs the buttons from initViews.
		rootView = inflater.inflate(R.layout.summary_quetion_three, null);
		initViews();
		initSelector();
		bindClickListeners();
		// Preselects the first type, so hasSelection starts true and loanOffer already holds a
		// company type.
		onClick(rootView.findViewById(R.id.summary_quetion_three_button1_id));
		DebugLog.log("f3");
		return rootView;
	}
}
