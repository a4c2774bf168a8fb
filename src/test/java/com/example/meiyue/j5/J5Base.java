package com.example.meiyue.j5;

import android.app.Activity;
import android.content.Intent;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.app.ActivitiesManager;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.view.activity.MainActivityV2;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the account tests: a logged-out start, waiting, toasts and the next screen. */
public abstract class J5Base extends AppTestBase {
    @Before
    public void loggedOut() {
        MyApplication.ISLOGIN = false;
        MyApplication.Token = null;
        MyApplication.REFRESH_TOKEN = null;
        // screens of earlier tests stay on the app's static stack; the login code asks it whether the main screen is open
        ActivitiesManager.getInstance().removeActivity(MainActivityV2.class);
    }

    static void waitFor(BooleanSupplier done) {
        AppTestBase.await(done);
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
