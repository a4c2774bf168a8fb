package com.example.meiyue.modle.net.net_2;

/**
 * Mirrors the Rx subscriber stages; T is the type of each delivered item.
 */
public interface ISubscriberListener<T> {

    /**
     * 处理返回数据
     *
     * @param t 数据源
     */
    void onNext(T t);

    /**
     * 错误回调
     *
     * @param throwable 异常
     */
    void onError(final Throwable throwable);

    /**
     * 处理完成回调
     */
    void onCompleted();

    void onStart();
}
