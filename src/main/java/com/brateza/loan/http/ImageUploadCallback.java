/*
 * Routes the parsed result of a file upload. Failures go straight to onUploadResult(false, null).
 * A successful upload starts a second request that either sets the image as the account's head
 * image or saves it against an order, chosen by the sign of orderId.
 */
package com.brateza.loan.http;

import android.text.TextUtils;

import com.brateza.loan.model.LoginInfo;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

import java.util.List;

class ImageUploadCallback implements ParamsTransformer {
	final ImageUploader owner;
	private final long orderId;
	
	ImageUploadCallback(ImageUploader owner, long orderId) {
		this.owner = owner;
		this.orderId = orderId;
	}

	// 处理文件上传结果
	@Override
	public List transform(List params) {

		if (params == null) { 
			DebugLog.log("list===null");
			owner.onUploadResult(false, null);
		} else {
			// Only the first element is read, and AvatarUploadParser puts exactly one LoginInfo
			// there.
			LoginInfo info = (LoginInfo) params.get(0);
			if (TextUtils.isEmpty(info.getImagePath())) { // 验证 
				owner.onUploadResult(false, null);
			} else if(!info.isSuccess()) { // 状态码返回错误
				owner.onUploadResult(false, null);
			} else if(orderId < 0) { // 处理头像上传请求
				DebugLog.log("头像上传中........");
				
				try {
					owner.uploadHeadUrl(info);
				} catch (Exception e) {
					ErrorReporter.report(owner.activity, e);
				}
			} else { // 处理资质上传
				DebugLog.log("把图片添加到服务器");
				
				try {
					owner.saveOrderImage(info, orderId);
				} catch (Exception e) {
					ErrorReporter.report(owner.activity, e);
				}
				
			}
		}

		return null;
	}

}
