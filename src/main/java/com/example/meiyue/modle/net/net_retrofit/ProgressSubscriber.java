/*
 * Wraps an RxJava Subscriber to show a loading dialog during a request, turn failures into toasts
 * and pass results to a SubscriberOnNextListener. onStart shows the dialog, and onNext or onError
 * dismisses and nulls it, so it is shown at most once per subscriber. onNext checks three response
 * bean types for server status codes. Status 00009601 clears the stored login state and opens a
 * welcome screen. Other failure codes end in listener.onError(null), and only accepted results
 * reach listener.onNext.
 */
package com.example.meiyue.modle.net.net_retrofit;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.bumptech.glide.util.Util;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.NetBaseBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.modle.utils.permission.LogUtils;
import com.example.meiyue.view.activity.Welcome2Activity;
import com.example.meiyue.view.activity.WelcomeActivity;
import com.example.meiyue.view.dialogg.BufferCircleDialog;
import com.orhanobut.hawk.Hawk;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

/**
 * 简单封装Rxjava subscriber
 */
public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    private SubscriberOnNextListener<T> mListener;
    /**
     * Null when no dialog was requested or after dismissal; every use checks for null.
     */
    private BufferCircleDialog mPd;
    private Context mContext;

    /**
     * 构造
     *
     * @param subscriberOnNextListener 回调接口
     */
    public ProgressSubscriber(Context context, SubscriberOnNextListener<T> subscriberOnNextListener) {
        this.mListener = subscriberOnNextListener;
        this.mContext = context;

        // This constructor passes the context to the dialog without a null check, unlike the other
        // two.
        mPd = new BufferCircleDialog(context);

    }

    /**
     * A dialog is created only when isShow is true and context is non-null; otherwise the request
     * runs without one.
     */
    public ProgressSubscriber(boolean isShow, Context context, SubscriberOnNextListener<T> subscriberOnNextListener) {
        this.mListener = subscriberOnNextListener;
        this.mContext = context;
        if (isShow && context != null) {
            mPd = new BufferCircleDialog(context);
        }
    }

    /**
     * A dialog is created whenever the context is non-null.
     */
    public ProgressSubscriber(Context context, boolean isShow, String content, SubscriberOnNextListener<T> subscriberOnNextListener) {
        this.mListener = subscriberOnNextListener;
        this.mContext = context;
        if (mContext != null) {
            mPd = new BufferCircleDialog(mContext);
        }

    }

    private void showProgressDialog() {
        // Any exception from showing is swallowed so the subscription still proceeds.
        try {
            if (mPd != null) mPd.showDialog();
        } catch (Exception e) {

        }
    }

    /**
     * 隐藏Dialog
     */
    private void dismissProgressDialog() {
        try {
            if (mPd != null) {
                mPd.cancelDialog();
                // Cleared so a later dismissal, for example onError after onNext, does nothing.
                mPd = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * 订阅开始时调用
     * 显示ProgressDialog
     */
    @Override
    public void onStart() {
        super.onStart();
        showProgressDialog();
    }

    /**
     * 完成
     */
    @Override
    public void onCompleted() {
        // The listener is called only on the main thread, so completion on another thread is
        // dropped. The dialog is not dismissed here; onNext or onError does that.
        if (mListener != null && Util.isOnMainThread()) {
            mListener.onCompleted();
        }
    }

    /**
     * 对错误进行统一处理
     * 隐藏ProgressDialog
     *
     * @param e
     */
    @Override
    public void onError(Throwable e) {
        // Timeouts, refused connections and unknown hosts get user-facing toasts, and the last two
        // share one message. Any other error is only logged.
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(MyApplication.getContext(), "连接超时", Toast.LENGTH_SHORT).show();

        } else if (e instanceof ConnectException) {
            Toast.makeText(MyApplication.getContext(), "当前网络异常，请检查网络连接", Toast.LENGTH_SHORT).show();

        } else if (e instanceof UnknownHostException) {
            Toast.makeText(MyApplication.getContext(), "当前网络异常，请检查网络连接", Toast.LENGTH_SHORT).show();

        } else {
            LogUtils.e("网络请求error", "onError: " + e.getMessage() + "==" + e.getLocalizedMessage() + "===" + e.toString());
        }

        // The listener is skipped off the main thread, but the dialog is dismissed in either case.
        if (mListener != null && Util.isOnMainThread()) {
            mListener.onError(e);
        }
        dismissProgressDialog();
    }

    /**
     * 将onNext方法中的返回结果交给Activity或Fragment自己处理
     *
     * @param t 创建Subscriber时的泛型类型
     */
    @Override
    public void onNext(T t) {

        // Dismissed first so the dialog closes even when status handling returns early.
        dismissProgressDialog();
        if (t instanceof NetBean) {
            // For NetBean, the code only has to appear somewhere in the view model string; it need
            // not match exactly.
            if (((NetBean) t).getViewModel() != null && ((NetBean) t).getViewModel().contains("00009601")) {
                Toast.makeText(MyApplication.getContext(), "账号异地登陆", Toast.LENGTH_SHORT).show();

                // Clears the saved token, the logged-in flag and the Hawk user id before sending
                // the user to the welcome screen.
                SPUtils.putString(SPUtils.getString("UserPhone", "UserPhone"), "token", "");
                SPUtils.putBoolean("logined", "logined", false);
                Hawk.put("user_id", "");
                if (mContext != null) {
                    mContext.startActivity(new Intent(mContext, WelcomeActivity.class));
                }
                if (mListener != null && Util.isOnMainThread()) {
                    mListener.onError(null);
                }
                return;
            }
        } else if (t instanceof NetBaseBean) {
            NetBaseBean bean = (NetBaseBean) t;
            if ("00009601".equals(bean.getStatus())) {
                Toast.makeText(MyApplication.getContext(), "账号异地登陆", Toast.LENGTH_SHORT).show();

                SPUtils.putString(SPUtils.getString("UserPhone", "UserPhone"), "token", " ");
                MyApplication.Token = null;
                SPUtils.putBoolean("logined", "logined", false);
                Hawk.put("user_id", "");
                if (mContext != null) {
                    // USER_IDENTITY defaults to 18 when unset, so users with no stored identity go
                    // to Welcome2Activity.
                    if (18 == Hawk.get("USER_IDENTITY", 18)) {
                        mContext.startActivity(new Intent(mContext, Welcome2Activity.class));
                    } else {
                        mContext.startActivity(new Intent(mContext, WelcomeActivity.class));
                    }
                }
                if (mListener != null) {
                    mListener.onError(null);
                }
                return;
            } else if ("00000000".equals(bean.getStatus())) {
                if (mListener != null) {
                    mListener.onNext((T) bean);
                }
                return;
            } else if ("00008888".equals(bean.getStatus())) {
                Toast.makeText(MyApplication.getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (mListener != null && Util.isOnMainThread()) {
                    mListener.onError(null);
                }
                return;
            } else {
                if (AppConfig.isDev){
                    Toast.makeText(MyApplication.getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(MyApplication.getContext(), "数据请求失败", Toast.LENGTH_SHORT).show();
                }
                if (mListener != null && Util.isOnMainThread()) {
                    mListener.onError(null);
                }
                return;
            }
        }else if (t instanceof NetBaseBeanV2) {
            NetBaseBeanV2 bean = (NetBaseBeanV2) t;
            boolean isSuccess = bean.isSuccess();
            // The toast reads bean.error, so a failed response must carry an error object.
            if (!isSuccess && mListener != null) {
                Toast.makeText(MyApplication.getContext(), bean.error.getMessage(), Toast.LENGTH_SHORT).show();
                mListener.onError(null);
                return;
            }
        }
        // Reached by successful NetBaseBeanV2 beans, NetBean without the kicked-out code, and any
        // other result type.
        if (mListener != null) {
            mListener.onNext(t);
        }
    }

    /**
     * 取消ProgressDialog的时候，取消对observable的订阅，同时也取消了http请求
     */
    @Override
    public void onCancelProgress() {
        // The check avoids unsubscribing twice when the subscription has already ended.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
