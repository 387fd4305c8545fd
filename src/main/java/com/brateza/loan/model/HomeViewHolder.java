/*
 * Holds references to the home screen's views as public fields so they can be looked up once and
 * reused: section layouts, two count labels, a title and a ViewPager.
 */
package com.brateza.loan.model;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HomeViewHolder {

	public LinearLayout knownLoanLayout;
	public LinearLayout loanProcessLayout;
	public LinearLayout quickLoanLayout;
	public LinearLayout calculatorLayout;
	public LinearLayout menuLayout;
	public LinearLayout cityLayout;

	public TextView bankCountText;
	public TextView successCountText;
	public TextView titleText;
	public ViewPager pager;

}
