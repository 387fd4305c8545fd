/*
 * A two-child LinearLayout that acts as a toggle between two text tabs. Tapping one tab gives it
 * its own selected background with white text, turns the other grey, and reports the choice to an
 * OnSwitchPerformedListener, tagged "new" for the first child or "old" for the second. Every
 * constructor also starts an AutoSwitchThread bound to this view.
 */
package com.brateza.loan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brateza.loan.R;

public class MySwichTextView extends LinearLayout implements View.OnClickListener {
    private View firstView;
    private View secondView;
    private OnSwitchPerformedListener switchListener;
    /**
     * Field initializers run before the constructor body, so this handler already exists when the
     * thread is started.
     */
    Handler handler=new SwitchHandler(this);
    public MySwichTextView(Context context) {
        super(context);
        startAutoSwitch();
    }

    public MySwichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startAutoSwitch();
    }

    @SuppressLint("NewApi")
    public MySwichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startAutoSwitch();
    }

    private void startAutoSwitch() {
        new AutoSwitchThread(this).start();
    }

    /**
     * Must run after both children exist, since it wires their click listeners, and both children
     * must be TextViews for the casts in onClick.
     */
    final void initViews(){
        if(getChildAt(0)==null&&getChildAt(1)==null){
            //do nothing
        }else{
            firstView=getChildAt(0);
            secondView=getChildAt(1);
            firstView.setOnClickListener(this);
            secondView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Any click not on the first child is treated as the second. The listener is told before
        // the styles change, with the chosen view passed first.
        if(v.equals(firstView)) {
            if (switchListener != null)
                switchListener.onSwitchPerformed(firstView, secondView, "new");

            firstView.setBackground(getResources().getDrawable(R.drawable.bg_news_select));
            ((TextView) firstView).setTextColor(Color.WHITE);
            secondView.setBackground(null);
            ((TextView) secondView).setTextColor(getResources().getColor(R.color.font_gray));
        }else {
            if (switchListener != null)
                switchListener.onSwitchPerformed(secondView, firstView, "old");

            secondView.setBackground(getResources().getDrawable(R.drawable.bg_hot_select));
            ((TextView) secondView).setTextColor(Color.WHITE);
            firstView.setBackground(null);
            ((TextView) firstView).setTextColor(getResources().getColor(R.color.font_gray));
        }
    }

    public void setSwicthPerformedListener(OnSwitchPerformedListener listener){
        this.switchListener=listener;
    }
}
