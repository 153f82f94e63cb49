/*
 * Adapts OkHttp to Glide. The factory builds loaders that turn each GlideUrl into an
 * OkHttpStreamFetcher over one Call.Factory, which by default is a lazily created OkHttpClient
 * shared by every default-built factory.
 */
package com.selrario.app.utils;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    private final Call.Factory client;

    public static class OkHttpUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private static volatile Call.Factory internalClient;
        private Call.Factory client;

        /**
         * Double-checked locking on the volatile field creates the client at most once, even when
         * factories are built on several threads.
         */
        private static Call.Factory getInternalClient() {
            if (internalClient == null) {
                synchronized (OkHttpUrlLoaderFactory.class) {
                    if (internalClient == null) {
                        internalClient = new OkHttpClient();
                    }
                }
            }
            return internalClient;
        }

        public OkHttpUrlLoaderFactory() {
            this(getInternalClient());
        }

        public OkHttpUrlLoaderFactory(Call.Factory client) {
            this.client = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(this.client);
        }

        /**
         * Nothing to release here: the client is shared and outlives the factory.
         */
        @Override
        public void teardown() {
        }
    }

    public OkHttpUrlLoader(Call.Factory client) {
        this.client = client;
    }

    @Override
    public boolean handles(GlideUrl model) {
        // Accepts every GlideUrl, so once registered this loader takes all URL loads.
        return true;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        // The GlideUrl itself is the cache key; width, height and options play no part in the
        // fetch.
        return new ModelLoader.LoadData<>(model, new OkHttpStreamFetcher(this.client, model));
    }
}
