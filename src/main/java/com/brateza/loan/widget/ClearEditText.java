/*
 * An EditText that shows a clear icon at its right edge and empties the field when a touch is
 * released over that icon. The icon appears whenever the text becomes non-empty or the field gains
 * focus while it holds text. It hides when the text empties or focus is lost. The touch handler
 * hit-tests only while the icon is actually set as the right drawable.
 */
package com.brateza.loan.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.brateza.loan.R;

/**
 * 带删除图标的编辑框
 *
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener,
		TextWatcher {

	//删除图标
	private Drawable clearIcon;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		// Passing editTextStyle keeps the standard EditText look when no style is given.
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		//获取EditText的DrawableRight,假如没有设置的话则使用默认图标
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {			
			clearIcon = getResources().getDrawable(R.drawable.clear_edittext_bg);
		}
		
		// Bounds must be set because setCompoundDrawables draws a drawable at its own bounds,
		// unlike the WithIntrinsicBounds variant.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		//默认设置隐藏图标
		setClearIconVisible(false);
		//设置焦点改变监听
		setOnFocusChangeListener(this);
		//设置输入框里面内容发生改变的监听
		addTextChangedListener(this);
	}

	/**
	 * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
	 * 当我们按下的位置在EditText的宽度-图标到控件右边的间距-图标宽度和
	 * EditText的宽度-图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// event.getX() 获取相对应自身左上角的X坐标
		// event.getY() 获取相对应自身左上角的Y坐标
		if (getCompoundDrawables()[2] != null) {

			// Only the x range is tested. With width 300, right padding 10 and a 40-wide icon, a
			// touch with x between 250 and 290 counts.
			boolean touchable = event.getX() > (getWidth()
					- getPaddingRight() - clearIcon.getIntrinsicWidth())
					&& (event.getX() < ((getWidth() - getPaddingRight())));

			if (touchable && event.getAction() == MotionEvent.ACTION_UP) {
				// Clearing fires onTextChanged, which hides the icon again, and the event still
				// goes to super below.
				this.setText("");
			}
		}

		return super.onTouchEvent(event);
	}

	/**
	 * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}


	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	/**
	 * 当输入框里面内容发生变化的时候回调的方法
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		setClearIconVisible(s.length() > 0);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

}
