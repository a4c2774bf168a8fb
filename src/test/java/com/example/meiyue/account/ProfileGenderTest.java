package com.example.meiyue.account;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.view.activity.MainActivityV2;
import com.example.meiyue.view.activity.WriteInfomationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J10: a profile saved with 女 picked is stored with the woman's gender. */
@RunWith(RobolectricTestRunner.class)
public class ProfileGenderTest extends AppTestBase {
    private static final String PHONE = "13900002302";

    @Test
    public void profileSavedAsWomanIsStoredAsWoman() {
        signIn(PHONE);
        Object[] got = new Object[1];
        Api.getShopServiceIml().UpdateUserInfo(MyApplication.Token, "小美", "1", "1995-01-01", "me.jpg", null, subscriber(got));
        await(() -> got[0] != null);
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        main.findViewById(R.id.ll4).performClick();
        Fragment mine = (Fragment) pager.getAdapter().instantiateItem(pager, 2);
        mine.getView().findViewById(R.id.llUserinfo).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        WriteInfomationActivity page = Robolectric.buildActivity(WriteInfomationActivity.class, edit).setup().get();
        await(() -> page.findViewById(R.id.submit).isEnabled());
        page.findViewById(R.id.man).performClick();
        page.findViewById(R.id.woman).performClick();
        page.findViewById(R.id.submit).performClick();
        await(page::isFinishing);
        Map<String, Object> me = backend.records("user").stream()
                .filter(u -> PHONE.equals(u.get("phoneNumber"))).findFirst().get();
        assertEquals("0", String.valueOf(me.get("gender")).replace(".0", ""));
    }
}
