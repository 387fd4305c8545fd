/*
 * Posts a single "callname" form field, UTF-8 encoded, to the given URL on a worker thread and
 * reports back through the shared requester. The result list is replaced by one entry, the status
 * code as a string such as "200", and then the handler receives message 0. Protocol and I/O
 * failures go to the requester's error handler.
 */
package com.brateza.loan.http;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

import com.brateza.loan.util.DebugLog;

public class SendCallTask  implements Runnable {

	final HttpRequester helper;
	private String callName;
	private String url;// 请求地址
	public SendCallTask(final HttpRequester helper, final String url,final String callName) {
		this.helper = helper;
		this.callName=callName;
		this.url=url;
	}

	public void run() {
		HttpResponse response;
		helper.showLoadingDialog();
		HttpClient httpClient = helper.createHttpClient();
		HttpPost httpPost = helper.createPost(url);
		// Replaced before sending, so after an I/O failure the list is empty.
		helper.result = new ArrayList();
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// 提交第1个文本数据
			params.add(new BasicNameValuePair("callname",callName));

			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			DebugLog.log(callName+"-------"+url+"----");
			response = httpClient.execute(httpPost);
			int statusCode = response.getStatusLine().getStatusCode();
			helper.result.add(statusCode+"");
			helper.handler.sendEmptyMessage(0);

		} catch (ClientProtocolException e) {

			helper.handleError(e);
		} catch (IOException e) {

			helper.handleError(e);
		}

	}

}
