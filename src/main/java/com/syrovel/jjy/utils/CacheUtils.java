/*
 * Measures and formats cache usage. getCacheSize adds the recursive byte totals of the internal
 * cache folder and, only while external storage is mounted, the external cache folder. formatSize
 * turns a byte count into a two-decimal string with a unit.
 */
package com.syrovel.jjy.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

    public static long getCacheSize(Context context){
        long internal = getFolderSize(context.getCacheDir());
        String state = Environment.getExternalStorageState();
        long external = 0;
        if(state.equals(Environment.MEDIA_MOUNTED)){
            external = getFolderSize(context.getExternalCacheDir());
        }
        return internal + external;
    }

    public static long getFolderSize(File dir){
        long size = 0;

        // Any exception, such as a null dir or a null listFiles result, is printed and the bytes
        // summed so far are returned, so an unreadable folder counts as 0.
        try {
            File[] flist = dir.listFiles();
            for (int i = 0; i < flist.length; i++){
                if (flist[i].isDirectory()){
                    size = size + getFolderSize(flist[i]);
                }else{
                    size = size + flist[i].length();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return size;
    }

    public static String formatSize(double size){
        String fileSizeString = "";

        // Each step divides by 1024 once more, and the labeled break stops at the first unit whose
        // quotient is below 1; e.g. 1536 gives 1.5, then about 0.0015, so 1536/1024 rounded half
        // up prints as 1.50KB.
        result1: {
            double s = size / 1024;
            if (s < 1){
                // Below 1024 the raw double is concatenated, so 512 prints as 512.0Byte.
                fileSizeString = size + "Byte";
                break result1;
            }

            s = s /1024;
            if (s < 1){
                fileSizeString = new BigDecimal(Double.toString(size/1024))
                        .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
                break result1;
            }

            s = s/1024;
            if (s<1){
                fileSizeString = new BigDecimal(Double.toString(size/1024/1024))
                        .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
                break result1;
            }

            s = s/1024;
            if (s<1){
                fileSizeString = new BigDecimal(Double.toString(size/1024/1024/1024))
                        .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
            }else{
                fileSizeString = new BigDecimal(s)
                        .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
            }
        }
        return fileSizeString;
    }
}
