/*
 * Runs the employee questionnaire as six fragment pages in a ViewPager that share one
 * BusinessLoanOffer through static fields. Each page registers a key handler under its own index,
 * the pager listener keeps currentPage, and onKeyDown sends every key to the handler of the page
 * on screen. The fragments move between pages by calling setCurrentItem on the static pager.
 */
package com.brateza.loan.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.adapter.QuetionFragmentAdapter;
import com.brateza.loan.fragment.QuestionEmployeeNewAdd;
import com.brateza.loan.fragment.QuetionEmployeeFive;
import com.brateza.loan.fragment.QuetionEmployeeFour;
import com.brateza.loan.fragment.QuetionEmployeeOne;
import com.brateza.loan.fragment.QuetionEmployeeThree;
import com.brateza.loan.fragment.QuetionEmployeeTow;
import com.brateza.loan.model2.BusinessLoanOffer;
import com.brateza.loan.model2.LoanOffer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The employee's loan questionnaire: six pages in a pager, whose answers gather in loanOffer
 * for calculateLoanLimit.
 */
public class QuetionEmployeeActivity extends FragmentActivity {
	/**
	 * Static so the fragments can reach the pager and the shared answers; they belong to the most
	 * recently created instance.
	 */
	public static ViewPager viewPager;
	public static BusinessLoanOffer loanOffer;
	/**
	 * Maps a page index to its fragment's handler; a later registration for the same page replaces
	 * the earlier one.
	 */
	private final HashMap<Integer, KeyEventHandler> keyHandlers = new HashMap<Integer, KeyEventHandler>();
	int currentPage = 0;

	public void registerKeyHandler(KeyEventHandler handler, int page) {
		keyHandlers.put(page, handler);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This class extends FragmentActivity rather than BaseActivity, so it joins the
		// application's activity list itself.
		TApplication.instance.addActivity(this);
		setContentView(R.layout.form_question);
		loanOffer = new BusinessLoanOffer(new LoanOffer());
		viewPager = (ViewPager) findViewById(R.id.vp);
		// With six pages, a limit of five keeps every page alive, so no page's view is destroyed
		// and rebuilt while the user moves between them.
		viewPager.setOffscreenPageLimit(5);
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				currentPage = position;
			}
		});
		ArrayList fragments = new ArrayList();
		fragments.add(new QuetionEmployeeOne());
		fragments.add(new QuetionEmployeeTow());
		fragments.add(new QuetionEmployeeThree());
		fragments.add(new QuetionEmployeeFour());
		fragments.add(new QuestionEmployeeNewAdd());
		fragments.add(new QuetionEmployeeFive());
		viewPager.setAdapter(new QuetionFragmentAdapter(getSupportFragmentManager(), fragments));
		viewPager.setCurrentItem(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A page with no registered handler gets nothing, yet the key is still consumed; because
		// true is always returned, even Back never finishes the activity by default.
		KeyEventHandler handler = keyHandlers.get(currentPage);
		if (handler != null)
			handler.dispatchKey(keyCode, event);
		return true;
	}
}
