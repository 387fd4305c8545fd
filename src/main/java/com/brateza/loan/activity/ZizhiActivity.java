/*
 * Lists the user's orders with their qualification images and uploads a camera photo for the
 * chosen row. onCreate requests the first page of orders asynchronously, parses it with
 * OrderListParser and sends the result to OrdersResponseListener. onActivityResult reads the
 * static cameraFile and OrderListAdapter.selectedView, so both must point at the photo and the
 * tapped row before the camera returns.
 */
package com.brateza.loan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.adapter.OrderListAdapter;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.http.OrderListParser;
import com.brateza.loan.model.ListRowItem;
import com.brateza.loan.util.ErrorReporter;

import java.io.File;

public class ZizhiActivity extends BaseActivity {
	public static File cameraFile;
	ListView listView;
	OrderListAdapter adapter;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_zizhi);
		initViews();
		loadOrders();
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.list);
		findViewById(R.id.backArr).setOnClickListener(
				new BackClickListener(this));
	}

	private void loadOrders() {
		HttpRequester orderUpdater = new HttpRequester(this);
		orderUpdater.setEntityParser(new OrderListParser());
		orderUpdater.setListener(new OrdersResponseListener(this));
		// The request carries the logged-in account's session id, so this screen expects an
		// account to be present.
		orderUpdater.setSessionId(TApplication.instance.getAccount().getSessionId());
		String url = null;
		try {
			// Formats the query as pageNo=1&pageSize=10, which asks for the first page of ten
			// orders.
			url = String.format("https://www.loanserver.example"
					+ "/api/order/list?" + "%s" + "=%s" + "&" + "%s" + "=%s",
					"pageNo", "1", "pageSize", "10");

		} catch (Exception e) {
			ErrorReporter.report(this, e);
		}
		orderUpdater.getAsync(url);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result leads to an upload. A row item already marked selected is
		// skipped, and the request code is passed on to the upload task.
		if (resultCode == RESULT_OK) {
			View selectedView = OrderListAdapter.selectedView;
			ListRowItem item = (ListRowItem) selectedView.getTag();
			item.getLayout();
			if (!item.isSelected()) {
				ImageUploadTask imageUploader = new ImageUploadTask(this, this, requestCode);
				imageUploader.upload(cameraFile.getAbsolutePath(), item.getContent().getOrderId());
			}
		}
	}
}
