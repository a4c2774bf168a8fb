/*
 * OkHttp Callback that turns a response body into a T and hands it to subclass hooks on the
 * Android main thread. onResponse reads the body as text, then unwraps a Result/ViewModel envelope
 * and fails with ReturnJsonCodeException when Result is false. It then returns the text as is for
 * String targets, or parses it with Gson into mType. Success reaches _onResponse and completion
 * reaches _onFinished. Errors from either OkHttp or parsing reach _onFailure followed by
 * _onFinished. When built with an RxAppCompatActivity or RxFragment, delivery is tied to that
 * screen's lifecycle, so the hooks may never run once it ends.
 */
package com.example.meiyue.modle.net;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.util.Log;
import android.widget.Toast;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.dao.entity.ReturnJson;
import com.google.gson.Gson;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class OkHttpUICallBack<T> implements Callback {
    private RxAppCompatActivity rxActivity;
    private RxFragment rxFragment;
    private Context mContext;
    private boolean isShowDefaultFailedMessage = true;
    /**
     * Target type for parsing. It is compared against String.class and also passed to Gson, so it
     * must be a concrete or parameterized type Gson can build.
     */
    private Type mType;

    /**
     * Without an activity or fragment there is no lifecycle binding, so hooks still run on the
     * main thread after the screen is gone.
     */
    public OkHttpUICallBack(Type type) {
        mType = type;
    }

    public OkHttpUICallBack(RxAppCompatActivity rxActivity, Type type) {
        this(type);
        this.rxActivity = rxActivity;
        mContext = rxActivity;
    }

    public OkHttpUICallBack(RxFragment rxFragment, Type type) {
        this(type);
        this.rxFragment = rxFragment;
        mContext = rxFragment.getContext();
    }

    /**
     * Turns off only the toast; the log line in _onFailure still runs. Returns this so the call
     * can be chained onto the constructor.
     */
    public OkHttpUICallBack unShowDefaultMessage() {
        this.isShowDefaultFailedMessage = false;
        return this;
    }

    /**
     * Overrides must call super, or the log and default toast are skipped. The call argument is
     * null when the error came from parsing in onResponse.
     */
    @CallSuper
    protected void _onFailure(Call call, Throwable e) {
        Log.e("zgr", "_onFailure: --------------------------------------- \r\n\r\n  " + e.getMessage() + "  \r\n\r\n -----------------------------------------------------");
        if (isShowDefaultFailedMessage) {
            String message;
            // The order matters. ConnectException is an IOException, so it is tested first to get
            // the no-connection text. A SocketTimeoutException falls to the generic network error,
            // and a Gson JsonSyntaxException gets the catch-all message.
            if (e instanceof ReturnJsonCodeException)
                message = e.getMessage();
            else if (e instanceof ConnectException) {
                message = "亲，检查一下网络，连不了网";
            } else if (e instanceof IOException) {
                message = "网络错误";
            } else {
                message = "呀~发生错误了...";
            }
            // Uses the application context, so the toast can show even when no activity is
            // attached.
            Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs last on every path: after _onFailure, or after _onResponse once the stream completes.
     */
    protected void _onFinished() {

    }

    /**
     * Runs on the main thread. An IOException thrown here is wrapped with Exceptions.propagate in
     * the observer below.
     */
    protected abstract void _onResponse(Call call, T t) throws IOException;

    @Override
    public void onFailure(final Call call, final IOException e) {

        // Unlike onResponse, which binds until DESTROY, this uses bindToLifecycle, whose end event
        // depends on the lifecycle state at the moment of the call.
        LifecycleTransformer transformer = null;
        if (rxActivity != null)
            transformer = rxActivity.bindToLifecycle();
        else if (rxFragment != null)
            transformer = rxFragment.bindToLifecycle();
        // Both branches move the IOException to the main thread and run _onFailure then
        // _onFinished. They differ only in the lifecycle compose.
        if (transformer != null)
            Observable.just(e)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(transformer)
                    .subscribe(new SimpleObserver<IOException>() {
                        @Override
                        public void onNext(IOException e1) {
                            _onFailure(call, e1);
                            _onFinished();
                        }
                    });
        else
            Observable.just(e)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<IOException>() {
                        @Override
                        public void onNext(IOException e1) {
                            _onFailure(call, e1);
                            _onFinished();
                        }
                    });
    }

    @Override
    public void onResponse(final Call call, Response response) throws IOException {
        LifecycleTransformer transformer = null;
        if (rxActivity != null)
            transformer = rxActivity.bindUntilEvent(ActivityEvent.DESTROY);
        else if (rxFragment != null)
            transformer = rxFragment.bindUntilEvent(FragmentEvent.DESTROY);

        // The body is read fully here on the OkHttp thread, before any lifecycle check. OkHttp's
        // string() consumes and closes the body, so it cannot be read again.
        final String jsons = response.body().string();
        Func1<String, Observable<T>> parser = new Func1<String, Observable<T>>() {
            @Override
            public Observable<T> call(String json) {
                Gson gson = new Gson();
                // Envelope detection is a plain substring test, so any body that contains both
                // words anywhere, even inside a value, is parsed as ReturnJson. For example,
                // {"Result":true,"ViewModel":"[1,2]"} continues with the text [1,2].
                if (json.contains("Result") && json.contains("ViewModel")) {
                    ReturnJson returnJson = gson.fromJson(json, ReturnJson.class);
                    // A false Result becomes an error carrying the server's ViewModel text, and
                    // _onFailure shows that text as the toast.
                    if (!returnJson.getResult()) {
                        return Observable.error(new ReturnJsonCodeException(returnJson.getViewModel()));
                    } else {
                        json = returnJson.getViewModel();
                    }
                }
                // Type.toString() of String.class is "class java.lang.String", so this matches
                // only when mType is exactly String. The unwrapped text is then delivered without
                // Gson.
                if (mType.toString().equals(String.class.toString())) {
                    return (Observable<T>) Observable.just(json);
                }
                // Gson returns null for empty input, so _onResponse can receive null. Malformed
                // JSON throws here, and flatMap routes that throw to onError.
                T data = gson.fromJson(json, mType);
                return Observable.just(data);
            }
        };

        SimpleObserver<T> observer = new SimpleObserver<T>() {
            @Override
            public void onCompleted() {
                _onFinished();
            }

            @Override
            public void onError(Throwable e) {
                // No Call is available at this point, so _onFailure receives null for it.
                _onFailure(null, e);
                _onFinished();
            }

            @Override
            public void onNext(T t) {
                try {
                    _onResponse(call, t);
                } catch (IOException exception) {
                    throw Exceptions.propagate(exception);
                }
            }
        };
        // Parsing runs on the calling OkHttp thread, and delivery switches to the main thread.
        // With a transformer, the chain also ends when the screen is destroyed, even while the
        // result waits for the main thread.
        if (transformer == null)
            Observable.just(jsons)
                    .observeOn(Schedulers.immediate())
                    .flatMap(parser)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        else
            Observable.just(jsons)
                    .observeOn(Schedulers.immediate())
                    .flatMap(parser)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(transformer)
                    .subscribe(observer);
    }
}
