/*
 * Tunes Glide's global caches and swaps its network stack for OkHttp. Glide calls applyOptions to
 * size the disk cache, memory cache and bitmap pool, then registerComponents to route every
 * GlideUrl request through an OkHttpClient.
 */
package com.example.meiyue.modle.utils.image_utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class GlobalGlideConfiguration implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The disk cache lives in the app's external cache directory and is capped at 1024 * 1024
        // * 100 = 104,857,600 bytes.
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, 1024 * 1024 * 100));

        // ARGB_8888 keeps full colour and alpha at 4 bytes per pixel, so decoded bitmaps use more
        // memory than with RGB_565.
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);


        MemorySizeCalculator calculator = new MemorySizeCalculator(context);
        // 得到安全的内存缓存大小
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        // 得到安全的内存BitmapPool大小
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        //设置内存缓存为理想值的1.5倍
        builder.setMemoryCache(new LruResourceCache((int) (1.5 * defaultMemoryCacheSize)));
        //设置BitmapPool为默认值
        builder.setBitmapPool(new LruBitmapPool(defaultBitmapPoolSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();

        // Replaces the default loader for GlideUrl to InputStream, so remote image bytes are
        // fetched with this client's default settings.
        glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
