/*
 * Shows one loan topic's title and body, chosen from string resources by the "know" extra, and
 * binds the back button. Index 0, the default when the extra is missing, shows the same topic as
 * 1; values outside 0–8 show empty title and body.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.widget.CYTextView;

public class KnowLoanNextActivity extends BaseActivity {
	/**
	 * 		显示某项的借贷的数据
	 * @param know
	 */
	private void showKnowLoanInfo(int know) {
		// Example: KnownLoanActivtity sends 3, which selects the know_loan_three title and
		// content.
		Resources resources = getResources();//获取各种资源
		String title;
		String content;
		switch (know) {
		case 0:
		case 1:
			title = resources.getString(R.string.know_loan_one);
			content = resources.getString(R.string.know_loan_one_content);
			break;

		case 2:
			title = resources.getString(R.string.know_loan_two);
			content = resources.getString(R.string.know_loan_two_content);
			break;
		case 3:
			title = resources.getString(R.string.know_loan_three);
			content = resources.getString(R.string.know_loan_three_content);
			break;
		case 4:
			title = resources.getString(R.string.know_loan_four);
			content = resources.getString(R.string.know_loan_four_content);
			break;
		case 5:
			title = resources.getString(R.string.know_loan_five);
			content = resources.getString(R.string.know_loan_five_content);
			break;
		case 6:
			title = resources.getString(R.string.know_loan_six);
			content = resources.getString(R.string.know_loan_six_content);
			break;
		case 7:
			title = resources.getString(R.string.know_loan_seven);
			content = resources.getString(R.string.know_loan_seven_content);
			break;
		case 8:
			title = resources.getString(R.string.know_loan_eight);
			content = resources.getString(R.string.know_loan_eight_content);
			break;
		default:
			title = "";
			content = "";
			break;

		}
		TextView titleText = (TextView)findViewById(R.id.know_loan_next_title);
		titleText.setText(title);
		CYTextView contentText = (CYTextView)findViewById(R.id.know_loan_next_content);
		contentText.setText(content);
		// The back listener is bound after the text, on every call of this method.
		findViewById(R.id.know_loan_next_back).setOnClickListener(new KnowLoanNextClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.know_loan_next_activity);
		Intent intent = this.getIntent();
		// A missing extra gives 0, which falls through to the first topic.
		int intentResult = intent.getIntExtra("know",0);//获得字段值
		this.showKnowLoanInfo(intentResult);
	}

}
