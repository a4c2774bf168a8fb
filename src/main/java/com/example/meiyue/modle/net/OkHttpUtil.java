/*
 * HTTP helpers built on OkHttp in two styles. The execute methods share one lazily created client,
 * with a disk cache and logging, and tag each request with its URL. Their synchronous forms return
 * the Response and their asynchronous forms return the enqueued Call. postTask and getNewTask
 * instead build a new client with 10-second timeouts on each call. They run the request in an
 * AsyncTask and report a string to MICallBack on the main thread.
 */
package com.example.meiyue.modle.net;

import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.AppUtil;
import com.example.meiyue.app.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Okhttp的工具类
 */

public class OkHttpUtil {

    private static String TAG = "zgr_net";
    /**
     * Sends each line of the logging interceptor's output to Log.w under TAG.
     */
    private static HttpLoggingInterceptor  httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.w(TAG, message);
        }
    });
    private static OkHttpClient client;

    /**
     * Double-checked locking, so only the first caller builds the client and creates the cache
     * directory. The cache is 100 MiB (104,857,600 bytes) when external storage counts as usable,
     * otherwise 10 MiB in internal cache.
     */
    public static OkHttpClient getOkHttpClient(){
        if (client == null) {
            synchronized (OkHttpUtil.class) {
                if (client == null) {
                    int cacheSize;
                    File cacheDir;
                    if (checkExternalStorageState()) {
                        cacheDir = new File(MyApplication.getInstance().getExternalCacheDir(), "cache");
                        cacheSize = 100 * 1024 * 1024;
                    } else {
                        cacheDir = new File(MyApplication.getInstance().getCacheDir(), "cache");
                        cacheSize = 10 * 1024 * 1024;
                    }
                    if (!cacheDir.exists())
                        cacheDir.mkdirs();
                    Cache cache = new Cache(cacheDir, cacheSize);
                    // Timeouts are 10 s to connect and 1 min to read, longer than the 10 s read
                    // timeout of the AsyncTask helpers below.
                    client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(1, TimeUnit.MINUTES)
                            .retryOnConnectionFailure(true)
                            .addInterceptor(httpLoggingInterceptor)
                            .cache(cache)
                            .build();

                }
            }
        }
        return client;
    }

    /**
     * Blocks the calling thread; Android throws NetworkOnMainThreadException if this runs on the
     * main thread. The caller owns the Response and must close it.
     */
    public static Response executeGET(String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .tag(url)
                .get()
                .build();
        return getOkHttpClient().newCall(request).execute();
    }

    /**
     * OkHttp calls the callback on a background thread, which is why OkHttpUICallBack moves
     * results to the main thread. The returned Call lets the caller cancel.
     */
    public static Call executeGET(String url, Callback callback) {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .tag(url)
                .build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(callback);
        return call;
    }

    public static Call executePost(String url, RequestBody body, Callback callback) {
        Request request = new Request.Builder()
                .url(url)
                .tag(url)
                .post(body)
                .build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(callback);
        return call;
    }

    public static Response executePost(String url, RequestBody body) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .tag(url)
                .post(body)
                .build();
        return getOkHttpClient().newCall(request).execute();
    }

    private static boolean checkExternalStorageState() {
        // True when external storage is mounted, or when it is built-in (not removable) even if
        // not reported as mounted.
        return (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ||
                !Environment.isExternalStorageRemovable());
    }

    private static Interceptor mInternetInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder().header("Cache-control","public, max-age=" + 3600);
                request = builder.build();
                Response response = chain.proceed(
                        AppUtil.isNetWorkAvailable() ? request : request.newBuilder()
                                .removeHeader("Pragma")
                                .cacheControl(CacheControl.FORCE_CACHE)
                                .build()
                );
                return AppUtil.isNetWorkAvailable() ? response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-control", "public, max-age=" + 60)
                        .build() : response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-control", "public, only if cached,max-stale=" + 60 * 60 * 24 * 365)
                        .build();
            }
        };
    }

    /**
     * Values and keys are turned into strings with + "", and a null or empty value is sent as an
     * empty field. For example, {page=1, name=null} posts page=1&name=. Fields follow HashMap
     * iteration order, so the order is not fixed.
     */
    public static void postTask(final String url, final HashMap<String, Object> params, final MICallBack callBack) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null) {
            Iterator iter = params.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                if (entry.getValue() == null || TextUtils.isEmpty(entry.getValue() + "")) {
                    formBuilder.add(entry.getKey() + "", "");
                } else {
                    formBuilder.add(entry.getKey() + "", entry.getValue() + "");
                }
            }
        }
        final FormBody body = formBuilder.build();

        // execute() must be called from the main thread. Tasks run on AsyncTask's default serial
        // executor, so they queue behind one another.
        new AsyncTask<Void, String, String>() {
            // Set only when execution throws IOException. onPostExecute uses it to tell network
            // failures from other failures.
            private IOException failure;

            @Override
            protected String doInBackground(Void... voids) {
                try {
                    // NET_HOST is prefixed here, so url must be a path relative to it. The token
                    // is read when the task runs, not when postTask is called.
                    Request request = new Request.Builder()
                            .url(AppConfig.NET_HOST + url)
                            .addHeader("Authorization", MyApplication.Token)
                            .post(body)
                            .build();
                    // A new client on every call, so this request skips the shared client's cache,
                    // logging and longer read timeout.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    OkHttpClient client = builder
                            .readTimeout(10, TimeUnit.SECONDS)
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .build();
                    Response response = client.newCall(request).execute();
                    // Any non-2xx status or exception yields null. A failed connection or read
                    // (timeout, no network) gets the network message, anything else the
                    // logged-out message.
                    if (response.isSuccessful()) {
                        return response.body().string();
                    }
                    response.close();
                    return null;

                } catch (IOException e) {
                    failure = e;
                } catch (Exception e) {

                }
                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                if (s == null) {
                    // Example: a timeout sets failure and gives the network message. A 401 returns
                    // null with failure unset and gives the logged-out message.
                    callBack.onError(failure != null ? "网络异常,请检查网络" : "该账号已下线,请重新登录!");
                    return;
                }
                callBack.onResult(s);
            }
        }.execute();
    }

    /**
     * url must be absolute; no host prefix or Authorization header is added. Every failure, HTTP
     * or exception, gives the same network message.
     */
    public static void getNewTask(final String url, final MICallBack callBack) {

        new AsyncTask<Void, String, String>() {

            @Override
            protected String doInBackground(Void... voids) {
                try {
                    Request request = new Request.Builder()
                            .url(url)
                            .build();
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    OkHttpClient client = builder
                            .readTimeout(10, TimeUnit.SECONDS)
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .build();
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        return response.body().string();
                    }
                    response.close();
                    return null;

                } catch (Exception e) {

                }
                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                if (s == null) {
                    callBack.onError("网络异常,请检查网络");
                    return;
                }
                callBack.onResult(s);
            }
        }.execute();
    }

}
