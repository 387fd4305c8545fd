/*
 * Receives the parsed product detail list, stores its first entry as the activity's product, then
 * computes the loan figures and shows the product.
 */
package com.brateza.loan.activity;

import java.util.List;

import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.model.Product;
import com.brateza.loan.util.ErrorReporter;

class ProductDetailsResultHandler implements ParamsTransformer {
    final ProductDetailsActivity activity;

    ProductDetailsResultHandler(ProductDetailsActivity productDetailsActivity) {
        activity = productDetailsActivity;
    }

    @Override
    public List transform(List list) {
        if (list != null) {
            try {
                // An empty list makes get(0) throw, which the catch reports.
                this.activity.product = ((Product) list.get(0));
                if (this.activity.product != null) {
                    // The loan is calculated before the product is shown.
                    this.activity.calculateLoan();
                    this.activity.showProduct();
                }
            } catch (Exception e) {
                ErrorReporter.report(this.activity, e);
            }
        }
        return null;
    }
}
