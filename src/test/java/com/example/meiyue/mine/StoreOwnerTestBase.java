package com.example.meiyue.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.LoginBeanV2;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Logs the seeded store owner of stubs/backend/seed/mine.json in the way UserLoginActivity stores a session. */
public abstract class StoreOwnerTestBase extends AppTestBase {
    static final String PHONE = "13800000009";

    @Before
    public void loggedOut() {
        MyApplication.ISLOGIN = false;
        MyApplication.Token = null;
    }

    /** Lays {@code list} out on a phone-sized screen and returns its row {@code i}. */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    /** Password login against the stand-in, then the app's own initLoginMessage and the keys getUserInfo writes. */
    protected static void login() {
        login(PHONE, 9);
    }

    /** The same for another seeded user of mine.json. */
    protected static void login(String phone, int id) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "api/Account/NewUserLoginAsync").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(("registrationId=&smsCode=&phoneNumber=" + phone + "&password=123456").getBytes(StandardCharsets.UTF_8));
            }
            LoginBeanV2 bean = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), LoginBeanV2.class);
            UserLoginActivity.initLoginMessage(bean);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        Hawk.put("username", phone);
        Hawk.put("userid", id);
        Hawk.put("leaderId", id);
        Hawk.put("name", "九号店主");
    }
}
