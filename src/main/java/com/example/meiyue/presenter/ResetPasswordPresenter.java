/*
 * Runs the forgotten-password flow as two independent calls: getValidCode asks the server to text
 * a code to a phone, and resetPassword submits the phone, the code and the new password. Each
 * request runs on the io scheduler, delivers on the Android main thread and is registered through
 * addSubscribe. A result reaches the view only if isOnAttach() holds at delivery time, so a
 * detached view gets no callback.
 */
package com.example.meiyue.presenter;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.dao.entity.ResultV2Bean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.net_retrofit.iml.ShopServiceIml;
import com.example.meiyue.modle.net.net_retrofit.iml.UserServiceIml;
import com.example.meiyue.presenter.view.IResetPasswordView;
import com.example.meiyue.view.activity.base.BasePresenter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordPresenter extends BasePresenter<IResetPasswordView> {
    /**
     * Counts as a success only when the response's success flag is set. A false flag, an exception
     * while handling the response, or a stream error all call getValidCodeFail. Stream errors pass
     * an empty message while the other two pass a fixed message string, so the view can tell them
     * apart by whether the text is empty.
     */
    public void getValidCode(String phone) {
        // unsubscribeOn moves the work of cancelling the subscription onto the io scheduler as
        // well.
        this.addSubscribe(ShopServiceIml.getInstance()
                .apiInterface.SendSmsForForgotPassword(MyApplication.Token, phone)
                .subscribeOn(Schedulers.io()) //制定请求发生在io线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NetBaseBeanV2>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An empty message here marks a failure of the request itself rather than
                        // a refusal from the server.
                        if (isOnAttach())
                            mView.getValidCodeFail("");
                    }

                    @Override
                    public void onNext(NetBaseBeanV2 netBaseBeanV2) {
                        // If reading the response throws, for example on a null body, the error is
                        // reported through the same fixed message and does not reach onError.
                        try {
                            if (netBaseBeanV2.success) {
                                if (isOnAttach())
                                    mView.getValidCodeSuccess(netBaseBeanV2);
                            } else {
                                if (isOnAttach())
                                    mView.getValidCodeFail("服务器繁忙，请稍后重试");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (isOnAttach())
                                mView.getValidCodeFail("服务器繁忙，请稍后重试");
                        }
                    }
                }));
    }

    /**
     * Every failure path passes an empty string to resetPasswordFail, and success passes an empty
     * string too, so the view gets no server text either way. Errors thrown while reading the
     * response are caught and reported as a failure.
     */
    public void resetPassword(String phone, String validCode, String password) {
        this.addSubscribe(UserServiceIml.getInstance()
                .apiInterface.forgetPassword(MyApplication.Token, phone, validCode, password)
                .subscribeOn(Schedulers.io()) //制定请求发生在io线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultV2Bean<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isOnAttach())
                            mView.resetPasswordFail("");
                    }

                    @Override
                    public void onNext(ResultV2Bean<Object> objectResultV2Bean) {
                        try {
                            if (objectResultV2Bean.isSuccess()) {
                                if (isOnAttach())
                                    mView.resetPasswordSuccess("");
                            } else {
                                if (isOnAttach())
                                    mView.resetPasswordFail("");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (isOnAttach())
                                mView.resetPasswordFail("");
                        }
                    }
                }));
    }
}
