/*
 * Fifth page of the boss questionnaire, which asks for a month count and stores it in the shared
 * loanOffer before moving to page index 5. Its key handler is registered for page index 4.
 * showFormStep gives the back key its behaviour: clear the field first, then return to page index
 * 3.
 */
package com.brateza.loan.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.activity.QuetionBossActivity;
import com.brateza.loan.util.ToastHelper;

/**
 * Step 5 of 7: the loan term in months, which calculateInterest takes from the rate field.
 */
public class QuesionBossNewAdd extends Fragment implements View.OnClickListener {

	EditText monthInput;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.question_new_add, null);
		monthInput = (EditText) rootView.findViewById(R.id.new_add_month);
		((TextView) rootView.findViewById(R.id.current_step)).setText("5");
		((TextView) rootView.findViewById(R.id.total_step)).setText("7");
		rootView.findViewById(R.id.new_add_back).setOnClickListener(this);
		rootView.findViewById(R.id.new_add_next).setOnClickListener(this);
		((QuetionBossActivity) getActivity()).registerKeyHandler(new NewAddKeyListener(this), 4);
		return rootView;
	}

	/** Clears an answer being typed; with none, goes back to the previous page. */
	void showFormStep() {
		if (monthInput.getText().length() > 0)
			monthInput.setText("");
		else
			QuetionBossActivity.viewPager.setCurrentItem(3);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.new_add_back) {
			QuetionBossActivity.viewPager.setCurrentItem(3);
		} else if (TextUtils.isEmpty(monthInput.getText()) || Integer.parseInt(monthInput.getText().toString()) <= 0) {
			ToastHelper.showShort("请完善您提供的信息");
		} else {
			QuetionBossActivity.loanOffer.setLoanMonths(Integer.parseInt(monthInput.getText().toString()));
			QuetionBossActivity.viewPager.setCurrentItem(5);
		}
	}
}
