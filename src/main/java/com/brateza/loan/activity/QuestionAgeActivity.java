/*
 * Age picker built from a strip of 60 numbered views inside a custom scroll view. onCreate runs
 * initWheel, bindViews and bindListeners in that order. initWheel reads the calculator type and
 * builds the strip, and bindViews uses that type to pick the icon. A missing "Calculator_type"
 * extra leaves the type null, so bindViews throws. updateSelection turns a scroll offset into a
 * 1-based number and highlights that view. The handler, the runnables, defaultAge and
 * scrollPosition are package-visible for the helper listener and runnable classes. onResume posts
 * ScrollResetRunnable onto the scroll view.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.util.NumberStripBuilder;
import com.brateza.loan.widget.MyScrollView;

public class QuestionAgeActivity extends BaseActivity {
	int scrollPosition;//滚动的位置
	MyScrollView scrollView;
	private TextView indexText;//滚动到选中的年龄
	private LinearLayout wheelContainer;
	private ImageView iconView;
	private int[] wheelViewIds;
	private String calculatorType="employee";
	int itemHeight;
	private void initWheel(Intent intent) {
		this.calculatorType=intent.getStringExtra("Calculator_type");
		wheelContainer = (LinearLayout) this.findViewById(R.id.ym_container);
		// These ids go to the builder and are looked up again by updateSelection, so both sides
		// must use the same 10000-based range.
		wheelViewIds=new int[60];
		for(int i=0;i<wheelViewIds.length;i++){
			wheelViewIds[i]=10000+i;
		}
		NumberStripBuilder builder=new NumberStripBuilder(this,wheelContainer,wheelViewIds,100);
		builder.build();
		// The item size is the step for updateSelection, and a value of zero would make its
		// division throw.
		itemHeight=builder.getItemWidth();
	}
	Handler handler=new Handler();
	
	private boolean autoScroll=true;
	int defaultAge=28;
	Runnable scrollCheckRunnable=new AutoScrollRightRunnable(this);
	private Runnable postScrollRunnable=new AutoScrollLeftRunnable(this);
	private void bindListeners() {
		this.scrollView.setOnScrollListener(new PageSelectAdapterListener(this));
		this.scrollView.setOnScrollStateListener(new NoOpPageListener(this));
		
		this.findViewById(R.id.next_question).setOnClickListener(new QuestionAgeToBossTwoListener(this));
	}
	private void bindViews() {
		scrollView = (MyScrollView) this.findViewById(R.id.scroll_wheel);
		indexText = (TextView) this.findViewById(R.id.tv_age);
		iconView=(ImageView)this.findViewById(R.id.img_question_age);
		if(this.calculatorType.equals("boss")){
			
			this.iconView.setImageResource(R.drawable.icon16);
		}
		else if(this.calculatorType.equals("employee")){
			this.iconView.setImageResource(R.drawable.icon19);
		}
	 }
	/**
	 * Rounds the offset to the nearest item and adds one. With a step of 100, an offset of 250
	 * gives 2, then 3, because a remainder of exactly half rounds down; an offset of 260 gives 4.
	 * The chosen view turns red and every other view turns black. An offset that maps past 60 runs
	 * off the id array and throws.
	 */
	protected void updateSelection(int scrollX){
		this.scrollPosition=scrollX;
		int s=scrollPosition/itemHeight;
		if((scrollPosition%itemHeight)>(itemHeight/2))
			s=s+1;
		s+=1;
		this.indexText.setText(String.valueOf(s));
		
		if(s-1>=0){
			((TextView)this.findViewById(wheelViewIds[s-1])).setTextColor(Color.parseColor("#f62526"));
		}
		if(s-1>0){
			for(int i=s-1-1;i>=0;i--){
				((TextView)this.findViewById(wheelViewIds[i])).setTextColor(Color.parseColor("#000000"));
			}
		}
		if(s<wheelViewIds.length){
			for(int i=s;i<wheelViewIds.length;i++){
				((TextView)this.findViewById(wheelViewIds[i])).setTextColor(Color.parseColor("#000000"));
			}
		}
		
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.ask_age_pass_year);
		this.initWheel(getIntent());
		this.bindViews();
		this.bindListeners();
	}
	private void restoreScroll(){
		// Posting defers the reset until the view processes its queue, after the current layout
		// work.
		this.scrollView.post(new ScrollResetRunnable(this));
	}
	@Override
	protected void onResume() {
		super.onResume();
		this.restoreScroll();
	}
	

}
