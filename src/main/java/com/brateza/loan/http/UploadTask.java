/*
 * Uploads one file to the image endpoint on a worker thread. It first compresses the file when it
 * is larger than the limit, then sends it through the requester's uploadFile with the current
 * account's session id and an optional form field name. A returned body is parsed into the result
 * list, and then the handler gets message 0.
 */
package com.brateza.loan.http;

import com.brateza.loan.TApplication;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ImageCompressor;

import java.io.File;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;

class UploadTask implements Runnable {

	final HttpRequester helper;
	private File file = null;
	/**
	 * 2 × 1024 × 1024 = 2,097,152 bytes. A 3,000,000-byte file exceeds this and is compressed,
	 * while a file of exactly 2,097,152 bytes is sent as is.
	 */
	private long maxSize = 2*1024*1024;
	private String formField = null;
	private String uploadUrl = "https://www.loanapp.example/fs/image/appupload";

	public UploadTask(final HttpRequester helper, final File file) {
		this.helper = helper;
		this.file = file;
	}

	public UploadTask(final HttpRequester helper, final File file,
			final String formField) {
		this.helper = helper;
		this.file = file;
		this.formField = formField;
	}

	private void compressFile() {
		if (file.length() > maxSize) {

			// 文件过大时先压缩图片
			try {
				String compressedPath = ImageCompressor.compressToCache(file,
						TApplication.instance.getApplicationContext());
				file = new File(compressedPath);

			} catch (Exception e) {
				// If compression fails, the original uncompressed file is still uploaded.
				e.printStackTrace();
			}
		}
	}

	public void run() {

		helper.showLoadingDialog();
		compressFile();
		helper.sessionId = TApplication.instance.getAccount().getSessionId();

		HttpClient httpClient = helper.createHttpClient();
		HttpPost httpPost = helper.createPost(uploadUrl);
		DebugLog.log("upload url=" + uploadUrl);
		HttpEntity rsEntity = helper.uploadFile(file, httpClient, httpPost,
				formField);
		if (rsEntity != null && helper.entityParser != null)
			helper.result = helper.entityParser.parse(rsEntity);

		helper.handler.sendEmptyMessage(0);

	}

}
