/*
 * Grid adapter over one folder's image paths, showing a thumbnail and checkbox per cell. Like the
 * album adapter, it caches an inflated cell per position in views and a loaded bitmap in bitmaps,
 * filled by GridBitmapCallback. Each bind installs a new GridItemClickListener that hands the
 * position and checkbox to the ImageSelectionListener given to the constructor; the adapter keeps
 * no selection state itself.
 */
package com.brateza.loan.image.up;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import com.brateza.loan.R;

public class ImageGridAdapter extends BaseAdapter
{
	Context context;
	List paths;
	GalleryLoader imageLoader;
	private int lastBoundPosition = -1;
	List views;
	ImageSelectionListener listener;
    public Bitmap[] bitmaps;


	public ImageGridAdapter(Context context, List paths, ImageSelectionListener listener)
	{
		this.context = context;
		this.paths = paths;
		this.listener = listener;
		// Sized from paths at construction; paths must keep that size while the adapter is in use.
		this.bitmaps = new Bitmap[this.paths.size()];
		this.imageLoader = new GalleryLoader(context);
		this.views = new ArrayList();
	}

	@Override
	public int getCount()
	{
		return this.paths.size();			
	}

	@Override
	public Object getItem(int position)
	{
		return paths.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent)
	{
		GridViewHolder holder = null;
	// A position with no cell yet inflates one and keeps it at its index, so positions bound in
	// any order reuse their own cell.
	if(position >= views.size() || views.get(position) == null){
			lastBoundPosition = position;
			view = LayoutInflater.from(context).inflate(R.layout.image_grid_gallery_view_item, null);
			holder = new GridViewHolder(this);
			holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
			holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
			view.setTag(holder);
			// Null padding lets a position be stored before lower ones, e.g. binding 3 first on an
			// empty list gives [null, null, null, cell].
			while (views.size() <= position)
				views.add(null);
			views.set(position, view);
    } else {
    	holder = (GridViewHolder) ((View)(views.get(position))).getTag();
    	view = (View) views.get(position);
    } 
		if (bitmaps[position] == null)
		{
			imageLoader.loadInto(holder.thumbnail, new GridBitmapCallback(this,position), (String) paths.get(position));
		}
		else
		{
			holder.thumbnail.setImageBitmap(bitmaps[position]);
		}

		// The listener is replaced on every bind, but the checkbox belongs to the cached cell, so
		// its checked state stays with that position.
		view.setOnClickListener(new GridItemClickListener(this, position, holder.checkBox));
		return view;
	}
}
