/*
 * Fourth step of the six-step employee questionnaire: four option buttons, three of which reveal
 * an amount field, feed a CreditScore that is stored on the activity's shared loanOffer.
 * onCreateView builds the views, then the selectors, then the listeners, in that order. It then
 * simulates a click on the first option, so a choice is set from the start. Continue reads the
 * amount for the selected option and moves the pager to item 4, and back goes to item 2.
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
import com.brateza.loan.activity.QuetionEmployeeActivity;
import com.brateza.loan.model2.CreditScore;
import com.brateza.loan.util.ButtonGroupHighlighter;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ExclusiveViewSwitcher;
import com.brateza.loan.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own View.OnClickListener, so one onClick switch on view id handles the option
 * buttons, back and continue.
 */
public class QuetionEmployeeFour extends Fragment implements View.OnClickListener {
	private View rootView;
	private ButtonGroupHighlighter optionSelector;
	private int selectedOption; // index of the chosen option; options 1-3 come with an amount field
	private ExclusiveViewSwitcher layoutSelector;
	private CreditScore creditScore;
	private EditText amountEdit1, amountEdit2, amountEdit3;
	private TextView currentStep, totalSteps;
	private Button optionButton1, optionButton2, optionButton3, optionButton4;
	private LinearLayout optionLayout1, optionLayout2, optionLayout3;

	/**
	 * Must run after initViews, because it sets listeners on the buttons that method looks up.
	 */
	private void bindClickListeners() {
		rootView.findViewById(R.id.img_continue).setOnClickListener(this);
		rootView.findViewById(R.id.img_back).setOnClickListener(this);
		optionButton1.setOnClickListener(this);
		optionButton2.setOnClickListener(this);
		optionButton3.setOnClickListener(this);
		optionButton4.setOnClickListener(this);
	}

	/**
	 * Also writes the step counter as 4 of 6 and registers the back-key handler with the activity
	 * under index 3.
	 */
	private void initViews() {
		optionButton1 = (Button) rootView
				.findViewById(R.id.summary_quetion_tow_button1_id);
		optionButton2 = (Button) rootView
				.findViewById(R.id.summary_quetion_tow_button2_id);
		optionButton3 = (Button) rootView
				.findViewById(R.id.summary_quetion_tow_button3_id);
		optionButton4 = (Button) rootView
				.findViewById(R.id.summary_quetion_tow_button4_id);

		optionLayout1 = (LinearLayout) rootView
				.findViewById(R.id.summary_quetion_four_layout1);
		optionLayout2 = (LinearLayout) rootView
				.findViewById(R.id.summary_quetion_four_layout2);
		optionLayout3 = (LinearLayout) rootView
				.findViewById(R.id.summary_quetion_four_layout3);

		amountEdit1 = (EditText) rootView
				.findViewById(R.id.summary_quetion_four_edit1);
		amountEdit2 = (EditText) rootView
				.findViewById(R.id.summary_quetion_four_edit2);
		amountEdit3 = (EditText) rootView
				.findViewById(R.id.summary_quetion_four_edit3);

		currentStep = (TextView) rootView.findViewById(R.id.current);
		totalSteps = (TextView) rootView.findViewById(R.id.total);
		totalSteps.setText("6");
		currentStep.setText("4");
		((QuetionEmployeeActivity) getActivity()).registerKeyHandler(
				new EmployeeFourKeyListener(this), 3);
	}

	/**
	 * Set by any option click and never cleared here; the simulated click in onCreateView makes it
	 * true from the start.
	 */
	private boolean hasSelection;

	/**
	 * Option index i belongs to button i+1, and layout j belongs to option j+1; option 0 has no
	 * layout, which is why onClick passes showOnly an index one lower than the option.
	 */
	private void initSelectors() {
		creditScore = new CreditScore();
		List<Button> options = new ArrayList<Button>();
		options.add(optionButton1);
		options.add(optionButton2);
		options.add(optionButton3);
		options.add(optionButton4);
		optionSelector = new ButtonGroupHighlighter(options);

		List<View> layouts = new ArrayList<View>();
		layouts.add(optionLayout1);
		layouts.add(optionLayout2);
		layouts.add(optionLayout3);
		layoutSelector = new ExclusiveViewSwitcher(layouts);
	}

	// Returns -1 when the chosen option's amount field is empty.
	private int readAmount() {
		int amount = 0;
		// Option 0 falls to default and yields 0 without reading any field; options 1 to 3 read
		// amountEdit1 to amountEdit3.
		switch (selectedOption) {
		case 1:
			if (TextUtils.isEmpty(amountEdit1.getText().toString())) {
				ToastHelper.showShort("不能为空");
				return -1;
			} else {
				amount = Integer.parseInt(amountEdit1.getText().toString());
			}
			break;
		case 2:
			if (TextUtils.isEmpty(amountEdit2.getText().toString())) {
				ToastHelper.showShort("不能为空");
				return -1;
			} else {
				amount = Integer.parseInt(amountEdit2.getText().toString());
			}
			break;
		case 3:
			if (TextUtils.isEmpty(amountEdit3.getText().toString())) {
				ToastHelper.showShort("不能为空");
				return -1;
			} else {
				amount = Integer.parseInt(amountEdit3.getText().toString());
			}
			break;

		default:
			break;
		}
		DebugLog.log("" + amount + "公积金");
		return amount;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Option 0 hides every amount layout; readAmount returns 0 for it.
		case R.id.summary_quetion_tow_button1_id: {
			hasSelection = true;
			layoutSelector.hideAll();
			optionSelector.highlight(0);
			selectedOption = 0;
			break;
		}
		case R.id.summary_quetion_tow_button2_id: {
			hasSelection = true;
			// Option 1 shows layout index 0, which is optionLayout1 holding amountEdit1.
			layoutSelector.showOnly(0);
			optionSelector.highlight(1);
			selectedOption = 1;
			break;
		}
		case R.id.summary_quetion_tow_button3_id: {
			hasSelection = true;
			layoutSelector.showOnly(1);
			optionSelector.highlight(2);
			selectedOption = 2;
			break;
		}
		case R.id.summary_quetion_tow_button4_id: {
			hasSelection = true;
			layoutSelector.showOnly(2);
			optionSelector.highlight(3);
			selectedOption = 3;
			break;
		}
		case R.id.img_back: {
			QuetionEmployeeActivity.viewPager.setCurrentItem(2);
			break;
		}
		case R.id.img_continue: {
			if (hasSelection) {
				// readAmount runs twice, and the second run parses the field again for setScore;
				// an empty field shows one toast and stops before the pager moves. For example,
				// option 2 with "800" sets score 800 and goes to item 4.
				if (readAmount() != -1) {
					creditScore.setScore(readAmount());
					QuetionEmployeeActivity.loanOffer.setCreditScore(creditScore);
					QuetionEmployeeActivity.viewPager.setCurrentItem(4);
				}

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
		// Inflated with a null parent, so no container supplies layout parameters for the root
		// view.
		rootView = inflater.inflate(R.layout.summary_quetion_four, null);
		initViews();
		initSelectors();
		bindClickListeners();
		// Simulates a tap on the first option after setup, so the page opens with option 0
		// highlighted and hasSelection already true.
		onClick(rootView.findViewById(R.id.summary_quetion_tow_button1_id));
		DebugLog.log("f4");
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		amountEdit1.setSelection(amountEdit1.getText().length());
		amountEdit2.setSelection(amountEdit2.getText().length());
		amountEdit3.setSelection(amountEdit3.getText().length());

	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
