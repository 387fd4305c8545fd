/*
 * Sends a change-password form for one user and passes the HTTP status back through the shared
 * HttpRequester. run shows the requester's loading dialog and builds the client and POST from it.
 * It posts the four fields UTF-8 form-encoded, then stores the response and its status code, as a
 * string, in the requester before sending empty message 0 to its handler. An encoding, protocol or
 * I/O failure goes to handleError instead, so message 0 is sent only when a response arrives.
 */
package com.brateza.loan.http;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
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

public class ChangePasswordTask implements Runnable {
	final HttpRequester session;
	private String username;
	private String newPassword;
	private String confirmPassword;
	private String oldPassword;

	public ChangePasswordTask(HttpRequester session, String username, String oldPassword, String newPassword, String confirmPassword) {
		this.session = session;
		this.confirmPassword = confirmPassword;
		this.newPassword = newPassword;
		this.username = username;
		this.oldPassword = oldPassword;
	}

	@Override
	public void run() {
		session.showLoadingDialog();
		HttpClient httpclient = session.createHttpClient();

		HttpPost httppost = session.createPost("https://www.loanapp.example/api/user/alter/password");
		// 提交参数
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		// A new list is set before the request, so after message 0 it holds just this call's
		// status code, e.g. "200" at index 0.
		session.result = new ArrayList<String>();
		try {
			nvps.add(new BasicNameValuePair("username", username));
			nvps.add(new BasicNameValuePair("password", newPassword));
			nvps.add(new BasicNameValuePair("oldPassword",	this.oldPassword));
			nvps.add(new BasicNameValuePair("confirmPassword", confirmPassword));
			
			httppost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
			HttpResponse response = httpclient.execute(httppost);

			session.response = response;
			int code = response.getStatusLine().getStatusCode();
			DebugLog.log("修改密码"+code+"user"+username);
			session.result.add(String.valueOf(code));
			// The message goes out after response and result are stored, so a handler reading them
			// sees this call's values.
			session.handler.sendEmptyMessage(0);

		} catch (UnsupportedEncodingException e) {
			session.handleError(e);
		} catch (ClientProtocolException e) {
			session.handleError(e);
		} catch (IOException e) {
			session.handleError(e);
		}

	}

}
