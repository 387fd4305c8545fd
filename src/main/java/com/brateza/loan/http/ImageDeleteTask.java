/*
 * Deletes one order image on the server. deleteImage builds the delete URL from the image id,
 * gives the requester a parser and a status callback that both hold this task, attaches the
 * account's session id, and hands the request to the requester's asynchronous delete. Subclasses
 * supply onDeleteResult, which takes a success flag.
 */
package com.brateza.loan.http;

import android.app.Activity;

import com.brateza.loan.TApplication;
import com.brateza.loan.util.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public abstract class ImageDeleteTask {
	Activity activity;
	public abstract void onDeleteResult(boolean success);
	public ImageDeleteTask(int picId,Activity activiy){
		this.activity=activiy;
	}
	public void deleteImage(int id) throws UnsupportedEncodingException {
		HttpRequester helper = new HttpRequester(activity);
		helper.setEntityParser(new DeleteResultParser(this));
		helper.setListFilter(new StatusCallback(this));
		String url = "https://www.loanapp.example/api/order/delete/orderimg/"+id;
		DebugLog.log("delete url:"+url);
		List<NameValuePair> nameValues = new ArrayList<NameValuePair>();
		// 该参数未加入请求体，id 已在 url 中
		NameValuePair n = new BasicNameValuePair("id", id+"");
		DebugLog.log("");
		UrlEncodedFormEntity entity = null;
		entity = new UrlEncodedFormEntity(nameValues);
		// The requester gets the logged-in account's session id before the asynchronous delete
		// starts.
		helper.setSessionId(TApplication.instance.getAccount().getSessionId());
		helper.deleteAsync(url, entity);
	}

}
