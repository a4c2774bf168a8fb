/*
 * Builds a Retrofit proxy for any service interface and base URL, backed by a plain OkHttp client
 * with Gson conversion and RxJava call adaptation.
 */
package com.example.meiyue.modle.net.net_retrofit;

import android.util.Log;

import com.example.meiyue.app.AppConfig;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseApi {
    private static String TAG = "zgr_net";
    /**
     * Every call builds a fresh OkHttpClient and Retrofit, so nothing is shared or cached between
     * calls; Retrofit rejects a base URL it cannot parse.
     */
    public static <T> T createApi(Class<T> clazz, String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }
    private static HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            // Messages are written at warning level under the zgr_net tag only while
            // AppConfig.isDev is true, and are dropped otherwise.
            if (AppConfig.isDev)
                Log.w(TAG, message);
        }
    });
}
