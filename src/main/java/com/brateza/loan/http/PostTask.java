/*
 * Sends a DELETE request, which can carry a body, to a given URL on a worker thread. It marks the
 * request as form-encoded unless the requester is uploading, and adds a JSESSIONID cookie when the
 * requester holds a session id. A response body is parsed into the result list with the
 * requester's entity parser, then the handler gets message 0; exceptions go to the error handler.
 */
package com.brateza.loan.http;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.message.BasicHeader;

import com.brateza.loan.util.DebugLog;

public class PostTask implements Runnable {

	final HttpRequester helper;

	private String url;
	private HttpEntity entity;

	public PostTask(final HttpRequester helper, final String url, final HttpEntity entity) {
		this.helper = helper;
		this.url = url;
		this.entity=entity;
	}

	public void run() {
		HttpResponse response;
		helper.showLoadingDialog();

		try {
			HttpClient httpClient = helper.createHttpClient();
			DeleteRequest request = new DeleteRequest(url);
			if(!helper.uploading)
				request.addHeader(new BasicHeader("Content-Type", "application/x-www-form-urlencoded"));
			if(helper.sessionId != null){
				request.addHeader("Cookie","JSESSIONID="+helper.sessionId);
				DebugLog.log("url="+url);
			}
			if(entity!=null){
				request.setEntity(entity);
			}

			response = httpClient.execute(request);
			helper.response = response;
			HttpEntity rsEntity = response.getEntity();

			// The result isn't reset here, so with no body or no parser it keeps its earlier
			// value.
			if (rsEntity != null && helper.entityParser != null)
				helper.result = helper.entityParser.parse(rsEntity);
			helper.handler.sendEmptyMessage(0);

		} catch (final Exception e) {
			helper.handleError(e);
		}
	}

}
