/*
 * Runs the first of seven survey steps, an age picker built from a horizontal strip of 43 numbers.
 * onCreateView builds the strip, binds views and the scroll and click listeners, then posts a
 * reset task so the strip starts from its origin. onScrollChanged turns the horizontal offset into
 * the nearest strip item, shows its value and colours only that item orange.
 */
package com.brateza.loan.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.activity.QuetionBossActivity;
import com.brateza.loan.util.NumberStripBuilder;
import com.brateza.loan.widget.MyScrollView;

/**
 * 第一大部分的fragment
 * 
 */
public class QuetionBossOne extends Fragment
{
	// 数字条
	private LinearLayout scaleContainer;
	/** 每个数字TextView的id **/
	private int[] itemIds;
	/** 每个数字占的宽度 **/
	int itemSpacing;
	/** 当前滚动的位置 **/
	int scrollPosition;

	Handler handler = new Handler();

	private ImageView backgroundImage;

	private boolean initialized = true;

	int visibleCount = 8;

	Runnable scrollTask = new QuetionBossOneAutoScrollForwardTask(this);
	private Runnable delayedScrollTask = new QuetionBossOneAutoScrollBackTask(this);

	/**
	 * Posting defers the reset to a later pass of the UI thread instead of running it inside
	 * onCreateView.
	 */
	private void scrollToStart()
	{
		scrollView.post(new QuetionBossOneScrollResetTask(this));
	}

	/* 该用到的组件 */
	MyScrollView scrollView;
	TextView ageValueText;
	private View rootView;
	private TextView stepCountText;
	private TextView stepUnitText;

	private void bindListeners()
	{
		// 1.滑动事件
		scrollView.setOnScrollListener(new QuetionBossOneItemListener(this));
		scrollView.setOnScrollStateListener(new QuetionBossOneSnapListener(this));
		rootView.findViewById(R.id.question_one).setOnClickListener(new QuetionBossOneNextClickListener(this));
		rootView.findViewById(R.id.question_age).setOnClickListener(new QuetionBossOneCloseClickListener(this));
	}

	private void bindViews()
	{
		scrollView = (MyScrollView) rootView.findViewById(R.id.myscroll);
		ageValueText = (TextView) rootView.findViewById(R.id.number);

		backgroundImage = (ImageView) rootView.findViewById(R.id.home);
		backgroundImage.setImageResource(R.drawable.ic_action_back);

		// 3.步骤数
		// 第1步
		stepCountText = (TextView) rootView.findViewById(R.id.question_count);
		// 总共：7步
		stepUnitText = (TextView) rootView.findViewById(R.id.total_step_unit);
		stepUnitText.setText("7");
		stepCountText.setText("1");
	}

	// 标尺填满
	private void buildScaleItems()
	{
		// The strip's TextViews get ids 10000 to 10042; onScrollChanged looks them up again
		// through rootView with these ids.
		scaleContainer = (LinearLayout) rootView.findViewById(R.id.abc);
		// 1.每个标尺数字的ID
		itemIds = new int[43];
		for (int i = 0; i < itemIds.length; i++)
		{
			itemIds[i] = (10000 + i);
		}
		// 2.生成标尺
		NumberStripBuilder stripBuilder = new NumberStripBuilder(getActivity(), scaleContainer, itemIds, 100, 18);
		stripBuilder.build();
		// 3.计算每项的间隔
		itemSpacing = stripBuilder.getItemWidth();
		registerCallback();
	}

	/**
	 * 注册返回键的处理
	 */
	private void registerCallback()
	{
		((QuetionBossActivity) getActivity()).registerKeyHandler(new QuetionBossOneBackKeyListener(this), 0);
	}

	/**
	 * 根据滚动位置更新选中的数字
	 * 
	 * @param scrollX
	 */
	protected void onScrollChanged(int scrollX)
	{
		// Rounds to the nearest item. With itemSpacing 100 and scrollX 250, the quotient is 2 and
		// the remainder 50 is not more than half, so itemNum stays 2, becomes 3 after the +1 and
		// shows 20.
		this.scrollPosition = scrollX;
		/** 实现标尺位置的变化 **/
		// 计算所跨的格子数
		int itemNum = scrollX / itemSpacing;
		// 计算偏移量
		int extra = scrollX % itemSpacing;
		// 如果偏移量大于一半，那么格子数+1
		if (extra > itemSpacing / 2)
		{
			itemNum = itemNum + 1;
		}
		// 加1，表示第一个字体居中，校正
		itemNum += 1;
		// x表示选中item的值
		int x = itemNum + 17;
		// 设置数值
		ageValueText.setText(x + "");

		// Index itemNum - 1 is the selected item and the loops paint every other index black, so
		// at scrollX 0 the value is 18 and index 0 is orange.
		if ((itemNum - 1) >= 0)
		{
			((TextView) rootView.findViewById(itemIds[itemNum - 1])).setTextColor(Color.parseColor("#f25626"));
		}

		if ((itemNum - 1 - 1) >= 0)
		{
			for (int i = (itemNum - 1 - 1); i >= 0; i--)
			{
				((TextView) rootView.findViewById(itemIds[i])).setTextColor(Color.parseColor("#000000"));
			}
		}

		if ((itemNum) < itemIds.length)
		{

			for (int i = itemNum; i < itemIds.length; i++)
			{
				((TextView) rootView.findViewById(itemIds[i])).setTextColor(Color.parseColor("#000000"));
			}
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// rootView is stored before buildScaleItems because it and bindViews look up views through
		// the field.
		View rootView = inflater.inflate(R.layout.one, null);
		this.rootView = rootView;
		buildScaleItems();
		bindViews();
		bindListeners();
		scrollToStart();
		return rootView;
	}

}
