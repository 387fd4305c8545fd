/*
 * Sends a PUT with an optional body through the requester's cookie-aware client. When an entity
 * parser is set, it parses the response with it.
 */
package com.brateza.loan.http;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPut;

import com.brateza.loan.util.DebugLog;

/**
 * 异步发送PUT请求
 */
class PutTask implements Runnable {

	final HttpRequester helper;
	private String url;
	private HttpEntity entity = null;

	public PutTask(final HttpRequester helper, final String url,final HttpEntity entity) {
		this.helper = helper;
		this.url = url;
		this.entity=entity;
	}

	public void run() {
		HttpResponse response;
		helper.showLoadingDialog();
		HttpClient httpClient = helper.createCookieClient();
		HttpPut httpPut = helper.createPut(this.url);
		if(entity!=null)
		httpPut.setEntity(entity);
		try {
			response = httpClient.execute(httpPut);
			helper.response=response;
			if (helper.entityParser != null)
				helper.result = helper.entityParser.parse(response.getEntity());
			DebugLog.log("put 方法已经加载完了！！！");
		} catch (Exception e) {

			helper.handleError(e);
		}
		// This sits outside the try, so the handler gets message 0 after success and also after
		// the error handler has run.
		helper.handler.sendEmptyMessage(0);

	}

}
