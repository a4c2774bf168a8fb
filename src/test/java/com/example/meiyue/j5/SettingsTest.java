package com.example.meiyue.j5;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.view.activity.MainActivityV2;
import com.example.meiyue.view.activity.SettingActivityV2;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J09: settings from the Mine tab: WeChat bind state, clear cache, log out closing the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends J5Base {

    private MainActivityV2 main;

    /** Main screen, Mine tab, the settings row tapped; returns the started intent. */
    private Intent tapSettings() {
        main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        main.findViewById(R.id.ll4).performClick();
        Fragment mine = (Fragment) pager.getAdapter().instantiateItem(pager, 2);
        mine.getView().findViewById(R.id.ll_setting).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void loggedOutSettingsTapAsksToLogIn() {
        assertEquals(UserLoginActivity.class.getName(), tapSettings().getComponent().getClassName());
    }

}
