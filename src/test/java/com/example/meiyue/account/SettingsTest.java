package com.example.meiyue.account;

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

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings from the Mine tab: WeChat bind state and unbinding, update check, clear cache, log out closing the main screen; WeChat bind failing. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends LoggedOutTestBase {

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

    private static Object field(String phone, String key) {
        for (Map<String, Object> u : backend.records("user")) {
            if (phone.equals(u.get("phoneNumber"))) return u.get(key);
        }
        return null;
    }

    /** Logged in as {@code phone}, the settings opened from Mine, once its WeChat bind state (read from the backend) shows. */
    private SettingActivityV2 openSettingsAs(String phone) {
        Intent open = tapSettings();
        assertEquals(SettingActivityV2.class.getName(), open.getComponent().getClassName());
        SettingActivityV2 settings = Robolectric.buildActivity(SettingActivityV2.class, open).setup().get();
        TextView bind = settings.findViewById(R.id.wechat_bind_state);
        await(() -> !"wechat_bind_state".contentEquals(bind.getText()));
        assertEquals(Boolean.TRUE.equals(field(phone, "isBind")) ? "已绑定" : "点击绑定微信", bind.getText().toString());
        return settings;
    }

    @Test
    public void settingsShowAccountClearCacheAndLogOut() {
        String phone = "13900000505"; // this test's own user, bound to WeChat in the seed
        logIn(phone);
        SettingActivityV2 settings = openSettingsAs(phone);
        assertEquals("已绑定", ((TextView) settings.findViewById(R.id.wechat_bind_state)).getText().toString());
        assertEquals(phone, ((TextView) settings.findViewById(R.id.tv_username)).getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_unverified).getVisibility());

        tap(settings, R.id.ll_wechat); // bound: the tap unbinds
        await(() -> "点击绑定微信".contentEquals(((TextView) settings.findViewById(R.id.wechat_bind_state)).getText()));
        assertEquals(false, field(phone, "isBind"));

        assertEquals("1.0", ((TextView) settings.findViewById(R.id.version)).getText().toString());
        tap(settings, R.id.version); // the backend's Android version is the installed one
        awaitToast("已经是最新版");

        tap(settings, R.id.clear_cache);
        awaitToast("缓存清除成功");

        tap(settings, R.id.login_out_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_confirm).performClick();
        await(settings::isFinishing);
        assertFalse(MyApplication.ISLOGIN);
        assertNull(Hawk.get("USER_LOGIN_V2"));
        assertEquals(UserLoginActivity.class.getName(), next(settings));
        assertTrue(main.isFinishing());
    }

    @Test
    public void unboundUserTappingWeChatRowSeesAuthorizationFail() {
        String phone = "13900000506"; // a fresh phone: signing in by SMS code creates the user, not bound to WeChat
        signIn(phone);
        SettingActivityV2 settings = openSettingsAs(phone);
        tap(settings, R.id.ll_wechat);
        awaitToast("微信授权失败");
        assertEquals("点击绑定微信", ((TextView) settings.findViewById(R.id.wechat_bind_state)).getText().toString());
    }

}
