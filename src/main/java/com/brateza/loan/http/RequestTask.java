/*
 * Performs a GET, or a POST when built with an entity, through a client from the requester that is
 * also stored on it. It signals the handler with message 0 once the response arrives. Only a 200
 * response is parsed into the result list by the entity parser; any other status is stored as the
 * response and reported without parsing. Exceptions go to the requester's error handler.
 */
package com.brateza.loan.http;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;

import com.brateza.loan.util.DebugLog;

class RequestTask implements Runnable {

	final HttpRequester helper;
	private String url = null;
	private boolean usePost = false;
	private HttpEntity entity;

	public RequestTask(final HttpRequester helper, final String url) {
		this.helper = helper;
		this.url = url;
	}

	public RequestTask(final HttpRequester helper, final String url, final HttpEntity entity) {
		this.helper = helper;
		this.url = url;
		// The entity constructor always means POST. If the entity passed is null, the POST goes
		// out without a body.
		this.usePost = true;
		this.entity = entity;
	}

	public void run() {
		helper.showLoadingDialog();

		try {
			HttpClient httpClient = helper.createHttpClient();
			helper.setHttpClient(httpClient);
			HttpResponse response;
			if (usePost) {
				HttpPost httpPost = helper.createPost(this.url);
				if (entity != null)
					httpPost.setEntity(entity);
				response = httpClient.execute(httpPost);
			} else {
				response = httpClient.execute(helper.createGet(this.url));
			}

			if(response.getStatusLine().getStatusCode()!=200){
				helper.response = response;
				helper.handler.sendEmptyMessage(0);
				DebugLog.log("status:::::::"+response.getStatusLine());
				return;
			}
			HttpEntity rsEntity = response.getEntity();
			if (rsEntity != null && helper.entityParser != null)
				helper.result = helper.entityParser.parse(rsEntity);
			helper.response = response;
			helper.handler.sendEmptyMessage(0);

		} catch (Exception e) {

			helper.handleError(e);
		}

	}

}
