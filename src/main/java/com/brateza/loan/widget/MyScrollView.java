/*
 * A HorizontalScrollView that records its horizontal offset and reports it to a
 * HorizontalScrollListener on every scroll change, and reports touch state to a
 * HorizontalScrollStateListener. A touch down calls onTouchDown at once, while a touch up posts a
 * ScrollRunnable built around this view to run 50 ms later.
 */
package com.brateza.loan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyScrollView extends HorizontalScrollView{
    private HorizontalScrollListener horizontalScrollListener;

    /**
     * These package-private fields can be read by other classes in this package.
     */
    int pendingOffset;

    int scrollX;

    private int measuredWidth;

    private int measuredHeight;

    private Runnable scrollRunnable=new ScrollRunnable(this);

    HorizontalScrollStateListener scrollStateListener;

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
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

        // Stores the packed MeasureSpec values as given, mode bits included, not pixel sizes.
        this.measuredWidth = widthMeasureSpec;
        this.measuredHeight = heightMeasureSpec;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        this.scrollX=l;
        if(horizontalScrollListener!=null)
            this.horizontalScrollListener.onScroll(l);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // setOnScrollStateListener must be called before the first touch, because this
                // call has no null check.
                scrollStateListener.onTouchDown();
                break;
            case MotionEvent.ACTION_UP:
                postDelayed(scrollRunnable,50);
                break;
        }
        // The result of super is returned, so normal scrolling and flinging go on.
        return super.onTouchEvent(ev);
    }

    public void setOnScrollListener(HorizontalScrollListener listener){
        this.horizontalScrollListener=listener;
    }

    public void setOnScrollStateListener(HorizontalScrollStateListener listener){
        this.scrollStateListener=listener;
    }
}
