/*
 * Decorates a ResponseBody so that each read of its source adds to a running byte count, which is
 * reported to a ProgressListener with the delegate's length. Content type and length come straight
 * from the delegate.
 */
package com.selrario.app.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private ProgressListener progressListener;
    private ResponseBody delegate;
    private BufferedSource cachedSource;

    public ProgressResponseBody(ResponseBody delegate,ProgressListener progressListener) {
        this.delegate = delegate;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Caching keeps one source and one running total however often source() is called.
        if(cachedSource==null){
            cachedSource = Okio.buffer(wrapSource(delegate.source()));
        }
        return cachedSource;
    }

    private Source wrapSource(Source original){
        return new ForwardingSource(original) {
            long totalBytesRead = 0L;
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // A read of -1 marks the end: it adds nothing and sets done. For a 17384-byte body
                // read as 8192, 8192, 1000 and then -1, the listener sees 8192, 16384, 17384,
                // 17384, with done true only on the last.
                totalBytesRead += bytesRead !=-1 ? bytesRead : 0;
                if(progressListener!=null){
                    progressListener.onProgress(totalBytesRead,delegate.contentLength(),bytesRead==-1);
                }
                return bytesRead;
            }
        };
    }
}
