/*
 * File helpers for shared images: paths for .jpg files in an image folder under the internal files
 * directory, a copy of the icon.png asset to share.jpg in the external cache, and a background
 * thread that runs DeleteFileTask on a path.
 */
package com.syrovel.jjy.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 分享图片工具类
 */
public class ShareImageUtils {
    /**
     * debug tag
     */
    private static final String TAG = ShareImageUtils.class.getName();

    /**
     * 获取反馈数据中图片文件夹
     *
     * @param context
     * @return
     */
    public static String getImageDir(Context context) {
        // The path ends in a slash so that getImagePath can append the file name directly; the
        // folder is created, if missing, on every call.
        String dirPath = context.getFilesDir().getAbsolutePath()
                + "/umeng/fb/image/";
        ensureDir(dirPath);
        return dirPath;
    }

    /**
     * 获取反馈数据中图片附件路径
     *
     * @param context
     * @param imageFileName 图片文件名
     * @return
     */
    public static String getImagePath(Context context, String imageFileName) {
        return getImageDir(context) + imageFileName + ".jpg";
    }

    /**
     * 创建文件夹
     *
     * @param path 文件夹路径
     * @return 总是返回 True
     */
    public synchronized static boolean ensureDir(String path) {
        // Static synchronized, so calls are serialized on the ShareImageUtils class.
        File d = new File(path);
        if (!d.exists()) {
            d.mkdirs();
        }
        return true;
    }

    public static void copyShareIcon(Context context) {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = context.getAssets().open("icon.png");
            // The asset bytes are copied unchanged, so share.jpg holds the icon's own encoding
            // under a .jpg name, and an existing file is overwritten.
            File file = new File(context.getExternalCacheDir(), "share.jpg");
            fos = new FileOutputStream(file);

            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }

            fos.flush();
            is.close();
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing again here releases the streams when the copy throws partway.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 异步后台运行一个新的任务进程，不阻塞用户UI
     *
     * @param path 要删除的文件路径
     */
    public synchronized static void runAsync(String path) {
        // Starts a new thread on each call and returns at once; the class lock covers only the
        // thread start.
        new Thread(new DeleteFileTask(path)).start();
    }
}
