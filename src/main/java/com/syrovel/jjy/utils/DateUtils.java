/*
 * Formats epoch milliseconds as yyyy/MM/dd HH:mm:ss in the default time zone, using a new
 * formatter on each call.
 */
package com.syrovel.jjy.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class DateUtils {
    public static String formatDate(Long date){
        DateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return format.format(date);
    }
}
