/*
 * Opens the product detail page for a tapped list row. It passes the product along with the loan
 * amount and term, read as integers from the home page text views. Any failure is reported instead
 * of letting the app crash.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.model.Product;
import com.brateza.loan.util.ErrorReporter;

/**
 * 产品点击事件侦听器
 */
class MainProductItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    /**
     * 构造函数
     *
     * @param activity 主界面Activity
     */
    MainProductItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        try {
            Intent intent = new Intent(MainActivity.instance,
                    ProductDetailsActivity.class);
            // List positions run one ahead of the products index: position 1 maps to products[0],
            // and position 0 would give index -1 and throw.
            Product p = (Product) activity.listViews.products.get(position - 1);
            // parseInt throws NumberFormatException if the amount text is not a plain integer; the
            // catch below reports it and no page opens.
            intent.putExtra("loan_money", Integer
                    .parseInt(((TextView) activity.listPageView
                            .findViewById(R.id.tv_home_money_value)).getText()
                            .toString()));
            // The term goes through the same integer parse, under "loan_time".
            intent
                    .putExtra("loan_time", Integer
                            .parseInt(((TextView) activity.listPageView
                                    .findViewById(R.id.tv_home_day_value))
                                    .getText()
                                    .toString()));
            intent.putExtra("product", p);
            MainActivity.instance.startActivity(intent);
        } catch (Exception e) {
            // Any exception, whether a bad index, a parse error or a start failure, ends up here.
            ErrorReporter.report(activity, e);
        }
    }
}
