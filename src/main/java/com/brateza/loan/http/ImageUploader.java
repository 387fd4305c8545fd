/*
 * Drives a two-step image upload for an Activity. The file is posted first, and once the server
 * returns its stored path a second form post either sets that path as the account's head image or
 * attaches it to an order. Each step uses a new HttpRequester with its own entity parser and list
 * filter. The callback classes call back into this object, so a subclass learns the final outcome
 * only through onUploadResult. Both follow-up posts send the current account's session id.
 */
package com.brateza.loan.http;

import android.app.Activity;

import com.brateza.loan.TApplication;
import com.brateza.loan.model.LoginInfo;
import com.brateza.loan.util.DebugLog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public abstract class ImageUploader {
	/**
	 * Receives the final outcome. info is null when the file step or the order-save step fails,
	 * while the head-image step passes its LoginInfo whether it succeeds or not.
	 */
	public abstract void onUploadResult(boolean isSuccessful, LoginInfo info);
	/**
	 * Package-private so the parser and callback classes can report errors against this Activity.
	 */
	Activity activity;

	public ImageUploader(Activity activity) {
		this.activity = activity;
	}
	
	// 上传头像url到服务器
	void uploadHeadUrl(final LoginInfo info) throws UnsupportedEncodingException {
		HttpRequester request = new HttpRequester(activity);
		// 设置头像上传实体解析类
		request.setEntityParser(new UploadLogParser(this));
		// 处理解析结果
		request.setListFilter(new UploadCompleteCallback(this, request, info));

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("headurl", info.getImagePath())); // 设置头像url
		request.setSessionId(TApplication.instance.getAccount().getSessionId());

		request.postEntityAsync("https://www.lendservice.example/api/user/alter/headurl", new UrlEncodedFormEntity(params, "utf-8"));
	}
	
	void saveOrderImage(LoginInfo info, long orderId) throws UnsupportedEncodingException {
		HttpRequester request = new HttpRequester(activity);
		// 设置图片保存实体解析类
		request.setEntityParser(new OrderImageSaveParser(this, info));
		// 处理解析结果
		request.setListFilter(new SaveImageCallback(this));

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The id is sent as decimal text, so 42 becomes "42".
		NameValuePair orderIdPair = new BasicNameValuePair("orderId", orderId + "");
		NameValuePair imgUrlPair = new BasicNameValuePair("imgUrl", info.getImagePath());
		NameValuePair imgNamePair = new BasicNameValuePair("imgName", "未命名");
		params.add(orderIdPair);
		params.add(imgUrlPair);
		params.add(imgNamePair);
		request.setSessionId(TApplication.instance.getAccount().getSessionId());

		request.postEntityAsync("https://www.lendservice.example/api/order/save/orderImg", new UrlEncodedFormEntity(params, "utf-8"));
	}

	private void doUpload(String localUrl, long orderId) {
		HttpRequester request = new HttpRequester(activity);

		// 设置头像上传实体解析类
		request.setEntityParser(new AvatarUploadParser());
		// 处理解析结果
		request.setListFilter(new ImageUploadCallback(this, orderId));
		
		// Positive ids upload with no category. Zero and negative ids, including the -100 from
		// upload(String), upload under "person".
		if(orderId > 0) {
			DebugLog.log("资质上传幽幽幽幽x");
			request.uploadFileAsync(new File(localUrl), null); // 上传文件
		} else {
			DebugLog.log("头像上传幽幽幽幽x");
			request.uploadFileAsync(new File(localUrl), "person"); // 上传文件
		}
	}

	public void upload(String localUrl) {
		// -100 is a sentinel that ImageUploadCallback reads as a head-image upload because it is
		// negative.
		doUpload(localUrl, -100);
	}
	
	public void upload(String localUrl, long orderId) {
		doUpload(localUrl, orderId);
	}
	
}
