/*
 * Lets the user pick a loan amount and a term, then passes both to QuickLoanNextActivity. Two seek
 * bars share one QuickLoanSeekBarListener, and the term can also be chosen from a dialog of six
 * option rows. The dialog is built on first use, and its rows get the click and touch listeners
 * that work with findOptionIndex and setTermProgress. On Next, the displayed texts lose their
 * units and travel as the extras "money" and "term".
 */
package com.brateza.loan.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brateza.loan.R;

/**
 * 快速贷款：用滑块选金额（1到10万）和期限（3到36个月），期限也可在对话框里选，然后填写联系方式。
 */
public class QuickLoanActivity extends BaseActivity implements OnClickListener {

	/**
	 * Dialog row ids; each row's position in this array is the index findOptionIndex returns for
	 * that row.
	 */
	private static final int[] OPTION_IDS = { R.id.quick_loan_dialog_3, R.id.quick_loan_dialog_6,
			R.id.quick_loan_dialog_12, R.id.quick_loan_dialog_18, R.id.quick_loan_dialog_24, R.id.quick_loan_dialog_36 };

	EditText moneyEdit;
	TextView termText;
	Dialog dialog;
	/**
	 * Filled only when the dialog is first built; until then every slot is null.
	 */
	LinearLayout[] optionLayouts = new LinearLayout[6];
	private SeekBar moneyBar, termBar;

	/** Index into optionLayouts; the view must be one of the options. */
	static int findOptionIndex(QuickLoanActivity activity, View view) {
		// Compares identity, not equality; a view outside the dialog, or any view before the
		// dialog exists, gives -1.
		for (int i = 0; i < activity.optionLayouts.length; i++)
			if (activity.optionLayouts[i] == view)
				return i;
		return -1;
	}

	/** Moves the term seek bar to the first of the six steps of term index idx. */
	static void setTermProgress(QuickLoanActivity activity, int idx) {
		// Index 2, for example, sets progress 12.
		activity.termBar.setProgress(idx * 6);
	}

	void clearFocusFor(EditText edit) {
		edit.clearFocus();
	}

	void hideKeyboard(EditText edit) {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quick_loan);
		moneyEdit = (EditText) findViewById(R.id.quick_loan_et_money);
		termText = (TextView) findViewById(R.id.quick_loan_et_qixian);
		moneyBar = (SeekBar) findViewById(R.id.quick_loan_seekbar_money);
		termBar = (SeekBar) findViewById(R.id.quick_loan_seekbar_qixian);
		SeekBar.OnSeekBarChangeListener barListener = new QuickLoanSeekBarListener(this);
		moneyBar.setOnSeekBarChangeListener(barListener);
		termBar.setOnSeekBarChangeListener(barListener);
		moneyEdit.setText("1万");
		termText.setText("3个月");
		findViewById(R.id.activity_quick_loan_back).setOnClickListener(this);
		findViewById(R.id.quick_loan_linear_qixian).setOnClickListener(this);
		findViewById(R.id.activity_quick_loan_next).setOnClickListener(this);
	}

	private void showTermDialog() {
		// The dialog and its rows are built once and reused on later calls.
		if (dialog == null) {
			dialog = new AlertDialog.Builder(this).create();
			// Shown first so that the dialog's window is set up before the content below replaces
			// it.
			dialog.show();
			View content = View.inflate(this, R.layout.dialog_quick_loan_month, null);
			dialog.getWindow().setContentView(content);
			OnClickListener clickListener = new QuickLoanTermClickListener(this);
			View.OnTouchListener touchListener = new QuickLoanTouchHighlightListener(this);
			for (int i = 0; i < OPTION_IDS.length; i++) {
				optionLayouts[i] = (LinearLayout) content.findViewById(OPTION_IDS[i]);
				optionLayouts[i].setOnClickListener(clickListener);
				optionLayouts[i].setOnTouchListener(touchListener);
			}
		}
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_quick_loan_back:
			finish();
			break;
		case R.id.quick_loan_linear_qixian:
			showTermDialog();
			break;
		case R.id.activity_quick_loan_next:
			Intent intent = new Intent(this, QuickLoanNextActivity.class);
			String money = moneyEdit.getText().toString();
			String term = termText.getText().toString();
			// The defaults "1万" and "3个月", for example, go out as "1" and "3";
			// QuickLoanNextActivity adds the units back for display.
			intent.putExtra("money", money.replace("万", ""));
			intent.putExtra("term", term.replace("个月", ""));
			startActivity(intent);
			break;
		}
	}
}
