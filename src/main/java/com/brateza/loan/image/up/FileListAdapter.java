/*
 * List adapter for the album screen: each item is a map of folder name, count text and first-image
 * path, shown as a row with a thumbnail. Rows are cached per position in views and thumbnails in
 * bitmaps, so a position inflates its row once and, once loaded, reuses its bitmap;
 * FileListBitmapCallback writes loaded bitmaps back into bitmaps.
 */
package com.brateza.loan.image.up;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.brateza.loan.R;

public class FileListAdapter extends BaseAdapter
{
	/**
	 * Raw list of HashMaps keyed by the KEY_ strings below; getView casts each item to HashMap.
	 */
	List files;
	Bitmap[] bitmaps;
	GalleryLoader imageLoader;
	Context context;
	String KEY_FILE_COUNT = "filecount";
	String KEY_FILE_NAME = "filename";
	String KEY_IMG_PATH = "imgpath";
	List views;
	private int lastPosition = -1;

	public FileListAdapter(Context context, List list)
	{
		this.context = context;
		files = list;
		// Sized once from the list, so the list must not grow while the adapter is in use or
		// getView indexes past the end.
		bitmaps = new Bitmap[files.size()];
		imageLoader = new GalleryLoader(context);
		views = new ArrayList();
	}

	@Override
	public int getCount()
	{
		return this.files.size();
	}

	@Override
	public Object getItem(int position)
	{
		return this.files.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// A position with no row yet gets a newly inflated row kept in views at its index; later
		// binds reuse that cached row.
		if(position >= views.size() || views.get(position) == null){
			 FileViewHolder holder = new FileViewHolder(this);
		 
		        convertView = LayoutInflater.from(context)
		          .inflate(R.layout.file_list_item, null);//加载文件xml
		        holder.thumbnail = (ImageView) convertView
		          .findViewById(R.id.thumbImage);
		        holder.countView = (TextView) convertView
		          .findViewById(R.id.fileCount);
		        holder.nameView = (TextView) convertView
		          .findViewById(R.id.fileName);
		        convertView.setTag(holder);
		        // Pads with nulls so set(position) works when positions bind out of order, e.g.
		        // position 5 first on an empty list adds six slots.
		        while (views.size() <= position)
		        	views.add(null);
		        views.set(position, convertView);
		}else{
			convertView = (View)views.get(position);
		}
        // Both branches reach a row whose tag was set to its holder when it was inflated.
        FileViewHolder holder = (FileViewHolder) convertView.getTag();
		holder.nameView.setText((CharSequence)((HashMap)files.get(position)).get(KEY_FILE_NAME));
		holder.countView.setText((CharSequence)((HashMap)files.get(position)).get(KEY_FILE_COUNT));

		// A null slot means no load for this position has finished; a second bind before then
		// starts another load.
		if (bitmaps[position] == null)
		{
			 imageLoader.loadInto(holder.thumbnail,  new FileListBitmapCallback(this,position),
			   (String) ((HashMap)files.get(position)).get(KEY_IMG_PATH));
		}
		else
		{
			holder.thumbnail.setImageBitmap(bitmaps[position]);
		}
		return convertView;
	}
	
	
}
