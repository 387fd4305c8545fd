package com.brateza.loan.model;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HomeViewHolder {

	public LinearLayout layoutFirst;
	public LinearLayout layoutSecond;
	public LinearLayout layoutThird;
	public LinearLayout layoutFourth;
	public LinearLayout layoutFifth;
	public LinearLayout layoutSixth;

	public TextView leftText;
	public TextView rightText;
	public TextView titleText;
	public ViewPager pager;

}
