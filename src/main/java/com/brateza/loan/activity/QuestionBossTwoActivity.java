/*
 * Shows the boss_two layout and attaches one click listener to boss_two_up and another to
 * boss_two_next.
 */
package com.brateza.loan.activity;

import android.os.Bundle;

import com.brateza.loan.R;

public class QuestionBossTwoActivity extends BaseActivity {
	private void bindListeners() {
		this.findViewById(R.id.boss_two_up).setOnClickListener(new QuestionBossTwoClickListener(this));
		this.findViewById(R.id.boss_two_next).setOnClickListener(new QuestionBossTwoNextListener(this));
	}

	private void setupData() {
		
	}

	private void setupViews() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.boss_two);
		this.setupData();
		this.setupViews();
		this.bindListeners();
	}
}
