/*
 * Password reset view callbacks: the validation code request yields its response bean or an error
 * message, and the reset yields a message either way.
 */
package com.example.meiyue.presenter.view;

import com.example.meiyue.modle.net.bean.NetBaseBeanV2;

public interface IResetPasswordView {
    void getValidCodeSuccess(NetBaseBeanV2 netBaseBeanV2);
    void getValidCodeFail(String msg);
    void resetPasswordSuccess(String msg);
    void resetPasswordFail(String msg);
}
