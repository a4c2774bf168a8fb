/*
 * Robolectric tests of the message hub screen: announcements, order messages, group creation, the
 * location round trip used by chat, and the signed-out state. tap clicks a view, checks the class
 * of the activity it started and builds that activity from the intent. shows waits for a text and
 * returns the row that holds it. The location test calls the provider's requestLocation from the
 * hub and builds the picker from the intent it started. It then feeds the picker a hand-made AMap
 * fix and presses send, and checks that the registered callback gets the result.
 */
package com.example.meiyue.notes;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.utils.NimDemoLocationProvider;
import com.example.meiyue.uikit.api.model.location.LocationProvider;
import com.example.meiyue.view.activity.ArisanMessageActivity;
import com.example.meiyue.view.activity.LocationAmapActivity;
import com.example.meiyue.view.activity.MyMessageTypeActivity;
import com.example.meiyue.view.activity.SelectTeamActivity;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.activity.withdraw.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Message hub (MessageActivity, declared for the host: only orphan tabs start it): announcements, order news, a group chat. */
@RunWith(RobolectricTestRunner.class)
public class MessageHubTest extends UserSessionTestBase {

    /**
     * This fails at once if the click started another screen, so callers always get a set-up
     * activity of the type they asked for.
     */
    private static <T extends Activity> T tap(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View shows(Activity page, String text) {
        View root = page.getWindow().getDecorView();
        await(() -> findText(root, text) != null);
        return rowWith(root, text);
    }

    @Test
    public void hubShowsAnnouncementsOrderNewsAndCreatesAGroup() {
        login("13800000001");
        MessageActivity hub = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Both values come from loads after setup, so both are awaited: the latest announcement
        // text and the team entry becoming visible.
        await(() -> "平台公告：端午节发货安排".contentEquals(((TextView) hub.findViewById(R.id.tvSystemTip)).getText()));
        await(() -> hub.findViewById(R.id.ll_team).getVisibility() == View.VISIBLE);

        ArisanMessageActivity notices = tap(hub, R.id.llArisan, ArisanMessageActivity.class);
        assertEquals("公告列表", ((TextView) notices.findViewById(R.id.title)).getText().toString());
        shows(notices, "平台公告：端午节发货安排");
        MyMessageTypeActivity trade = tap(hub, R.id.llTrade, MyMessageTypeActivity.class);
        // findText is run only inside the order message's row, so the order number must belong to
        // that row.
        assertNotNull(findText(shows(trade, "您的订单已发货"), "订单编号  MY20190601001"));

        SelectTeamActivity team = tap(hub, R.id.ll_team, SelectTeamActivity.class);
        // Create with no member picked must leave the screen open.
        team.findViewById(R.id.tv_create).performClick();   // nobody picked yet: no group
        assertFalse(team.isFinishing());
        shows(team, "组员小王").findViewById(R.id.img_select_all).performClick();
        team.findViewById(R.id.tv_create).performClick();
        // The screen finishes only once the group is created. The stored imTeam record must then
        // list MY1061 among its members and a name ending in a comma and the picked member.
        await(team::isFinishing);
        assertTrue(backend.records("imTeam").stream().anyMatch(r -> String.valueOf(r.get("members")).contains("MY1061")
                && String.valueOf(r.get("tname")).endsWith(",组员小王")));
        assertEquals("聊天功能暂不可用", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the controller rather than the activity, so the test can recreate or destroy the
     * picker later.
     */
    private static ActivityController<LocationAmapActivity> sendLocationFrom(Activity chat, LocationProvider.Callback callback) {
        // The provider starts the picker from the given activity; that started intent is removed
        // and used to build the picker.
        new NimDemoLocationProvider().requestLocation(chat, callback);
        return Robolectric.buildActivity(LocationAmapActivity.class, shadowOf(chat).getNextStartedActivity()).setup();
    }

    /**
     * The fix has fixed coordinates and the given address. onLocationChanged hands it over as AMap
     * would, and the send button must then close the picker.
     */
    private static void fix(LocationAmapActivity pick, String address) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(113.94);
        fix.setLatitude(22.54);
        fix.setAddress(address);
        pick.onLocationChanged(fix);
        pick.findViewById(R.id.tv_send_location).performClick();
        assertTrue(pick.isFinishing());
    }

    @Test
    public void locationForAChatReachesItAfterTheScreenTurnsOrAnOlderOneCloses() {
        MessageActivity hub = Robolectric.buildActivity(MessageActivity.class).setup().get();
        String[] sent = new String[2];
        // The callback writes into the array, so the result can be checked after the lambda has
        // run. 113.94 and 22.54 join as "113.94,22.54" followed by the address.
        ActivityController<LocationAmapActivity> first = sendLocationFrom(hub, (lng, lat, address) -> sent[0] = lng + "," + lat + " " + address);
        first.recreate();   // turned before the fix came
        fix(first.get(), "科苑路15号");
        // The callback registered before the recreate still gets the fix sent from the recreated
        // picker.
        assertEquals("113.94,22.54 科苑路15号", sent[0]);

        ActivityController<LocationAmapActivity> second = sendLocationFrom(hub, (lng, lat, address) -> sent[1] = address);
        first.destroy();    // the closed older screen goes only after the new request
        fix(second.get(), "文心五路33号");
        // Destroying the older picker after the newer request must not keep the newer callback
        // from getting the result.
        assertEquals("文心五路33号", sent[1]);
    }

    @Test
    public void signedOutHubAsksToLogIn() {
        // With the flag cleared before setup, the hub shows the login panel, hides the refresh
        // list, and sends the contact icon to login.
        MyApplication.ISLOGIN = false;
        MessageActivity hub = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.ll_login).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.smart_refresh).getVisibility());
        hub.findViewById(R.id.img_contact).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
