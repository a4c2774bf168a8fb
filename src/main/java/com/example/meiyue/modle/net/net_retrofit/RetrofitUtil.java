/*
 * Lazily builds one Retrofit instance on the shared OkClient client, with AppConfig.NET_HOST as
 * base URL, and creates service proxies from it.
 */
package com.example.meiyue.modle.net.net_retrofit;

import com.example.meiyue.app.AppConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil<T> {
    /**
     * Double-checked locking on the volatile mInstance makes the Retrofit setup run once per
     * process.
     */
    public static RetrofitUtil getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitUtil.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitUtil();
                }
            }
        }
        return mInstance;
    }
    private static volatile RetrofitUtil mInstance;
    private Retrofit mRetrofit;
    public static final int DEFAULT_TIMOUT = 30;

    public static final int WRITE_TIME = 30;
    private RetrofitUtil() {
        mRetrofit = new Retrofit.Builder()
                .client(OkClient.getInstance())
                .baseUrl(AppConfig.NET_HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

    }

    /**
     * Each call builds a new proxy, but all of them share one Retrofit and OkHttpClient, and with
     * it the cache and interceptors.
     */
    public T create(Class<T> clz) {
        return mRetrofit.create(clz);
    }


}
