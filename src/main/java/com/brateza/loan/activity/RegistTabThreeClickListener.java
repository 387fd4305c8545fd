/*
 * Bottom-tab click on the registration screen that selects page 3 in the main activity's shared
 * instance, then asks the application to finish its tracked activities.
 */
package com.brateza.loan.activity;

import android.view.View;

import com.brateza.loan.TApplication;

class RegistTabThreeClickListener implements android.view.View.OnClickListener {

    final RegistActivity activity;

    RegistTabThreeClickListener(RegistActivity registactivity) {
        activity = registactivity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.instance.setCurrentPage(3);
        TApplication.instance.finishActivities();
    }
}
