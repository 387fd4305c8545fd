/*
 * Logs a user in on a worker thread by posting the username and password as a UTF-8 form to the
 * login endpoint. It uses a new client, so that client's cookie store holds only cookies from this
 * exchange. The outcome is packed into the shared requester's result list as cookie objects. On
 * status 200 the list holds the received cookies followed by a "json" cookie carrying the response
 * body; otherwise it holds a single "status" cookie with the code. Either way the handler receives
 * message 0, and failures go to the requester's error handler.
 */
package com.brateza.loan.http;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

import com.brateza.loan.util.DebugLog;

class LoginTask implements Runnable {

	final HttpRequester helper;
	private String password;
	private String username;

	public LoginTask(final HttpRequester helper, final String username, final String password) {
		this.helper = helper;
		this.password = password;
		this.username = username;
	}

	public void run() {
		HttpResponse response;
		helper.showLoadingDialog();
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = helper.createPost("https://www.loanapp.example/api/security/login");
		helper.result = new ArrayList();
		try {
			httpPost.setHeader(new BasicHeader("Content-Type", "application/x-www-form-urlencoded"));
			List<NameValuePair> params = new ArrayList<NameValuePair>(); 
			// 提交第1个文本数据
			params.add(new BasicNameValuePair("username", username)); 
			params.add(new BasicNameValuePair("password", password)); 
			
	        httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
	        response = httpClient.execute(httpPost);
	        DebugLog.log(username);
			// Read right after execute, so the store holds whatever cookies this login response
			// set.
			List<Cookie> cookies = httpClient.getCookieStore().getCookies();
		
			int statusCode=response.getStatusLine().getStatusCode();
			if(statusCode==200){
				for (int i = 0 ; i < cookies.size() ; i++) {
					helper.result.add(cookies.get(i));
				}
				DebugLog.log(statusCode+"登录");
				String json = EntityUtils.toString(response.getEntity());
				// The body travels as the last entry, named "json". With one session cookie the
				// list is [that cookie, json cookie].
				BasicClientCookie jsonCookie = new BasicClientCookie("json", json);
				helper.result.add(jsonCookie);

				DebugLog.log(json);
				helper.handler.sendEmptyMessage(0);
				
			}else {
			
				// For a non-200 reply such as 401, the list is just one cookie named "status" with
				// value "401".
				BasicClientCookie jsonCookie = new BasicClientCookie("status",statusCode+"");
				helper.result.add(jsonCookie);
				helper.handler.sendEmptyMessage(0);
			}

		} catch (UnsupportedEncodingException e) {

			helper.handleError(e);
		} catch (ClientProtocolException e) {

			helper.handleError(e);
		} catch (IOException e) {

			helper.handleError(e);
		}

	}
}
