/*
 * Builds one Retrofit instance, shared through getInstance, that sends requests with OkClient's
 * client to AppConfig.NET_HOST. It parses bodies with Gson and lets service methods return RxJava
 * Observables. create turns a service interface such as HomeApiInterface into an implementation
 * backed by that instance.
 */
package com.example.meiyue.modle.net.net_2;

import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.net.net_retrofit.OkClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil<T> {
    /**
     * 单例模式
     */
    private static volatile RetrofitUtil mInstance;

    /**
     * 写操作时限
     */
    public static final int WRITE_TIME = 30;

    /**
     * 连接超时时间
     */
    public static final int DEFAULT_TIMOUT = 30;

    private Retrofit mRetrofit;

    /**
     * 构造函数
     */
    private RetrofitUtil() {

        mRetrofit = new Retrofit.Builder()
                .client(OkClient.getInstance()) // 设置okhttp客户端
                .baseUrl(AppConfig.NET_HOST)// 设置主机地址
                .addConverterFactory(GsonConverterFactory.create())// 设置gson转换器
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())// 设置给RxJava为构造工厂
                .build();// 构造实例
    }

    /**
     * 单例模式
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

    /**
     * Every service created here shares the same client, host and converters. Because getInstance
     * returns the raw type, T is unchecked at call sites.
     */
    public T create(Class<T> cls) {
        return mRetrofit.create(cls);
    }
}
