/*
 * Opens the detail screen for one of three product slots on CalculatorBossResult. The slot's view
 * id picks an index into the activity's productList. The chosen product is sent to
 * ProductDetailsActivity together with the amount shown in resultView.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.view.View;

import com.brateza.loan.R;
import com.brateza.loan.model.Product;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.ToastHelper;

class ProductClickListener implements View.OnClickListener {

    final CalculatorBossResult activity;

    ProductClickListener(CalculatorBossResult activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Product item = null;

        // product1Layout, product2Layout and product3Layout map to indexes 0, 1 and 2. Any other
        // id leaves item null, so the click does nothing.
        switch (v.getId()) {
            case R.id.product1Layout:
                // A null list, a short list or a non-Product element is reported, and item stays
                // null.
                try {
                    item = (Product) activity.productList.get(0);
                } catch (Exception e) {
                    ErrorReporter.report(activity, e);
                }
                break;
            case R.id.product2Layout:
                try {
                    item = (Product) activity.productList.get(1);
                } catch (Exception e) {
                    ErrorReporter.report(activity, e);
                }
                break;
            case R.id.product3Layout:
                try {
                    item = (Product) activity.productList.get(2);
                } catch (Exception e) {
                    ErrorReporter.report(activity, e);
                }
                break;

        }

        if (item != null) {
            Intent intent = new Intent(activity, ProductDetailsActivity.class);
            // resultView's text must parse as an int: "5000" gives loan_money 5000. Non-numeric
            // text throws, shows the "服务器错误" toast and the activity is not started.
            try {
                intent.putExtra("product", item);
                // The amount is sent twice: as the raw text under resultMoney, and as a parsed int
                // under loan_money.
                intent.putExtra("resultMoney", activity.resultView.getText()
                                                                  .toString());
                // loan_time takes the product's maximum deadline.
                intent.putExtra("loan_time", item.getDeadlineMax());
                intent.putExtra("loan_money", Integer.parseInt(activity.resultView
                        .getText().toString()));
                activity.startActivity(intent);
            } catch (Exception e) {
                ToastHelper.showShort("服务器错误");
                ErrorReporter.report(activity, e);
            }
        }
    }

}
