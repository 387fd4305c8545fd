/*
 * Stores a fetched product list on CalculatorBossResult and redraws it: a null list resets the
 * empty slots, while a present list fills the product views and then attaches their click
 * listeners.
 */
package com.brateza.loan.activity;

import java.util.List;

import com.brateza.loan.http.ParamsTransformer;

class BossResultCallback implements ParamsTransformer {

    final CalculatorBossResult activity;

    BossResultCallback(CalculatorBossResult activity){
        this.activity = activity;
    }

    @Override
    public List transform(List list) {
        // Assigned before branching, because ProductClickListener later reads this field by index.
        activity.productList = list;
        if (activity.productList == null) {
            activity.updateEmptySlots();
        } else {
            activity.populateProducts();
            activity.bindClickListeners();
        }
        return null;
    }


}
