package com.brateza.loan.util;

/** Callbacks about a download, each with the download's request code. */
public interface DownloadListener {

	/**
	 * ApkDownloader calls only the first four methods, always on the main thread.
	 */
	public void onFinished(int requestCode);

	public void onSizeKnown(int requestCode, long size);

	public void onFailed(int requestCode);

	public void onProgress(int requestCode, long bytes);

	public void refreshItem(int requestCode);

	public void refreshItemById(int requestCode, long id);

	public void clearItems(int requestCode);
}
