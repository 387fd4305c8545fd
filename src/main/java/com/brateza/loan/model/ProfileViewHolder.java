package com.brateza.loan.model;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ProfileViewHolder {

	public LinearLayout layoutOne;
	public LinearLayout layoutTwo;
	public LinearLayout layoutThree;
	public LinearLayout layoutFour;
	public LinearLayout layoutFive;
	public LinearLayout layoutSix;
	public ImageView iconOne;
	public ImageView iconTwo;
	public TextView textOne;
	public TextView textTwo;
	public ImageView iconThree;
}
