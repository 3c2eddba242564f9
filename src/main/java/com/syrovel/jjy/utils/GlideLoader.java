/*
 * Loads an image URL into an ImageView through Glide with a default placeholder and center crop.
 * Each load overload stores the request manager, target and URL in fields of the one shared
 * instance, then calls onStep, whose loadImage reads those fields back. The fields therefore hold
 * only the most recent request.
 */
package com.syrovel.jjy.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.shop.R;

public class GlideLoader {

    public static int STEP_LOAD = 1;

    public static GlideLoader INSTANCE = new GlideLoader();
    private RequestManager requestManager;
    private ImageView target;
    private String url;
    private Fragment fragment;
    private Context context;

    public static GlideLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Matches the literal 1, so loading happens only while STEP_LOAD keeps that value.
     */
    private void onStep(int step) {
        switch (step) {
            case 1:
                Log.e("Gilde加载", "OK");
                loadImage();
                break;
        }
    }

    public void load(Context context, String url, ImageView target) {
        requestManager = Glide.with(context);
        this.context = context;
        this.target = target;
        this.url = url;
        onStep(STEP_LOAD);
    }

    public void load(Activity activity, String url, ImageView target) {
        requestManager = Glide.with(activity);
        this.context = activity;
        this.target = target;
        this.url = url;
        onStep(STEP_LOAD);
    }

    public void load(Fragment fragment, String url, ImageView target) {
        // Binds Glide to the fragment and leaves context as an earlier call set it.
        requestManager = Glide.with(fragment);
        this.fragment = fragment;
        this.target = target;
        this.url = url;
        onStep(STEP_LOAD);
    }

    public void load(FragmentActivity fragmentActivity, String url, ImageView target) {
        requestManager = Glide.with(fragmentActivity);
        this.context = fragmentActivity;
        this.target = target;
        this.url = url;
        onStep(STEP_LOAD);
    }

    public void loadImage() {
        // Errors thrown while building the request are printed rather than passed to the caller.
        try {
            requestManager.load(url)
                    .placeholder(R.mipmap.pic_default)
                    .centerCrop()
                    .into(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
