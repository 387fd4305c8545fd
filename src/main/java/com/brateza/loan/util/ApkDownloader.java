package com.brateza.loan.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the app's package into a folder as app.apk, on its own thread. The listener hears,
 * on the main thread, the size (onSizeKnown), the bytes so far (onProgress), the end
 * (onFinished) or a failure (onFailed).
 */
public class ApkDownloader {

	private final int requestCode;
	private final String url;
	private final String directory;
	private DownloadListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ApkDownloader(int requestCode, String url, String directory) {
		this.requestCode = requestCode;
		this.url = url;
		this.directory = directory;
	}

	public void setDownloadListener(DownloadListener listener) {
		this.listener = listener;
	}

	/** Starts the download; with append, bytes already in the file are kept and the rest fetched. */
	public void start(final boolean append) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				download(append);
			}
		}).start();
	}

	void download(boolean append) {
		try {
			File dir = new File(directory);
			// The mkdirs result is not checked. If the folder is missing, opening the file throws
			// and the download fails.
			dir.mkdirs();
			File target = new File(dir, "app.apk");
			// Resumes only with append and an existing file; that file's length is the offset to
			// request.
			long done = append && target.exists() ? target.length() : 0;
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// A Range header is sent only when there are bytes to skip.
			if (done > 0)
				connection.setRequestProperty("Range", "bytes=" + done + "-");
			if (connection.getResponseCode() / 100 != 2)
				throw new java.io.IOException("HTTP " + connection.getResponseCode());
			// The total adds the bytes already on disk: 300 kept plus a 700-byte response gives
			// 1000. An unknown length (-1) makes the total one short.
			final long size = done + connection.getContentLength();
			post(1, size);
			InputStream in = connection.getInputStream();
			// Appends only when resuming; otherwise the file is overwritten from the start.
			OutputStream out = new FileOutputStream(target, done > 0);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
					done += n;
					// Posts one progress message for every buffer read.
					post(2, done);
				}
			} finally {
				out.close();
				in.close();
			}
			post(0, done);
		} catch (Exception e) {
			// Any failure is reported and ends in onFailed. The partial file stays for a later
			// append.
			ErrorReporter.report(null, e);
			post(-1, 0);
		}
	}

	/**
	 * Codes: 1 size, 2 progress, 0 finished, anything else failed. With no listener set, nothing
	 * is posted.
	 */
	private void post(final int what, final long value) {
		if (listener == null)
			return;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (what == 1)
					listener.onSizeKnown(requestCode, value);
				else if (what == 2)
					listener.onProgress(requestCode, value);
				else if (what == 0)
					listener.onFinished(requestCode);
				else
					listener.onFailed(requestCode);
			}
		});
	}
}
