package com.example.meiyue.goods;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.modle.net.bean.LoginBeanV2;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logs the seed user in the way the app's login screen stores a session (token issued by the stand-in). */
public abstract class BuyerTestBase extends AppTestBase {

    /** Like await, but lets the main looper's clock run on too (pull-to-refresh and dialogs post delayed work). */
    protected static void awaitTicking(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of view {@code id} in each laid-out row of a list. */
    protected static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) texts.add(t.getText().toString());
        }
        return texts;
    }

    protected static void login() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("meiyue.host")
                    + "api/Account/NewUserLoginAsync").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write("registrationId=&phoneNumber=13800000001&smsCode=&password=123456".getBytes(StandardCharsets.UTF_8));
            }
            LoginBeanV2 bean = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), LoginBeanV2.class);
            UserLoginActivity.initLoginMessage(bean);
            Hawk.put("userid", 1);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
