package com.example.meiyue.account;

import android.app.Activity;
import android.content.Intent;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.app.ActivitiesManager;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.view.activity.MainActivityV2;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the account tests: a logged-out start, waiting, toasts and the next screen. */
public abstract class LoggedOutTestBase extends AppTestBase {
    @Before
    public void loggedOut() {
        MyApplication.ISLOGIN = false;
        MyApplication.Token = null;
        MyApplication.REFRESH_TOKEN = null;
        // screens of earlier tests stay on the app's static stack; the login code asks it whether the main screen is open
        ActivitiesManager.getInstance().removeActivity(MainActivityV2.class);
        // a screen started on the way must be declared in the manifest, as on a phone
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** Signs {@code phone} in (AppTestBase.signIn) and keeps the phone as the login screen does; returns the access token. */
    static String logIn(String phone) {
        String token = signIn(phone).getResult().getOAuth2Output().getAccess_token();
        Hawk.put("username", phone);
        return token;
    }

    /** Taps a view after the main looper ran: ButterKnife's debounced listeners ignore a tap until then. */
    static void tap(Activity a, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void awaitToast(String text) {
        await(() -> text.equals(toast()));
    }

    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }
}
