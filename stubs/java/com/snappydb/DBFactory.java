// Stand-in for com.snappydb.DBFactory (SnappyDB library): opens the app's key-value store under its files directory.
package com.snappydb;

import android.content.Context;

import java.io.File;

public class DBFactory {
    public static DB open(Context context) throws SnappydbException {
        File dir = new File(context.getFilesDir(), "snappydb");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new SnappydbException("Failed to open " + dir);
        }
        return new DB(dir);
    }
}
