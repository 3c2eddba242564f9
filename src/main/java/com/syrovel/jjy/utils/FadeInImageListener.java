/*
 * Listener for the image loader that fades a loaded image in over 500 ms the first time its URL
 * completes and shows later loads of that URL without animation.
 */
package com.syrovel.jjy.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class FadeInImageListener extends SimpleImageLoadingListener{
    /**
     * Shared by all instances and never pruned, so a URL stays remembered for the life of the
     * process.
     */
    static final List<String> animatedUris = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void onLoadingComplete(String url, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            ImageView imageView = (ImageView)view;
            boolean firtsDisplay = !animatedUris.contains(url);

            if (firtsDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                animatedUris.add(url);
            }
        }
    }
}
