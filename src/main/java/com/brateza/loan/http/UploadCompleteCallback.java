/*
 * Finishes the head-image step by judging the HTTP status, not the parsed body, which
 * UploadLogParser always returns as null. Only status 200 reports success, and the original
 * LoginInfo is passed back either way.
 */
package com.brateza.loan.http;

import com.brateza.loan.model.LoginInfo;
import com.brateza.loan.util.DebugLog;

import java.util.List;

class UploadCompleteCallback implements ParamsTransformer {
	final ImageUploader uploader;
	private final HttpRequester request;
	private final LoginInfo info;

	UploadCompleteCallback(ImageUploader uploader, HttpRequester request, LoginInfo info) {
		this.uploader = uploader;
		this.request = request;
		this.info = info;
	}

	// 根据响应状态码通知上传结果
	@Override
	public List transform(List params) {
		DebugLog.log("上传头像，接近成功了哦");

		// A missing stored response is reported as failure.
		if (request.getResponse() == null) {
			uploader.onUploadResult(false, info);
		} else {
			DebugLog.log("状态码：" + request.getResponse().getStatusLine().getStatusCode());
			// 请求成功
			if (request.getResponse().getStatusLine().getStatusCode() == 200) {
				uploader.onUploadResult(true, info);
			} else { // 请求失败
				uploader.onUploadResult(false, info);
			}
		}

		return null;
	}

}
