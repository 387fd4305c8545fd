/*
 * A vertical ScrollView that records its vertical offset and reports it to an
 * OnPageSelectedListener on every scroll change. It also tells an OnScrollStateListener when a
 * touch goes down, and when it comes up it passes along the recorded offset.
 */
package com.brateza.loan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollViewVertical extends ScrollView {
    private OnPageSelectedListener verticalScrollListener;

    private int measuredWidth;

    private int measuredHeight;

    private int scrollY;

    private OnScrollStateListener scrollStateListener;

    public MyScrollViewVertical(Context context) {
        this(context, null);
    }

    public MyScrollViewVertical(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollViewVertical(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * These overrides only call the superclass and change nothing.
     */
    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Stores the packed MeasureSpec values as given, not pixel sizes.
        this.measuredWidth = widthMeasureSpec;
        this.measuredHeight = heightMeasureSpec;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // scrollY is updated here, so onTouchUp gets the offset from the last scroll change before
        // release, and any fling after release is not included.
        this.scrollY=t;
        if(verticalScrollListener!=null)
            this.verticalScrollListener.onScroll(t);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // setOnScrollStateListener must be called before the first touch, because both
                // calls here have no null check.
                scrollStateListener.onTouchDown();
                break;
            case MotionEvent.ACTION_UP:
                scrollStateListener.onTouchUp(scrollY);
                break;
        }

        return super.onTouchEvent(ev);
    }


    public void setOnScrollListener(OnPageSelectedListener listener){
        this.verticalScrollListener=listener;
    }

    public void setOnScrollStateListener(OnScrollStateListener listener){
        this.scrollStateListener=listener;
    }
}
