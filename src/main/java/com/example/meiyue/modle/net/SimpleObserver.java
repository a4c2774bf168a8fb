package com.example.meiyue.modle.net;

import android.util.Log;

import rx.Subscriber;

/**
 * Subscriber for callers that only care about the items: completion does nothing and an error is
 * logged. Subclasses override onCompleted/onError when they need them.
 */
public abstract class SimpleObserver<T> extends Subscriber<T> {

    private static final String TAG = "SimpleObserver";

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError: " + e);
    }

    @Override
    public abstract void onNext(T t);
}
