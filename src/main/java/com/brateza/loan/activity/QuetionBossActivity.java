/*
 * Hosts seven question fragments in a ViewPager as the loan-calculation container. viewPager and
 * loanOffer are static, so any code can reach them through the class, and each onCreate replaces
 * them. initPager must run before initFragments, because initFragments sets the adapter on
 * viewPager. Fragments register key handlers per page index. onKeyDown forwards each key to the
 * handler for currentPage, which starts at 0.
 */
package com.brateza.loan.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.adapter.QuetionFragmentAdapter;
import com.brateza.loan.fragment.QuesionBossNewAdd;
import com.brateza.loan.fragment.QuetionBossFive;
import com.brateza.loan.fragment.QuetionBossFour;
import com.brateza.loan.fragment.QuetionBossOne;
import com.brateza.loan.fragment.QuetionBossSix;
import com.brateza.loan.fragment.QuetionBossThree;
import com.brateza.loan.fragment.QuetionBossTow;
import com.brateza.loan.model2.FullLoanOffer;
import com.brateza.loan.model2.LoanOffer;
import com.brateza.loan.util.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 作为贷款计算的容器
 */
public class QuetionBossActivity extends FragmentActivity{
	public static ViewPager viewPager;
	public static FullLoanOffer loanOffer;
	private ArrayList fragments;

	private QuetionFragmentAdapter pagerAdapter;
	/**
	 * Holds the handler found for the last key event, or null.
	 */
	private KeyEventCallback keyHandler = null;
	/**
	 * Created on the first registration, so it stays null if no page registers.
	 */
	private HashMap keyHandlers = null;
	
	private void initConfig() {
		loanOffer = new FullLoanOffer(new LoanOffer());
	}

	private void initFragments() {
		fragments=new ArrayList<>();
		QuetionBossOne one=new QuetionBossOne();
		QuetionBossTow two=new QuetionBossTow();
		QuetionBossThree three=new QuetionBossThree();
		QuetionBossFour four=new QuetionBossFour();
		QuesionBossNewAdd newAdd =new QuesionBossNewAdd();
		QuetionBossFive five =new QuetionBossFive();
		QuetionBossSix  six =new QuetionBossSix();
		fragments.add(one);
		fragments.add(two);
		fragments.add(three);
		fragments.add(four);
		fragments.add(newAdd);
		fragments.add(five);
		fragments.add(six);
		pagerAdapter=new QuetionFragmentAdapter(this.getSupportFragmentManager(),fragments);
		viewPager.setAdapter(pagerAdapter);
	}
	int currentPage=0;

	private void initPager() {
		viewPager = (ViewPager) findViewById(R.id.vp);

		// A limit of 6 keeps all seven pages alive, so each fragment keeps its view while off
		// screen.
		viewPager.setOffscreenPageLimit(6);
		viewPager.setOnPageChangeListener(new QuetionBossPageChangeListener(this));
	}
	/**
	 * A second handler for the same page replaces the first. The int key is boxed to Integer,
	 * which matches the boxed currentPage used in onKeyDown.
	 */
	public void registerKeyHandler(KeyEventCallback handler, int page) {
		if (keyHandlers == null) {
			keyHandlers = new HashMap();
		}

		keyHandlers.put(page, handler);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TApplication.instance.addActivity(this);
		this.setContentView(R.layout.form_question);
		initPager();
		initConfig();

		initFragments();
		viewPager.setCurrentItem(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try {
			// With no handler registered the map is null, so this throws; the exception is
			// reported and no handler runs.
			keyHandler = (KeyEventCallback) keyHandlers.get(currentPage);
		}
		catch (Exception e) {
			keyHandler = null;
			ErrorReporter.report(this, e);
		}
		if (keyHandler != null) {
			keyHandler.handleKey(keyCode, event);
		}

		// Always returns true, so every key, Back included, is consumed here and gets no default
		// handling.
		return true;
	}

}
