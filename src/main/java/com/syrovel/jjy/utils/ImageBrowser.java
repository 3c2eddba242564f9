/*
 * Starts the image pager with a URL list and a starting index as extras; the index is not checked
 * against the list size here.
 */
package com.syrovel.jjy.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import zoom.ImagePagerActivity;

/**
 * 打开大图浏览.
 */
public class ImageBrowser {

    public static void startImagePager(Activity activity, int index, ArrayList<String> imageUrls) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", index);
        activity.startActivity(intent);
    }
}
