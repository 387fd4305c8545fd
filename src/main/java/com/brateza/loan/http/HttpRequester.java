/*
 * Sends HTTP requests for one Activity on background threads and reports back through a Handler
 * bound to the constructing thread. Setters choose an EntityParser and a ParamsTransformer
 * callback, and each async method starts a new thread running a task that is given this requester.
 * Messages posted to handler drive the loading dialog through updateDialog, after which
 * RequestHandler passes result to the callback. Failures go through handleError, which reports
 * them and posts -1000 or 10000.
 */
package com.brateza.loan.http;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.util.Log;

import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.widget.LoadingDialogs;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.ConnectionPoolTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class HttpRequester {

	/**
	 * Owner of the loading dialog and context for error reports; showLoadingDialog does nothing
	 * while it is null.
	 */
	Activity activity;
	Dialog loadingDialog;
	EntityParser entityParser;
	/**
	 * Called by RequestHandler with result; every callback setter alias below writes this field.
	 */
	ParamsTransformer resultCallback;
	private HttpClient httpClient;
	/**
	 * sessionId, when set, becomes a JSESSIONID cookie in createGet, createPost, createPut and
	 * createCookieClient; filterMode "noFilter" makes RequestHandler skip LoginCodeFilter.
	 */
	String sessionId, filterMode;
	/**
	 * uploadFile stores the latest response here and RequestHandler reads its status code.
	 */
	HttpResponse response;
	List result = null;
	private ArrayList itemBuffer = null;
	private ArrayList fileBuffer = null;
	/**
	 * uploading makes createPost and createPut leave out the form Content-Type, so a multipart
	 * entity supplies its own.
	 */
	boolean uploading = false, dialogShown = false;

	/**
	 * Uses the no-argument Handler constructor, so a requester must be created on a thread with a
	 * Looper, and its messages run on that thread. Field initialisers run before the constructor
	 * body, so handler exists when the constructor posts to it.
	 */
	public Handler handler = new RequestHandler(this);

	public HttpRequester(Activity activity) {
		this.activity = activity;
		// Scheduled once per instance, 20 seconds after construction rather than after a request
		// starts.
		handler.postDelayed(new TimeoutTask(this), 20000);
	}

	/**
	 * Every parser and callback setter below delegates to this method or to setListFilter, and all
	 * of them return true.
	 */
	public boolean setEntityParser(EntityParser parser) {
		entityParser = parser;
		return true;
	}

	public boolean setListFilter(ParamsTransformer callback) {
		resultCallback = callback;
		return true;
	}

	public boolean setParser(EntityParser parser) {
		return setEntityParser(parser);
	}

	public boolean setListener(EntityParser parser) {
		return setEntityParser(parser);
	}

	public boolean setCallback(ParamsTransformer callback) {
		return setListFilter(callback);
	}

	public boolean setListener(ParamsTransformer callback) {
		return setListFilter(callback);
	}

	public boolean setResultHandler(ParamsTransformer callback) {
		return setListFilter(callback);
	}

	public void setFilterMode(String mode) {
		filterMode = mode;
	}

	public void setSessionId(String id) {
		sessionId = id;
	}

	public void setHttpClient(HttpClient client) {
		this.httpClient = client;

	}

	public HttpClient getHttpClient() {
		return httpClient;
	}

	/**
	 * Both client factories use 10-second connect and read timeouts; this one also seeds the
	 * cookie store with the session id when one is set.
	 */
	public DefaultHttpClient createCookieClient() {
		BasicHttpParams params = new BasicHttpParams();

		HttpConnectionParams.setConnectionTimeout(params, 10000);
		HttpConnectionParams.setSoTimeout(params, 10000);
		DefaultHttpClient httpclient = new DefaultHttpClient(params);
		if (sessionId != null) {
			CookieStore cs = httpclient.getCookieStore();
			BasicClientCookie cookie = new BasicClientCookie("JSESSIONID", sessionId);
			cs.addCookie(cookie);
			httpclient.setCookieStore(cs);
		}
		return httpclient;
	}

	public HttpClient createHttpClient() {
		BasicHttpParams params = new BasicHttpParams();

		HttpConnectionParams.setConnectionTimeout(params, 10000);
		HttpConnectionParams.setSoTimeout(params, 10000);
		DefaultHttpClient httpclient = new DefaultHttpClient(params);

		return httpclient;
	}

	// shows the loading dialog for -100 and returns false; otherwise dismisses it and returns true
	boolean updateDialog(int type) {
		try {
			dialogShown = true;
			if (type == -100) {
				// Each -100 builds a new dialog and overwrites the reference, so a later dismiss
				// reaches only the latest one.
				loadingDialog = LoadingDialogs.createLoadingDialog(activity, "", "正在玩命加载中", false);
				loadingDialog.show();
				return false;
			} else if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
		} catch (Exception e) {
			ErrorReporter.report(activity, e);
		}
		return true;

	}

	final void showLoadingDialog() {
		// The dialog is built when the handler processes -100 on its own thread, even if this is
		// called from a worker thread.
		if (activity != null)
			handler.sendEmptyMessage(-100);

	}

	void handleError(Exception e) {
		ErrorReporter.report(activity, e);
		// ConnectException is a SocketException, so it is tested before that branch to get its own
		// log text. Only ConnectionPoolTimeoutException posts 10000; every other exception posts
		// -1000, which RequestHandler turns into a callback plus a network-unavailable toast.
		if (e instanceof UnknownHostException) {

			handler.sendEmptyMessage(-1000);
			e.printStackTrace();
			DebugLog.log("主机找不到");
			DebugLog.log(e.getMessage());
		} else if (e instanceof ConnectionPoolTimeoutException) {
			handler.sendEmptyMessage(10000);// 处理网络连接超时异常的消息
			e.printStackTrace();
			DebugLog.log("网络连接超时");
			DebugLog.log(e.getMessage());
		} else if (e instanceof ConnectException) {

			handler.sendEmptyMessage(-1000);
			e.printStackTrace();
			DebugLog.log("主机不可连接");
			DebugLog.log(e.getMessage());
		} else if (e instanceof SocketException) {
			handler.sendEmptyMessage(-1000);
			e.printStackTrace();
			DebugLog.log("套接字异常");
			DebugLog.log(e.getMessage());
		}
		else {
			handler.sendEmptyMessage(-1000);
			e.printStackTrace();
			DebugLog.log("其他网络异常");
			DebugLog.log(e.getMessage());
		}

	}

	public HttpEntity uploadFile(File imageFile, HttpClient httpClient,
			HttpPost httpPost, String requestType) {
		HttpEntity entity = null;
		try {
			Log.i("info", "file esist");
			MultipartEntity mpEntity = new MultipartEntity();
			// Every upload carries this fixed fileName part; the file part is named after
			// requestType, or "order" when it is null, so requestType "avatar" sends
			// requestPath=avatar and the file under "avatar".
			mpEntity.addPart("fileName", new StringBody("helloddd"));

			if (requestType == null) {
				mpEntity.addPart("requestPath", new StringBody("order"));
				mpEntity.addPart("order", new FileBody(imageFile));
			} else {
				DebugLog.log("requestType=" + requestType);

				mpEntity.addPart("requestPath", new StringBody(requestType));
				mpEntity.addPart(requestType, new FileBody(imageFile));

			}
			httpPost.setEntity(mpEntity);
			response = httpClient.execute(httpPost);
			DebugLog.log("code" + response.getStatusLine().getStatusCode());
			// Only status 200 yields an entity; any other status or an exception returns null, and
			// exceptions also go through handleError.
			if (response.getStatusLine().getStatusCode() == 200) {
				entity = response.getEntity();
			}
		} catch (Exception e) {
			handleError(e);
		}
		return entity;
	}

	public HttpGet createGet(String url) {
		HttpGet httpRequest = new HttpGet(url);
		DebugLog.log("gfgsdgsgdgsfdgdfdgg");

		if (sessionId != null)
			httpRequest.addHeader("Cookie", "JSESSIONID=" + sessionId);
		return httpRequest;
	}

	public HttpPost createPost(String url) {
		HttpPost httpRequest = new HttpPost(url);
		if (!uploading)
			httpRequest.addHeader(new BasicHeader("Content-Type",
					"application/x-www-form-urlencoded"));
		if (sessionId != null)
			httpRequest.addHeader("Cookie", "JSESSIONID=" + sessionId);
		return httpRequest;

	}

	public HttpPut createPut(String url) {
		HttpPut httpRequest = new HttpPut(url);
		if (!uploading)
			httpRequest.addHeader(new BasicHeader("Content-Type",
					"application/x-www-form-urlencoded"));
		if (sessionId != null)
			httpRequest.addHeader("Cookie", "JSESSIONID=" + sessionId);
		return httpRequest;
	}

	public void uploadFileAsync(final File f, final String requestType) {
			// Nothing in this class clears the flag, so later posts and puts from this requester
			// also omit the form content type.
			this.uploading = true;
			if (requestType != null) {
				new Thread(new UploadTask(this, f, requestType)).start();
			} else {
				new Thread(new UploadTask(this, f)).start();
			}
	
	}

	public HttpResponse getResponse() {
		return response;
	}

	public void logoutAsync() {
		new Thread(new LogoutTask(this)).start();
	}

	/**
	 * Each async method starts a fresh thread and keeps no reference to it, so nothing here waits
	 * for or cancels the request.
	 */
	public void getAsync(final String url) {
	
			new Thread(new RequestTask(this, url)).start();
	
	}

	public void postEntityAsync(final String url, final HttpEntity entity) {
	
			new Thread(new RequestTask(this, url, entity)).start();
	
	}

	public void postStringAsync(String username, String password) {
		new Thread(new LoginTask(this, username, password)).start();
	}

	public void postFieldsAsync(String mobile, String mobileCode, String password,
			String confirmPassword) {
		new Thread(new ResetPasswordTask(this, mobile, mobileCode, password, confirmPassword))
				.start();
	}

	public void deleteAsync(String url, HttpEntity entity) {
		
			new Thread(new PostTask(this, url, entity)).start();
		
	}

	public void postFormAsync(String mobile, String mobileCode, String password,
			String confirmPassword) {
		
			new Thread(new RegisterTask(this, mobile, mobileCode, password, confirmPassword))
					.start();
		
	}

	public void putFieldsAsync(String username, String oldPassword, String newPassword,
			String confirmPassword) {
		
			new Thread(
					new ChangePasswordTask(this, username, oldPassword, newPassword, confirmPassword))
					.start();
		
	}

	public void putBodyAsync(String url, HttpEntity entity) {
		
			new Thread(new PutTask(this, url, entity)).start();
		
	}

	public void register(String mobile, String mobileCode, String password, String confirmPassword) {
		postFormAsync(mobile, mobileCode, password, confirmPassword);
	}

	public void checkMobile(String mobile) {
		checkMobileAsync(mobile);
	}

	public void checkMobileAsync(String mobile) {
		// The mobile value is put into the query string exactly as passed.
		String url = String.format(
				"https://www.loan-api.example/user/check/mobile?mobile=%s", 
				mobile);
		new Thread(new CheckPhoneTask(this, url)).start();
	}

	public void alterCallNameAsync(String callname) {
		String url = "https://www.loan-api.example/api/user/alter/callname";

		new Thread(new SendCallTask(this, url, callname)).start();
	}

}
