/*
 * Holds the views of one order row together with its adapter; ImageLongClickListener builds one
 * with only imagesLayout set, so any other field may be null.
 */
package com.brateza.loan.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of one order row. */
class OrderItemHolder {

	final OrderListAdapter adapter;
	ImageView deleteButton, iconImage;
	LinearLayout imagesLayout, topLayout, bottomLayout;
	Button statusButton, refreshButton, detailButton;
	TextView titleText, submitDeadlineText, amountText, interestText, startDateText, successRateText, topSubmitDeadlineText,
			topInterestText, orderNumberText, monthlyRepaymentText;

	OrderItemHolder(OrderListAdapter adapter) {
		this.adapter = adapter;
	}
}
