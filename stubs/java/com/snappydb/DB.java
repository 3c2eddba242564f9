// Stand-in for com.snappydb.DB (SnappyDB library): a key-value store of strings, one file per key in its directory.
package com.snappydb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Only string put and get are offered here; the SnappyDB library's DB also stores other value
 * types and can delete, test for and search keys.
 */
public class DB {
    private final File dir;
    private boolean open = true;

    DB(File dir) {
        this.dir = dir;
    }

    private File file(String key) throws SnappydbException {
        if (!open) {
            throw new SnappydbException("Database is closed");
        }
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new SnappydbException(e.toString());
        }
    }

    public void put(String key, String value) throws SnappydbException {
        File target = file(key);
        try (OutputStream out = new FileOutputStream(target)) {
            out.write(value.getBytes("UTF-8"));
        } catch (IOException e) {
            throw new SnappydbException("Failed to put key: " + key + " " + e);
        }
    }

    /** A key never put is a failure, as in SnappyDB. */
    public String get(String key) throws SnappydbException {
        File source = file(key);
        try (InputStream in = new FileInputStream(source)) {
            byte[] bytes = new byte[(int) source.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, "UTF-8");
        } catch (IOException e) {
            throw new SnappydbException("Failed to get key: " + key + " " + e);
        }
    }

    public void close() {
        open = false;
    }
}
