/*
 * Wraps each response body so that reading it reports progress to the listener. Nothing is
 * reported while the request itself runs, only as the body is consumed.
 */
package com.selrario.app.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {

    private ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response res = chain.proceed(chain.request());
        return res.newBuilder().body(new ProgressResponseBody(res.body(), listener)).build();
    }
}
