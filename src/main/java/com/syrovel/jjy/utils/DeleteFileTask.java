/*
 * Runnable that removes one file by path; the boolean result of delete is ignored, so a missing
 * file goes unreported.
 */
package com.syrovel.jjy.utils;

import java.io.File;

/**
 * Deletes the temporary file at the given path (the cropped head image, once uploaded).
 */
class DeleteFileTask implements Runnable {
    private final String path;

    DeleteFileTask(String path) {
        this.path = path;
    }

    @Override
    public void run() {
        new File(path).delete();
    }
}
