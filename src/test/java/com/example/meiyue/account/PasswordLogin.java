package com.example.meiyue.account;

import com.example.meiyue.modle.net.bean.LoginBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.orhanobut.hawk.Hawk;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscriber;

/** Logs a seeded user in through the app's own login request and stores the session the way the login screen does. */
final class PasswordLogin {
    static final String PHONE = "13900000501";
    static final String PASSWORD = "abc12345";

    private PasswordLogin() {
    }

    /** Returns the access token the stand-in issued. */
    static String logIn(String phone) {
        AtomicReference<Object> got = new AtomicReference<>();
        Api.getUserServiceIml().RegisterOrLoginAsync("", phone, "", PASSWORD, null, new Subscriber<LoginBeanV2>() {
            @Override public void onCompleted() { }
            @Override public void onError(Throwable e) { got.set(e); }
            @Override public void onNext(LoginBeanV2 b) { got.set(b); }
        });
        LoggedOutTestBase.waitFor(() -> got.get() != null);
        LoginBeanV2 bean = (LoginBeanV2) got.get();
        UserLoginActivity.initLoginMessage(bean);
        Hawk.put("username", phone);
        return bean.getResult().getOAuth2Output().getAccess_token();
    }
}
