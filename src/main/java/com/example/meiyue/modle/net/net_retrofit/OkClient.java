/*
 * Builds one shared OkHttpClient for the app's Retrofit calls, with a 10 MB disk cache,
 * cache-control rewriting, host swapping and development logging. getInstance lazily constructs an
 * OkClient once; its constructor runs initOkHttpClient and stores the result in the static client
 * field, which every call then returns. Requests pass through the offline-cache interceptor, then
 * the debug interceptor, then OkHttp's cache. On the network side the cache-control interceptor
 * rewrites response headers so the cache keeps results briefly. Construction needs
 * MyApplication.getContext() to return a context, because the cache directory comes from it.
 */
package com.example.meiyue.modle.net.net_retrofit;

import android.text.TextUtils;
import android.util.Log;

import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.TokenAuthenticator;
import com.example.meiyue.uikit.common.util.sys.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkClient {
    /**
     * Connect and read timeout in seconds. WRITE_TIME is the write timeout, also in seconds.
     */
    public static final int DEFAULT_TIMOUT = 10;

    public static final int WRITE_TIME = 10;
    private OkClient() {

        initOkHttpClient();
    }

    /**
     * Set only by initOkHttpClient, which the constructor runs. getInstance returns it once the
     * singleton guard has ensured construction.
     */
    private static OkHttpClient client;

    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile OkClient sOkClient;


    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each building a client; the method returns the client, not the OkClient.
     */
    public static OkHttpClient getInstance() {
        if (sOkClient == null) {
            synchronized (OkClient.class) {
                if (sOkClient == null) {
                    sOkClient = new OkClient();
                }
            }
        }
        return client;
    }


    static final Interceptor NetCacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());

            int onlineCacheTime = 3;//在线的时候的缓存过期时间（同一时间内发出了相同的请求时 返回3秒内的结果）
            return response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + onlineCacheTime)
                    .removeHeader("Pragma")
                    .build();
        }
    };


    /**
     * Runs as an application interceptor before the cache. With no connection, it asks for a
     * cached answer only and accepts one up to 60 seconds stale; OkHttp replies with a 504 if
     * nothing usable is cached.
     */
    static final Interceptor OfflineCacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            if (!NetworkUtil.isNetworkConnected(MyApplication.getContext())) {
                int offlineCacheTime = 60;//离线的时候的缓存的过期时间
                request = request.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + offlineCacheTime)
                        .build();
            }
            return chain.proceed(request);
        }
    };

    static final Interceptor debugInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // When isOpenDev is on, isDev picks the direction: true maps production hosts to test
            // hosts, false maps test hosts back to production. The checks run in order and only
            // the first host found is replaced.
            if (AppConfig.isOpenDev) {
                Request.Builder builder = request.newBuilder();
                String url = request.url().toString();
                if (AppConfig.isDev) {
                    if (url.contains(AppConfig.BASE_H5_HOST)) {
                        url = url.replace(AppConfig.BASE_H5_HOST, AppConfig.TEST_BASE_H5_HOST);
                    } else if (url.contains(AppConfig.BASE_NET_HOST)) {
                        url = url.replace(AppConfig.BASE_NET_HOST, AppConfig.TEST_BASE_NET_HOST);
                    } else if (url.contains(AppConfig.BASE_QINIU_HOST)) {
                        url = url.replace(AppConfig.BASE_QINIU_HOST, AppConfig.TEST_BASE_QINIU_HOST);
                    } else if (url.contains(AppConfig.BASE_QINIU_HOST_VIDEO)) {
                        url = url.replace(AppConfig.BASE_QINIU_HOST_VIDEO, AppConfig.TEST_BASE_QINIU_HOST_VIDEO);
                    }
                } else {
                    if (url.contains(AppConfig.TEST_BASE_H5_HOST)) {
                        url = url.replace(AppConfig.TEST_BASE_H5_HOST, AppConfig.BASE_H5_HOST);
                    } else if (url.contains(AppConfig.TEST_BASE_NET_HOST)) {
                        url = url.replace(AppConfig.TEST_BASE_NET_HOST, AppConfig.BASE_NET_HOST);
                    } else if (url.contains(AppConfig.TEST_BASE_QINIU_HOST)) {
                        url = url.replace(AppConfig.TEST_BASE_QINIU_HOST, AppConfig.BASE_QINIU_HOST);
                    } else if (url.contains(AppConfig.TEST_BASE_QINIU_HOST_VIDEO)) {
                        url = url.replace(AppConfig.TEST_BASE_QINIU_HOST_VIDEO, AppConfig.BASE_QINIU_HOST_VIDEO);
                    }
                }
                request = builder.url(url).build();
            }

            // 请求头 hostName 指定时，替换请求的 scheme、host、port
            List<String> headerValues = request.headers("hostName");

            // A non-empty first hostName value is resolved through AppConfig.hostFor, and its
            // scheme, host and port replace the request's while path and query stay. The header is
            // removed so it never reaches the server. hostFor must return a full URL, because
            // HttpUrl.parse gives null for anything it cannot parse.
            if (headerValues != null && headerValues.size() > 0 && !TextUtils.isEmpty(headerValues.get(0))) {
                Request.Builder newBuilder = request.newBuilder();
                newBuilder.removeHeader("hostName");
                HttpUrl host = HttpUrl.parse(AppConfig.hostFor(headerValues.get(0)));

                HttpUrl.Builder builder = request.url().newBuilder()
                        .scheme(host.scheme())
                        .host(host.host())
                        .port(host.port());
                request = newBuilder.url(builder.build())
                        .build();
            }
            Response proceed = chain.proceed(request);
            // 请求参数和返回内容可能含有账号信息，只在开发模式下打印
            if (AppConfig.isDev) {
                // peekBody copies up to 1 MB into a separate buffer, so logging leaves the real
                // response body unread for Retrofit.
                ResponseBody responseBody = proceed.peekBody(1024 * 1024);
                Log.e("httpresponse", "url: " + proceed.request().url());
                // Only POST requests with form bodies get their parameters printed; other body
                // types log just the URL and response.
                if ("POST".equals(request.method())) {
                    StringBuilder sb = new StringBuilder();
                    if (request.body() instanceof FormBody) {
                        FormBody body = (FormBody) request.body();
                        // Joins pairs with commas, then deletes the trailing one: fields a=1 and
                        // b=2 log as {a=1,b=2}. Names and values appear URL-encoded.
                        for (int i = 0; i < body.size(); i++) {
                            sb.append(body.encodedName(i) + "=" + body.encodedValue(i) + ",");
                        }
                        if (sb.length() > 0) {
                            sb.delete(sb.length() - 1, sb.length());
                        }
                        Log.e("httpresponse", "| RequestParams:{" + sb.toString() + "}");
                    }
                }
                Log.e("httpresponse", "response: " + responseBody.string());
            }
            return proceed;
        }
    };



    public void initOkHttpClient() {
        //设置缓存目录
        //设置最大空间
        File cacheDirectory = new File(MyApplication.getContext().getCacheDir(), "a_cache");
        // 10 * 1024 * 1024 = 10,485,760 bytes is the most the a_cache folder under the app cache
        // directory may hold.
        Cache cache = new Cache(cacheDirectory, 10 * 1024 * 1024);

        // Application interceptors run in the order added, offline-cache before debug, so the
        // network interceptor sees the request after host rewriting.
        OkHttpClient.Builder builder =new OkHttpClient().newBuilder()
                .cache(cache)
                .addNetworkInterceptor(NetCacheInterceptor)
                .addInterceptor(OfflineCacheInterceptor)
                .addInterceptor(debugInterceptor)
                .retryOnConnectionFailure(true);
        // OkHttp consults the authenticator when a response comes back 401.
        builder.authenticator(new TokenAuthenticator());
        // All three timeouts are 10 seconds.
        builder.connectTimeout(DEFAULT_TIMOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMOUT, TimeUnit.SECONDS)
        ;

        client = builder.build();
    }

}
