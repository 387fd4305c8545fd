/*
 * Shows step 2 of 7 of the business questionnaire, which asks for the company type through four
 * buttons. Each click writes a type name to the shared QuetionBossActivity.loanOffer, highlights
 * that button, sets type and shows or hides twoLayout. The back and next buttons are handled by
 * separate listener classes, and a key handler is registered with the activity.
 */
package com.brateza.loan.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.activity.QuetionBossActivity;
import com.brateza.loan.util.ButtonGroupHighlighter;

import java.util.ArrayList;
import java.util.List;

public class QuetionBossTow extends Fragment implements View.OnClickListener {

	private Button getiButton;
	private Button minyingButton;
	private Button guoyouButton;
	private Button waiziButton;
	private ButtonGroupHighlighter highlighter;
	private TextView totalTextView;
	private TextView currentTextView;
	boolean answered;
	/**
	 * 0 for the first button, which hides twoLayout; 1 for the other three, which show it.
	 */
	int type;
	EditText input;
	private LinearLayout layout;
	private LinearLayout twoLayout;
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.quetionboss_two, null);
		this.rootView = view;
		initPage();

		findViews(view);

		initGroup();

		bindListener(view);
		// Starts with the first company type selected, so the company type and the score of 100
		// are set before any tap. It runs after initGroup and bindListener, because onClick uses
		// highlighter.
		this.onClick(view.findViewById(R.id.g_geti));
		
		return view;
	}

	private void initGroup() {
		List<View> views = new ArrayList<View>();
		views.add(getiButton);
		views.add(minyingButton);
		views.add(guoyouButton);
		views.add(waiziButton);
		highlighter = new ButtonGroupHighlighter(views);

	}

	private void bindListener(View view) {
		view.findViewById(R.id.boss_two_back).setOnClickListener(
				new BossTowBackClickListener(this));
		view.findViewById(R.id.boss_two_next).setOnClickListener(
				new BossTowNextClickListener(this));
		getiButton.setOnClickListener(this);
		minyingButton.setOnClickListener(this);
		guoyouButton.setOnClickListener(this);
		waiziButton.setOnClickListener(this);

	}

	private void initPage() {
		// 注册键盘监听
		registerPage();
	}

	private void findViews(View view) {
		// Reads through rootView rather than the parameter, so onCreateView must set rootView
		// before calling findViews.
		layout = (LinearLayout) rootView.findViewById(R.id.two_fragment);
		input = (EditText) rootView.findViewById(R.id.two_amount);
		// Puts the cursor after any text already in the amount field.
		input.setSelection(input.getText().toString().length());

		getiButton = (Button) rootView.findViewById(R.id.g_geti);
		minyingButton = (Button) rootView.findViewById(R.id.g_mingn);
		guoyouButton = (Button) rootView.findViewById(R.id.g_guoyou);
		waiziButton = (Button) rootView.findViewById(R.id.g_waizi);

		totalTextView = (TextView) rootView.findViewById(R.id.total_step);
		currentTextView = (TextView) rootView.findViewById(R.id.current_step);
		// Marks this page as step 2 of 7.
		totalTextView.setText(7 + "");

		twoLayout = (LinearLayout) rootView.findViewById(R.id.two_step);

		currentTextView.setText(2 + "");

	}

	/**
	 * Registers the key handler under index 1. The host must be a QuetionBossActivity, or the cast
	 * throws.
	 */
	private void registerPage() {
		((QuetionBossActivity) getActivity())
				.registerKeyHandler(new BossTowKeyListener(this), 1);
	}

	/**
	 * Only the first branch sets a type score (100); the other branches leave any earlier score on
	 * loanOffer unchanged. INVISIBLE keeps twoLayout's space in the layout, unlike GONE.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.g_geti:
			QuetionBossActivity.loanOffer.setCompanyType("个体工商户");
			highlighter.highlight(0);
			QuetionBossActivity.loanOffer.setTypeScore(100);
			twoLayout.setVisibility(View.INVISIBLE);
			type = 0;
			break;
		case R.id.g_mingn:
			QuetionBossActivity.loanOffer.setCompanyType("民营企业");
			highlighter.highlight(1);
			twoLayout.setVisibility(View.VISIBLE);
			type = 1;
			break;
		case R.id.g_guoyou:
			QuetionBossActivity.loanOffer.setCompanyType("国有企业");
			highlighter.highlight(2);
			twoLayout.setVisibility(View.VISIBLE);
			type = 1;
			break;
		case R.id.g_waizi:
			type = 1;
			answered = true;
			QuetionBossActivity.loanOffer.setCompanyType("外资企业");
			highlighter.highlight(3);
			twoLayout.setVisibility(View.VISIBLE);
			break;

		}
		// Set after the switch, so any click, including one with an id not listed, marks the
		// question answered.
		answered = true;
	}
}
