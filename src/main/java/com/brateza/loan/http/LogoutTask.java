/*
 * Posts to the logout endpoint on a worker thread, using a new client and no body. It then stores
 * the HTTP status code as a string, for example "200", as the only entry in the shared requester's
 * result list and sends message 0 to its handler. Failures are passed to the requester's error
 * handler.
 */
package com.brateza.loan.http;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

import com.brateza.loan.util.DebugLog;

class LogoutTask implements Runnable {

	final HttpRequester helper;

	public LogoutTask(final HttpRequester helper) {
		this.helper = helper;
	}

	public void run() {
		HttpResponse response;
		helper.showLoadingDialog();
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = helper.createPost("https://www.loanapp.example/api/security/logout");
		helper.result = new ArrayList();
		try {
			DebugLog.log("退出时cookie");
			response = httpClient.execute(httpPost);
			int statusCode = response.getStatusLine().getStatusCode();
			DebugLog.log(statusCode+"");
			helper.result.add(statusCode+"");
			helper.handler.sendEmptyMessage(0);

		} catch (UnsupportedEncodingException e) {

			helper.handleError(e);
		} catch (ClientProtocolException e) {

			helper.handleError(e);
		} catch (IOException e) {

			helper.handleError(e);
		}

	}

}
