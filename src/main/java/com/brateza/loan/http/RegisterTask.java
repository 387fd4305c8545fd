/*
 * Registers a new account on a worker thread. It posts the mobile number, SMS code, password,
 * confirmation and a fixed source value as a UTF-8 form to the registration endpoint, through the
 * requester's cookie-aware client. The response is kept on the requester, and its status code as a
 * string becomes the only entry in the result list before the handler gets message 0. Any
 * exception, including a bad URI, goes to the requester's error handler.
 */
package com.brateza.loan.http;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

import com.brateza.loan.util.DebugLog;

class RegisterTask implements Runnable {

	final HttpRequester helper;
	private String mobileCode;
	private String password;
	private String mobile;
	private String confirmPassword;
	public RegisterTask(final HttpRequester helper, final String mobile, final String mobileCode,final String password,final String confirmPassword) {
		this.helper = helper;
		this.mobileCode = mobileCode;
		this.password = password;
		this.mobile = mobile;
		this.confirmPassword = confirmPassword;
	}
    
	public void run() {
		HttpResponse response;
		helper.showLoadingDialog();
		
		DefaultHttpClient httpClient = helper.createCookieClient();
		HttpPost httpPost = new HttpPost();
		httpPost.setHeader(new BasicHeader("Content-Type", "application/x-www-form-urlencoded"));
		// Reset before the request, so a failed run leaves an empty list rather than a stale one.
		helper.result = new ArrayList();
		try {
			httpPost.setURI(new URI("https://www.loanapp.example/api/security/user/regist"));
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// 提交第1个文本数据
			params.add(new BasicNameValuePair("mobile",mobile));
			params.add(new BasicNameValuePair("mobileCode",mobileCode));
			params.add(new BasicNameValuePair("password",password));
			params.add(new BasicNameValuePair("confirmPassword",confirmPassword));
			// The same source value is sent with every registration.
			params.add(new BasicNameValuePair("source","804001"));
			DebugLog.log(mobile+"--"+mobileCode);
			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			
			response = httpClient.execute(httpPost);
			helper.response = response;
			int statusCode = response.getStatusLine().getStatusCode();
			helper.result.add(statusCode+"");
			helper.handler.sendEmptyMessage(0);
			DebugLog.log(statusCode+"注册返回码");
		} catch (Exception e) {
			helper.handleError(e);
		}
	}

}
