/*
 * Two vertical number pickers: the top one holds rows 0 to 29 and the bottom one rows 0 to 39,
 * each row from layout_boss_three. onCreate must run createItems before bindViews, because
 * bindViews adds the inflated rows to their containers. It then attaches a value listener and a
 * state listener to each scroll view. onTopScrolled and onBottomScrolled turn an offset into a row
 * index. Each colors the chosen row red, shows the index in its label and turns every other row
 * black.
 */
package com.brateza.loan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.widget.MyScrollViewVertical;

public class QuestionBossThreeActivity extends BaseActivity {
	private  MyScrollViewVertical scrollTop;
	private LinearLayout topContainer;
	private  MyScrollViewVertical scrollBottom;
	private LinearLayout bottomContainer;
	private View[] topItems;
	private View[] bottomItems;
	private LayoutInflater inflater;
	private float scaleA=5.5f;
	private float scaleB=11f;
	/**
	 * Divisor that turns a scroll offset into a row index.
	 */
	private float itemSpan=55;//每一项的长度
	private float  scaleC=82.5f;
	private void bindScrollListeners(){
		this.scrollTop.setOnScrollListener(new QuestionBossThreeValueListener(this));
		this.scrollTop.setOnScrollStateListener(new QuestionBossThreeNoopListener(this));
		this.scrollBottom.setOnScrollListener(new QuestionBossThreeAltValueListener(this));
		this.scrollBottom.setOnScrollStateListener(new QuestionBossThreeAltNoopListener(this));
	}
	private void bindViews(){
		scrollTop=(MyScrollViewVertical) this.findViewById(R.id.scroll_housearea_top);
		topContainer=(LinearLayout) this.findViewById(R.id.houseArea);
		for(int i=0;i<this.topItems.length;i++){
			this.topContainer.addView(this.topItems[i]);
		}
		this.scrollBottom=(MyScrollViewVertical) this.findViewById(R.id.scroll_payarea_bottom);
		bottomContainer=(LinearLayout) this.findViewById(R.id.payArea);
		for(int i=0;i<this.bottomItems.length;i++){
			this.bottomContainer.addView(this.bottomItems[i]);
		}
	}
	private void createItems(){
		this.inflater=LayoutInflater.from(this);
		topItems=new View[30];
		for(int i=0;i<topItems.length;i++){
			topItems[i]=this.inflater.inflate(R.layout.layout_boss_three, null);
			((TextView)this.topItems[i].findViewById(R.id.textbobthree)).setText(String.valueOf(i));
		}
		bottomItems=new View[40];
		for(int i=0;i<bottomItems.length;i++){
			bottomItems[i]=this.inflater.inflate(R.layout.layout_boss_three, null);
			((TextView)this.bottomItems[i].findViewById(R.id.textbobthree)).setText(String.valueOf(i));
		}
	}
	/**
	 * Truncates instead of rounding, for example 120 / 55 gives 2. A small negative offset such as
	 * -10 also gives 0. An offset of -55 or less gives a negative index, so nothing is highlighted
	 * and all rows turn black. Offsets of 1650 or more give index 30, which is past the last row
	 * and throws.
	 */
	protected void onTopScrolled(int y) {
		int s = (int) (y / this.itemSpan);
		Log.i("scroll", "滑动:" + y + ",s:" + s + ",y" + (int) (y % this.itemSpan)
				+ ",结果" + s);
		if (s >= 0) {
			((TextView) this.topItems[s].findViewById(R.id.textbobthree)).setTextColor(Color
					.parseColor("#f62526"));
			((TextView) this.findViewById(R.id.tv_bobthree_anum)).setText(String.valueOf(s));
		}
		if (s - 1 >= 0) {
			for (int i = s - 1; i >= 0; i--) {
				((TextView) this.topItems[i].findViewById(R.id.textbobthree)).setTextColor(Color
						.parseColor("#000000"));
			}
		}
		if (s + 1 <= this.topItems.length) {
			for (int i = s + 1; i < this.topItems.length; i++) {
				((TextView) this.topItems[i].findViewById(R.id.textbobthree)).setTextColor(Color
						.parseColor("#000000"));
			}
		}
	}
	/**
	 * Same rules as the top picker with 40 rows, so offsets must stay below 2200. The number goes
	 * to tv_bobthree_aa.
	 */
	protected void onBottomScrolled(int y) {
		int s = (int) (y / this.itemSpan);
		Log.i("scroll", "滑动:" + y + ",s:" + s + ",y" + (int) (y % this.itemSpan)
				+ ",结果" + s);
		if (s >= 0) {
			((TextView) this.bottomItems[s].findViewById(R.id.textbobthree)).setTextColor(Color
					.parseColor("#f62526"));
			((TextView) this.findViewById(R.id.tv_bobthree_aa)).setText(String.valueOf(s));
		}
		if (s - 1 >= 0) {
			for (int i = s - 1; i >= 0; i--) {
				((TextView) this.bottomItems[i].findViewById(R.id.textbobthree)).setTextColor(Color
						.parseColor("#000000"));
			}
		}
		if (s + 1 <= this.bottomItems.length) {
			for (int i = s + 1; i < this.bottomItems.length; i++) {
				((TextView) this.bottomItems[i].findViewById(R.id.textbobthree)).setTextColor(Color
						.parseColor("#000000"));
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.boss_housenum_bobbghouse);
		this.createItems();
		this.bindViews();
		this.bindScrollListeners();
	}
}
