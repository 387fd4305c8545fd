/*
 * First screen of the image picker: lists the albums the loader returns and opens the image grid
 * for a tapped album. onCreate turns each FileTraversal into a map of folder name, image count
 * followed by 张, and first image path, in the shape FileListAdapter reads. A tap passes the chosen
 * FileTraversal as the "data" parcelable to ImgsActivity. The static instance lets later screens
 * close this one when selection or upload ends.
 */
package com.brateza.loan.image.up;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.brateza.loan.R;
import com.brateza.loan.activity.BaseActivity;

public class ImgFileListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	GalleryLoader imageLoader;
	ListView listView;
	List files;
	FileListAdapter adapter;
	/**
	 * Set at the end of onCreate; ImgsActivity.finishSelection and UploadCallback call finish on
	 * it.
	 */
	public static ImgFileListActivity instance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_activity);// 加载进入xml
		listView = (ListView) findViewById(R.id.listView);// 获取listview
		imageLoader = new GalleryLoader(this);

		files = imageLoader.getAlbums();// 此处核心 获取到文件列表
		List list = new ArrayList();// 新建一个list
		if (files != null) {
			Bitmap[] bitmaps = new Bitmap[files.size()];
			for (int i = 0; i < files.size(); i++) {

				Map map = new HashMap();
				map.put("filecount", ((FileTraversal) files.get(i)).filePaths.size() + "张");
				// Each album must hold at least one path, since get(0) is read before the null
				// test.
				map.put("imgpath", ((FileTraversal) files.get(i)).filePaths.get(0) == null ? null : (String) ((FileTraversal) files.get(i)).filePaths.get(0));// 文件位置
				map.put("filename", ((FileTraversal) files.get(i)).folderName);// 文件名
				list.add(map);// 加入到list
			}
		}

		adapter = new FileListAdapter(this, list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);// 设置点击
		instance = this;
		findViewById(R.id.before).setOnClickListener(new FinishClickListener(this));

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent(this, ImgsActivity.class);
		Bundle extras = new Bundle();
		extras.putParcelable("data", (Parcelable) files.get(position));
		i.putExtras(extras);
		startActivity(i);// 点击文件列表跳入显示图片
	}

}
