package com.brateza.loan.image.up;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** The device's pictures by album, from the media store, and their decoding at a reduced size. */
public class GalleryLoader {

	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public GalleryLoader(Context context) {
		this.context = context;
	}

	/** One FileTraversal per folder that holds pictures, in the media store's order. */
	public List getAlbums() {
		// LinkedHashMap keeps albums in the order each folder is first met and gathers later
		// pictures of that folder into the same album.
		LinkedHashMap<String, FileTraversal> albums = new LinkedHashMap<String, FileTraversal>();
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		// query may return null; the result is then an empty list.
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					String path = cursor.getString(0);
					// Rows without a path are skipped.
					if (path == null)
						continue;
					// Albums are keyed by the folder's own name only. Same-named folders in
					// different places share one album, and a path with no parent goes under an
					// empty name.
					String folder = new File(path).getParentFile() == null ? "" : new File(path).getParentFile().getName();
					FileTraversal album = albums.get(folder);
					if (album == null) {
						album = new FileTraversal();
						album.folderName = folder;
						albums.put(folder, album);
					}
					album.filePaths.add(path);
				}
			} finally {
				// Closed even when reading a row throws.
				cursor.close();
			}
		}
		return new ArrayList<FileTraversal>(albums.values());
	}

	/** Decodes the picture at about width x height, sampling down by powers of two. */
	public Bitmap decodeBitmap(String path, int width, int height) throws FileNotFoundException {
		if (path == null || !new File(path).exists())
			throw new FileNotFoundException(path);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// Halves while both halved sides still reach the target. A 4000x3000 picture for 100x100
		// stops at 16 (250x187), since 32 would give 93 rows.
		int sample = 1;
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height)
			sample *= 2;
		// Fresh options, so inJustDecodeBounds is off and pixels are decoded this time.
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	public Bitmap loadBitmapFromPath(String path, int width, int height) throws FileNotFoundException {
		return decodeBitmap(path, width, height);
	}

	/** Decodes a thumbnail off the main thread and hands it to the callback on the main thread. */
	public void loadInto(final ImageView imageView, final BitmapCallback callback, final String path) {
		// One new thread per call, with no limit or cancelling.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					bitmap = decodeBitmap(path, 100, 100);
				} catch (FileNotFoundException e) {
					// A missing file still calls back, with a null bitmap.
					com.brateza.loan.util.ErrorReporter.report(context, e);
				}
				final Bitmap result = bitmap;
				// The callback runs on the main thread, where the ImageView may be touched.
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.onBitmapLoaded(imageView, result);
					}
				});
			}
		}).start();
	}
}
