/*
 * Shows one in-app message passed in the launching Intent, then requests that message's detail
 * from the server. onCreate sets the layout and runs initViews, bindListeners and loadDetail in
 * that order. initViews reads the "message" extra into a field, and loadDetail later uses that
 * field's id. The async GET carries the account's session id. The response goes to
 * MessageDetailsResponseParser and then to MessageDetailsStatusHandler, which also receives the
 * requester.
 */
package com.brateza.loan.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.model.Promotion;
import com.brateza.loan.util.DebugLog;

public class MessageDetailsActivity extends BaseActivity {

	private LinearLayout detailLayout;

	private TextView titleView;

	private TextView contentView;

	private TextView timeView;

	private Promotion message;

	/**
	 * 加载消息详情
	 */
	private void loadDetail() {
		HttpRequester requester = new HttpRequester(this);
		requester.setEntityParser(new MessageDetailsResponseParser(this));
		requester.setResultHandler(new MessageDetailsStatusHandler(this,
				requester));
		String url = String.format("https://www.loan-app.example/api/message/detail/%d", message.getId());
		DebugLog.log("站内信详情：：："+url);
		// Each call sets the current account's session id on the request before it is sent.
		requester.setSessionId(TApplication.instance.getAccount().getSessionId());
		requester.getAsync(url);
	}

	private void initViews() {
		detailLayout=(LinearLayout)this.findViewById(R.id.messagedetails_right);
		titleView = (TextView) this.findViewById(R.id.message_title);
		contentView = (TextView) this.findViewById(R.id.message_content);
		timeView = (TextView) this.findViewById(R.id.message_time);

		// A missing "message" extra leaves this null, and the next line then throws a
		// NullPointerException.
		message = (Promotion) this.getIntent().getSerializableExtra("message");
		titleView.setText(message.getTitle());
		contentView.setText(message.getContent());
		timeView.setText(message.getDate());
	}

	private void bindListeners(){
		detailLayout.setOnClickListener(new MessageDetailsCloseListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.message_details);
		initViews();
		bindListeners();
		// Runs last because it needs the message field set by initViews.
		loadDetail();

	}
}
