/*
 * Bottom-tab click on the second registration screen that selects page 3 in the main activity's
 * shared instance, then asks the application to finish its tracked activities.
 */
package com.brateza.loan.activity;

import android.view.View;

import com.brateza.loan.TApplication;

class RegisteNextTabThreeListener implements android.view.View.OnClickListener {

    final RegisteNextActivity activity;

    RegisteNextTabThreeListener(RegisteNextActivity registenextactivity) {
        activity = registenextactivity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.instance.setCurrentPage(3);
        TApplication.instance.finishActivities();
    }
}
