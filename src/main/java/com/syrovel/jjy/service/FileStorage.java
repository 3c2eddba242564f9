/*
 * Creates a download folder under the app's external cache directory and keeps its absolute path
 * in a static field for later calls.
 */
package com.syrovel.jjy.service;

import android.content.Context;

import java.io.File;

/**
 * 下载目录: where the update APK is saved; set by init.
 */
public class FileStorage {
    private static String downloadDir;

    public static void init(Context context) {
        File dir = new File(context.getExternalCacheDir(), "download");
        dir.mkdirs();
        // The trailing slash lets callers append a file name directly.
        downloadDir = dir.getAbsolutePath() + "/";
    }

    /**
     * Ends in "/"; null before init.
     */
    public static String getDownloadDir() {
        return downloadDir;
    }
}
