/*
 * Shows the progress of one order as five stages: submit, review, handle, result and final.
 * onCreate loads the layout, then loadOrderStatus reads the order id from the Intent. When the id
 * is non-negative, it sends an async GET with the account's session id. OrderDetailResponseParser
 * and OrderDetailResultHandler take the response. showStatus is package-visible and final, and
 * fills the stages from an OrderDetailInfo. Any exception in the request set-up or in the view
 * updates goes to ErrorReporter instead of being thrown.
 */
package com.brateza.loan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

public class OrderDetailActivity extends BaseActivity {
	/**
	 * 绑定回调事件
	 */
	private void bindListeners() {
		this.findViewById(R.id.order_detail_top).setOnClickListener(new OrderDetailCloseListener(this));
	}

	/**
	 * Handles each stage in the same way, in fixed order. A non-empty time turns the stage label
	 * to the search_text_overlay color and shows the time. An empty or null time hides the date
	 * view and leaves the label's color as it is. For example, with only submit and review times
	 * set, the first two labels are tinted and the other three date views are GONE. A null info
	 * changes nothing.
	 */
	final void showStatus(final OrderDetailInfo info) {
		if (info != null) {
			try {
				// 新申请
				if (!TextUtils.isEmpty(info.getSubmitTime())) {
					((TextView) this.findViewById(R.id.od_state_submit)).setTextColor(this.getResources().getColor(R.color.search_text_overlay));
					((TextView) this.findViewById(R.id.od_date_submit)).setText(info.getSubmitTime());
				}
				else {
					((TextView) this.findViewById(R.id.od_date_submit)).setVisibility(View.GONE);
				}
				// 审核中
				if (!TextUtils.isEmpty(info.getAdvisorReview())) {
					((TextView) this.findViewById(R.id.od_state_review)).setTextColor(this.getResources().getColor(R.color.search_text_overlay));
					((TextView) this.findViewById(R.id.od_date_review)).setText(info.getAdvisorReview());
				
				}
				else {
					((TextView) this.findViewById(R.id.od_date_review)).setVisibility(View.GONE);
				}
				
				// 处理中
				if (!TextUtils.isEmpty(info.getOrgReview())) {
					((TextView) this.findViewById(R.id.od_state_handle)).setTextColor(this.getResources().getColor(R.color.search_text_overlay));
					((TextView) this.findViewById(R.id.od_date_handle)).setText(info.getOrgReview());
				}
				else {
					((TextView) this.findViewById(R.id.od_date_handle)).setVisibility(View.GONE);
				}
				// 已出结果
				if (!TextUtils.isEmpty(info.getVpReview())) {
					((TextView) this.findViewById(R.id.od_state_result)).setTextColor(this.getResources().getColor(R.color.search_text_overlay));
					((TextView) this.findViewById(R.id.od_date_result)).setText(info.getVpReview());
				}
				else {
					((TextView) this.findViewById(R.id.od_date_result)).setVisibility(View.GONE);
				}
				// 完成
				if (!TextUtils.isEmpty(info.getResult())) {
					((TextView) this.findViewById(R.id.od_state_final)).setTextColor(this.getResources().getColor(R.color.search_text_overlay));
					((TextView) this.findViewById(R.id.od_date_final)).setText(info.getResult());
				}
				else {
					((TextView) this.findViewById(R.id.od_date_final)).setVisibility(View.GONE);
				}
			}
			catch (Exception e) {
				// An exception stops the remaining stages, while stages already handled keep their
				// changes.
				ErrorReporter.report(this, e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void loadOrderStatus() {
		// The default of -1 marks a missing extra, so the check below then skips the request.
		long orderId = this.getIntent().getLongExtra("xxxxXXXXXXXXX", -1);
		DebugLog.log("orderId:" + orderId);
		// An id of zero still counts as valid; only negative ids are skipped.
		if (orderId >= 0) {
			try {
				HttpRequester requester = new HttpRequester(this);
				requester.setEntityParser(new OrderDetailResponseParser(this));
				requester.setResultHandler(new OrderDetailResultHandler(this));
				requester.setSessionId(TApplication.instance.getAccount().getSessionId());
				requester.getAsync(String.format("https://www.loan-app.example/api/order/status/%d", orderId));
			}
			catch (Exception e) {
				// This also catches a failure to get the account or its session id, so the screen
				// stays open without data.
				ErrorReporter.report(this, e);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.order_detail);
		this.loadOrderStatus();
		this.bindListeners();
	}
}
