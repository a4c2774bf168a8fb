/*
 * Callback target for ProgressSubscriber. Only onNext is required, and onError may receive null
 * for server-side failures.
 */
package com.example.meiyue.modle.net.net_retrofit;

/**
 封装Retrofit回调接口
 */
public abstract class SubscriberOnNextListener<T> {

    //网络请求成功-回调函数
    public abstract void onNext(T t);

    public void onCompleted() {
    }

    public void onError(Throwable e) {
    }
}
