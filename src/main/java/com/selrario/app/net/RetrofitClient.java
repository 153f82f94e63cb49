/*
 * Builds a Retrofit whose client reports progress for every response body through a
 * ProgressInterceptor, with a 15-second connect timeout.
 */
package com.selrario.app.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class RetrofitClient {

    private static final int TIMEOUT_SECONDS = 15;
    private Retrofit retrofit;

    public RetrofitClient(ProgressListener listener) {
        ProgressInterceptor interceptor = new ProgressInterceptor(listener);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        // No converter or call adapter is added, so services built from this Retrofit are limited
        // to its built-in types, such as Call<ResponseBody>.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("selrario.api", "http://api.videoapp.example/api1/"))
                .client(client)
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
