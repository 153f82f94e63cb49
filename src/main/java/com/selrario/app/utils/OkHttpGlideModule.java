/*
 * Makes Glide load URL images as input streams through an OkHttp client with 20-second connect and
 * read timeouts.
 */
package com.selrario.app.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 拦截glide的获取图片请求,用okhttp获取图片
 */

@Deprecated
public class OkHttpGlideModule implements GlideModule {
    /**
     * No builder options are changed, so Glide's defaults stay in force.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);

        // replace drops every loader already registered for GlideUrl to InputStream, so every URL
        // load goes through this client.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.OkHttpUrlLoaderFactory(builder.build())); //修改注册器 改为走OkHttp请求
    }
}
