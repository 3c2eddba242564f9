/*
 * Streams a file as an OkHttp request body, taking its length from the file and its media type
 * from the caller.
 */
package com.syrovel.jjy.okhttp;

import com.syrovel.jjy.utils.DebugLogger;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.internal.Util;

import java.io.File;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

final class FileRequestBody extends RequestBody {
    final MediaType mediaType;
    final File file;

    FileRequestBody(MediaType contentType, File file) {
        this.mediaType = contentType;
        this.file = file;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) {
        Source source = null;
        try {
            source = Okio.source(file);
            Buffer buf = new Buffer();
            Long total = contentLength();
            // Copies in chunks of at most 2048 bytes until read returns -1 and logs the bytes
            // still to go after each chunk. For example, a 5000-byte file logs 2952, then 904,
            // then 0.
            for (long readCount; (readCount = source.read(buf, 2048)) != -1; ) {
                sink.write(buf, readCount);
                DebugLogger.getInstance().log("source size: " + contentLength() + " remaining bytes: " + (total -= readCount));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Util.closeQuietly(source);
        }
    }
}
