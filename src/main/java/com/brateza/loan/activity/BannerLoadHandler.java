/*
 * Builds the home page banner from a list of image names. Each name becomes a banner view whose
 * image loads from a fixed store address with memory and disk caching. The views then go into a
 * new pager adapter that replaces the one on the top pager.
 */
package com.brateza.loan.activity;

import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brateza.loan.R;
import com.brateza.loan.adapter.ImageViewPagerAdapter;
import com.brateza.loan.http.ParamsTransformer;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.widget.BannerImageView;

import java.util.ArrayList;
import java.util.List;

class BannerLoadHandler implements ParamsTransformer {
    final MainActivity activity;

    BannerLoadHandler(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public List transform(List data) {
        try {
            // A null or empty list leaves the pager's current adapter as it is.
            if (data != null) {
                if (data.size() != 0) {
                    List<View> imageList = new ArrayList<View>();
                    for (int i = 0; i < data.size(); i++) {
                        // Each element must be a String; any other type throws, and the catch
                        // below reports it and logs the failure.
                        String curUrl = (String) data.get(i);
                        // Views are created with the static activity instance as their context,
                        // not the field held here.
                        BannerImageView bannerImageView = new BannerImageView(MainActivity.instance, R.drawable.b1);
                        DisplayImageOptions options = new DisplayImageOptions.Builder()
                                .showImageOnLoading(R.drawable.default_loading_image) // 设置图片下载期间显示的图片
                                .showImageForEmptyUri(R.drawable.default_loading_image) // 设置图片Uri为空或是错误的时候显示的图片
                                .showImageOnFail(R.drawable.default_loading_image) // 设置图片加载或解码过程中发生错误显示的图片
                                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                                .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                                .build();
                        // The URL is the fixed prefix plus the list element, so "a.jpg" loads from
                        // the store path ending in "a.jpg".
                        ImageLoader.getInstance().displayImage("http://www.images.example/store/" + curUrl, bannerImageView, options);
                        imageList.add(bannerImageView);
                    }
                    // A fresh adapter holds every view built in this call, so a reload replaces
                    // the whole banner rather than adding to it.
                    ImageViewPagerAdapter pagerAdapter = new ImageViewPagerAdapter(imageList, MainActivity.instance);
                    activity.topViews.pager.setAdapter(pagerAdapter);
                    DebugLog.log("加载广告图片成功");
                }
            }
        } catch (Exception e) {
            ErrorReporter.report(activity, e);
            DebugLog.log("加载广告图片失败");
        }
        // Always returns null; the result is shown only through the pager.
        return null;
    }
}
