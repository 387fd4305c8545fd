/*
 * Shrinks a picture file and saves it as a JPEG in the app's cache, returning the new file's path.
 */
package com.brateza.loan.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Shrinks a large picture into the app's cache before it is uploaded. */
public class ImageCompressor {

	private static final int MAX_SIDE = 1280;

	public static String compressToCache(File file, Context context) throws IOException {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
		int sample = 1;
		// Doubles until the longer side fits 1280: a 4000 by 3000 picture tries 4000, then 2000,
		// then 1000, so sample 4 decodes to about 1000 by 750.
		while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE)
			sample *= 2;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		if (bitmap == null)
			throw new IOException("not a picture: " + file);
		// The name comes from the source's name, so compressing another file of the same name
		// overwrites this one.
		File out = new File(context.getCacheDir(), "upload_" + file.getName());
		FileOutputStream stream = new FileOutputStream(out);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
		} finally {
			stream.close();
			bitmap.recycle();
		}
		return out.getAbsolutePath();
	}
}
