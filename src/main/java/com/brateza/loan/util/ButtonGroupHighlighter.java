/*
 * Styles a list of buttons as a tab group: highlight resets every button to the normal tab
 * background with dark text, then gives the button at the given index the selected background with
 * white text.
 */
package com.brateza.loan.util;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Iterator;

public class ButtonGroupHighlighter
{
    private List buttons;
    public ButtonGroupHighlighter(List buttons)
    {
        this.buttons = buttons;
    }

    private void resetStyles()
    {
        Iterator iterator = this.buttons.iterator();
        while (iterator.hasNext()) {
           View view = (View) iterator.next();
           // A failure on one element is reported, and the loop goes on with the rest.
           try {
               view.setBackgroundResource(R.drawable.tab_pitch);
               ((Button) view).setTextColor(Color.parseColor("#333333"));
           }catch (Exception e){
               ErrorReporter.report(TApplication.instance.getApplicationContext(), e);
           }
        }
    }

    public void resetAll()
    {
        resetStyles();
    }

    public void highlight(int index)
    {
        resetStyles();
        // An index outside the list is reported here, which leaves all buttons in their normal
        // style.
        try{
            ((View)this.buttons.get(index)).setBackgroundResource(R.drawable.tab_selected);
            ((Button)this.buttons.get(index)).setTextColor(Color.parseColor("#ffffff"));
        }catch (Exception e){
            ErrorReporter.report(TApplication.instance.getApplicationContext(), e);
        }
    }
}
