/*
 * Reports the order-image save outcome. A non-null list from OrderImageSaveParser means success,
 * and its first element is the saved image. Null means failure.
 */
package com.brateza.loan.http;

import com.brateza.loan.model.LoginInfo;

import java.util.List;

class SaveImageCallback implements ParamsTransformer {
	final ImageUploader uploader;

	SaveImageCallback(ImageUploader uploader) {
		this.uploader = uploader;
	}
	
	// 通知图片保存结果
	@Override
	public List transform(List params) {
		
		if(params != null) {
			uploader.onUploadResult(true, (LoginInfo)params.get(0));
		}
		else {
			uploader.onUploadResult(false, null);	
		}
		
		return null;
	}

}
