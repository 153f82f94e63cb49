/*
 * Replaces Glide's loader for GlideUrl models, so network image streams are fetched through
 * OkHttpUrlLoader and its shared OkHttp client.
 */
package com.selrario.app.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

public final class OkHttpGlideModule2 extends com.bumptech.glide.module.LibraryGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry glideRegistry) {
        glideRegistry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.OkHttpUrlLoaderFactory());
    }
}
