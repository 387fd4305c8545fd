/*
 * Runs one phone-number check on a worker thread. It shows the shared requester's loading dialog,
 * sends a GET built from the mobile number, and stores the plain-text answer in the requester's
 * result list before signalling its handler. Network failures are passed to the requester's error
 * handler.
 */
package com.brateza.loan.http;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

import com.brateza.loan.util.DebugLog;

public class CheckPhoneTask implements Runnable {

	final HttpRequester helper;
	private String mobile;

	public CheckPhoneTask(final HttpRequester helper, final String mobile) {
		this.helper = helper;
		this.mobile = mobile;
	}

	public void run() {
		HttpResponse response;
		helper.showLoadingDialog();
		HttpClient httpClient = helper.createHttpClient();
		HttpGet httpGet = helper.createGet(mobile);
		// A fresh list is made on each run. It stays empty when the status isn't 200 or when the
		// body is anything other than exactly "true" or "false".
		helper.result = new ArrayList();
		try {
			response = httpClient.execute(httpGet);
			helper.response=response;
			if(response.getStatusLine().getStatusCode()==200){
				String status = EntityUtils.toString(response.getEntity());
				DebugLog.log(status+"检测手机"+mobile);
				if(status.equals("true")){
					helper.result.add(status);
				}else if(status.equals("false")){
					helper.result.add(status);
				}
			}
			// Any answer ends the request, so the dialog closes and the caller is told.
			helper.handler.sendEmptyMessage(0);
			

		} catch (ClientProtocolException e) {

			helper.handleError(e);
		} catch (IOException e) {

			helper.handleError(e);
		}

	}
}
