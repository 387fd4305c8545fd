/*
 * Reads and logs the head-image update response and always returns null. The success decision is
 * left to UploadCompleteCallback, which checks the status code.
 */
package com.brateza.loan.http;

import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

class UploadLogParser implements EntityParser {
	final ImageUploader uploader;

	UploadLogParser(ImageUploader uploader) {
		this.uploader = uploader;
	}

	
	// 只记录服务器返回内容
	@Override
	public List parse(HttpEntity entity) {
		
		try {
			String resultStr=EntityUtils.toString(entity);
			DebugLog.log("头像上传："+resultStr);
		}
		catch(Exception e) {
			ErrorReporter.report(uploader.activity, e);
		}
		
		return null;
	}

}
