/*
 * Sets up Universal Image Loader: builds four shared display option sets and a fading listener,
 * then starts the global ImageLoader with thread, memory cache and disk cache settings.
 * initImageLoader must run before these static fields or the loader are used, because the fields
 * stay null and the loader stays uninitialized until then.
 */
package com.syrovel.jjy.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.shop.R;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class ImageLoaderUtils {
    /**
     * Shows pic_default while loading and for empty or failed URIs, and downsamples by powers of
     * two.
     */
    public static DisplayImageOptions defaultOptions;
    /**
     * Same caching and decoding as defaultOptions but without placeholder images.
     */
    public static DisplayImageOptions plainOptions;
    /**
     * Like defaultOptions but downsamples by any integer factor rather than by powers of two only.
     */
    public static DisplayImageOptions photoOptions;
    /**
     * Uses the photo_holder placeholder and clears the view before loading, so a reused view does
     * not keep showing its previous image.
     */
    public static DisplayImageOptions avatarOptions;
    public static ImageLoadingListener loadingListener;

    public static void initImageLoader(Context context){
        // Cache folder under the app's own cache directory; the UnlimitedDiskCache below writes
        // there.
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, "shopapp/imageloader/Cache");
        // RGB_565 takes 2 bytes per pixel, so a 480x800 bitmap needs 768,000 bytes; each option
        // set also waits 100 ms before loading and caches in memory and on disk.
        defaultOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.pic_default)
                .showImageForEmptyUri(R.mipmap.pic_default)
                .showImageOnFail(R.mipmap.pic_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .delayBeforeLoading(100)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        plainOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .delayBeforeLoading(100)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        photoOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.pic_default)
                .showImageForEmptyUri(R.mipmap.pic_default)
                .showImageOnFail(R.mipmap.pic_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .delayBeforeLoading(100)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        avatarOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.photo_holder)
                .showImageForEmptyUri(R.mipmap.photo_holder)
                .showImageOnFail(R.mipmap.photo_holder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .resetViewBeforeLoading(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .delayBeforeLoading(100)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        loadingListener = new FadeInImageListener();

        // Memory-cached bitmaps are capped at 480x800, loads run on 3 threads at NORM_PRIORITY - 2
        // (5 - 2 = 3) in FIFO order, and only one size per image URI is kept in memory. The LRU
        // memory cache holds 2*1024*1024 = 2,097,152 bytes, and disk files are named by the URL's
        // hash code.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800)
                .diskCacheExtraOptions(480, 800, null)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2* 1024 * 1024))
                .memoryCacheSize(2* 1024 * 1024)
                .memoryCacheSizePercentage(13)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(100)
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(context))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .build();

        // Starts the process-wide loader singleton with this configuration.
        ImageLoader.getInstance().init(config);
    }
}
