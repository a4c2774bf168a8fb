package com.example.meiyue.account;

import android.app.Activity;
import android.content.Intent;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.app.ActivitiesManager;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.net_retrofit.OkClient;
import com.example.meiyue.view.activity.MainActivityV2;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the account tests: a logged-out start, waiting, toasts and the next screen. */
public abstract class LoggedOutTestBase extends AppTestBase {
    @Before
    public void loggedOut() throws IOException {
        // the app's OkHttp cache answers the same GET for 3 s whoever asked: drop earlier tests' users' answers
        OkClient.getInstance().cache().evictAll();
        MyApplication.ISLOGIN = false;
        MyApplication.Token = null;
        MyApplication.REFRESH_TOKEN = null;
        // screens of earlier tests stay on the app's static stack; the login code asks it whether the main screen is open
        ActivitiesManager.getInstance().removeActivity(MainActivityV2.class);
        // a screen started on the way must be declared in the manifest, as on a phone
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    static void waitFor(BooleanSupplier done) {
        AppTestBase.await(done);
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
