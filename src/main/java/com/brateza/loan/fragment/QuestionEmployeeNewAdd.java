/*
 * Fifth page of the employee questionnaire, which reads a repaid month count, wraps it in a
 * SupplyTerm and moves to the last page. Like QuesionBossNewAdd, its key handler sits at page
 * index 4, and showFormStep clears the field before stepping back to index 3.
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
import com.brateza.loan.activity.QuetionEmployeeActivity;
import com.brateza.loan.model2.SupplyTerm;

/**
 * Step 5 of 6: how many months of a house loan have been repaid; blank means none. It becomes the
 * supply term that calculateLoanLimit reads.
 */
public class QuestionEmployeeNewAdd extends Fragment implements View.OnClickListener {

	EditText monthInput;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.question_new_add, null);
		monthInput = (EditText) rootView.findViewById(R.id.new_add_month);
		((TextView) rootView.findViewById(R.id.current_step)).setText("5");
		((TextView) rootView.findViewById(R.id.total_step)).setText("6");
		rootView.findViewById(R.id.new_add_back).setOnClickListener(this);
		rootView.findViewById(R.id.new_add_next).setOnClickListener(this);
		((QuetionEmployeeActivity) getActivity()).registerKeyHandler(new QuestionEmployeeNewAddBackKeyListener(this), 4);
		return rootView;
	}

	/** Clears an answer being typed; with none, goes back to the previous page. */
	void showFormStep() {
		if (monthInput.getText().length() > 0)
			monthInput.setText("");
		else
			QuetionEmployeeActivity.viewPager.setCurrentItem(3);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.new_add_back) {
			QuetionEmployeeActivity.viewPager.setCurrentItem(3);
			return;
		}
		// A blank field stores null, which replaces any term saved on an earlier pass.
		SupplyTerm term = null;
		if (!TextUtils.isEmpty(monthInput.getText())) {
			int months = Integer.parseInt(monthInput.getText().toString());
			term = new SupplyTerm();
			term.setMonths(months);
			// 14 gives "供满12个月", 8 gives "供满6个月", and 3 gives an empty label while keeping the 3
			// months.
			term.setLabel(months >= 12 ? "供满12个月" : months >= 6 ? "供满6个月" : "");
		}
		QuetionEmployeeActivity.loanOffer.setSupplyTerm(term);
		// Index 5 is QuetionEmployeeFive, the last of the six pages.
		QuetionEmployeeActivity.viewPager.setCurrentItem(5);
	}
}
