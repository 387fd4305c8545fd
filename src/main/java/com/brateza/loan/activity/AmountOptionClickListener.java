/*
 * Handles a tap on one amount option: it strips the last character of the option's label and
 * writes the rest into the selected filter item. It then reloads the product list from page one
 * with the filter values now on screen, and closes any open popup.
 */
package com.brateza.loan.activity;

import android.view.View;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.util.DebugLog;

/**
 * Holds the host activity so the tap can update its shared filter state and reload its list.
 */
class AmountOptionClickListener implements View.OnClickListener {
    final MainActivity activity;

    AmountOptionClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // The page counter goes back to 1 on every tap, even when no filter item is selected.
        activity.startPage = 1;
        String amount = ((TextView) v).getText().toString();
        // Drops exactly one trailing character, so "500X" becomes "500"; an empty label makes
        // substring throw.
        amount = amount.substring(0, amount.length() - 1);
        DebugLog.log("点击了多少::" + amount);
        DebugLog.log("点击了多少::" + amount);
        DebugLog.log("点击了多少::" + amount);
        // With no selected item, the tap only resets the page counter and logs.
        if (activity.selectedItem != null) {
            activity.selectedItem.setText(amount);
            // The two filter labels are read after the amount is written, so the reload sees the
            // new value.
            String city = ((TextView) activity.listPageView.findViewById(R.id.tv_home_money_value)).getText().toString();
            String loanType = ((TextView) activity.listPageView.findViewById(R.id.tv_home_day_value)).getText().toString();
            // Reloads page "1" with page size "10", using the amount and term the filters now
            // show.
            activity.loadProductList("1", "10", city, loanType, null);
            if (activity.loanPopup != null) {
                activity.loanPopup.dismiss();
            }
            if (activity.cityPopup != null) {
                activity.cityPopup.dismiss();
            }
        }
    }
}
