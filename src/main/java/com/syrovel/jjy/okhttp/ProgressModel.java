/*
 * Immutable value object for a single progress report: the constructor sets three final fields
 * once, and the package-private getters only read them back.
 */
package com.syrovel.jjy.okhttp;

/**
 * One progress update: bytes so far, total length, finished.
 */
class ProgressModel {
    private final long currentBytes;
    private final long contentLength;
    private final boolean done;

    ProgressModel(long currentBytes, long contentLength, boolean done) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.done = done;
    }

    long getCurrentBytes() {
        return currentBytes;
    }

    long getContentLength() {
        return contentLength;
    }

    boolean isDone() {
        return done;
    }
}
