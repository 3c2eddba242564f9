/*
 * Loads an image from a content Uri, shrinks it and writes it as a JPEG at the path from
 * ShareImageUtils.getImagePath. compressAndSave does this synchronously, and saveImageAsync runs
 * it through SaveImageTask. Loading reads the bounds first, then decodes with a sample size of the
 * image's longer side divided by the screen's longer side. scaleDownIfLarge then halves any result
 * still above 15 MB. Each helper recycles the bitmaps it creates, except the one it returns.
 */
package com.syrovel.jjy.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {
    private static final String TAG = ImageUtils.class.getName();

    /**
     * Longest side of the default display in pixels, so the result is the same in portrait and
     * landscape.
     */
    private static int getScreenMaxSide(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels > metrics.widthPixels ? metrics.heightPixels : metrics.widthPixels;
    }

    /**
     * Null in gives null out; when halving happens the input bitmap is recycled, so callers must
     * use only the returned one.
     */
    public static Bitmap scaleDownIfLarge(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        int height = bmp.getHeight();
        // halve bitmaps larger than 15 MB
        if (((bmp.getRowBytes() * bmp.getHeight()) / 1024) / 1024 > 15) {
            Matrix matrix = new Matrix();
            matrix.postScale(0.5f, 0.5f);
            Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), height, matrix, true);
            recycleBitmap(bmp);
            bmp = resizedBitmap;
        }
        return bmp;
    }
    public static void saveImageAsync(final Context context, final Uri uri, final String fileName) {
        new SaveImageTask(context, uri, fileName).execute();
    }
    /**
     * Decodes a quarter-size sample and returns true only when both dimensions were found; any
     * exception gives false, and the sample is recycled in finally.
     */
    public static boolean isValidImage(Context context, Uri uri) {
        boolean valid = false;
        Bitmap bmp = null;
        ContentResolver resolver = context.getContentResolver();
        try {
            InputStream is = resolver.openInputStream(uri);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = 4;
            bmp = BitmapFactory.decodeStream(is, null, opts);
            is.close();

            // BitmapFactory leaves outWidth and outHeight at -1 when the stream cannot be decoded.
            if (opts.outWidth == -1) {
                return false;
            }
            if (opts.outHeight == -1) {
                return false;
            }
            valid = true;
        } catch (Exception e) {
        } finally {
            recycleBitmap(bmp);
        }
        return valid;
    }
    /**
     * Synchronized on the class, so background saves decode one image at a time. Returns null when
     * the bounds cannot be read or decoding fails.
     */
    private static synchronized Bitmap loadSampledBitmap(Context context, Uri uri) throws IOException {
        Bitmap bmp = null;
        ContentResolver resolver = context.getContentResolver();
        InputStream is = resolver.openInputStream(uri);
        // get image size
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, opts);
        is.close();
        if (opts.outWidth != -1 && opts.outHeight != -1) {
            // calculate scale;
            int dimension = opts.outHeight > opts.outWidth ? opts.outHeight : opts.outWidth;
            int max = getScreenMaxSide(context);
            // Integer division: a 4000 px image on a 1920 px screen gives 4000/1920 = 2, while a
            // 3800 px image gives 1 and is decoded at full size.
            int scale = dimension > max ? (dimension / max) : 1;
            // decode bitmap
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = scale;
            is = resolver.openInputStream(uri);
            bmp = BitmapFactory.decodeStream(is, null, opts);
            is.close();
        }
        return bmp;
    }
    private static void recycleBitmap(Bitmap bmp) {
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }
    }
    static boolean compressAndSave(Context context, Uri uri, String fileName) {
        boolean success = true;
        // FileOutputStream replaces any file already at this path.
        String savePath = ShareImageUtils.getImagePath(context, fileName);
        File saveFile = new File(savePath);
        Bitmap bmp = null;
        FileOutputStream os = null;
        try {
            // Saves as JPEG at quality 80. On any exception, or when the image cannot be decoded,
            // the partly written file is deleted. A failure closing the stream is only logged and
            // does not change the result.
            bmp = scaleDownIfLarge(loadSampledBitmap(context, uri));
            os = new FileOutputStream(saveFile);
            // A null bitmap is turned into an exception so it goes through the same cleanup path
            // as other failures.
            if (bmp != null) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, os);
            } else {
                throw new IOException("图片无法解码: " + uri);
            }
        } catch (Exception e) {
            success = false;
            saveFile.delete();
            e.printStackTrace();
        } finally {
            // The bitmap is recycled whether or not compression succeeded.
            recycleBitmap(bmp);
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e){
                e.printStackTrace();
            }
        }
        return success;
    }
}
