package com.example.meiyue.view.activity.base;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter of a BasePActivity / BasePFragment screen. The screen attaches itself as mView when
 * the presenter is created and detaches on destroy; detaching also cancels every request added
 * through addSubscribe, and from then on isOnAttach is false.
 */
public abstract class BasePresenter<V> {
    protected V mView;
    private CompositeSubscription mCompositeSubscription;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    /**
     * True while a view is attached; check it before calling mView from a callback.
     */
    public boolean isOnAttach() {
        return mView != null;
    }

    /**
     * Keeps a running request so that detachView cancels it.
     */
    protected void addSubscribe(Subscription subscription) {
        if (subscription == null) {
            return;
        }
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * Runs the request on the io scheduler, delivers it on the main thread to the subscriber and
     * keeps it so that detachView cancels it.
     */
    protected <T> void addSubscribe(Observable<T> observable, Subscriber<? super T> subscriber) {
        addSubscribe(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
