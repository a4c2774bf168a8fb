package com.example.meiyue.hair;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.LoginBeanV2;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.google.gson.Gson;

import android.support.v7.widget.RecyclerView;

import org.junit.Before;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Logs in the seeded customer of stubs/backend/seed/hair.json the way UserLoginActivity stores a session. */
public abstract class SignedInCustomerTestBase extends AppTestBase {
    /** Waits for the list's data, then binds row {@code position} the way the RecyclerView would. */
    @SuppressWarnings("unchecked")
    static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h;
    }

    @Before
    public void login() throws Exception {
        loginAs("13800000006");
    }

    static void loginAs(String phone) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "api/Account/NewUserLoginAsync").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(("registrationId=&smsCode=&phoneNumber=" + phone + "&password=123456").getBytes(StandardCharsets.UTF_8));
        }
        LoginBeanV2 bean = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), LoginBeanV2.class);
        UserLoginActivity.initLoginMessage(bean);
        if (!MyApplication.ISLOGIN) throw new AssertionError("login failed");
    }
}
