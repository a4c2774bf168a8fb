package com.example.meiyue.net;

import android.app.Activity;
import android.content.Intent;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.LoginBeanV2;
import com.example.meiyue.modle.net.bean.NetBaseBean;
import com.example.meiyue.modle.net.bean.ReceivingAddressBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.net.net_retrofit.iml.ShopServiceIml;
import com.example.meiyue.modle.net.net_retrofit.iml.UserServiceIml;
import com.example.meiyue.view.activity.Welcome2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's requests through its own ShopServiceIml/UserServiceIml to the backend stand-in, and its session rules. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest extends AppTestBase {

    @Test
    public void addedAddressIsListedAfterwards() {
        signIn("13800000101");
        Object[] got = new Object[1];
        ShopServiceIml.getInstance().AddShippintAddress("王小明", "13800000101", "广东省深圳市福田区", "车公庙2号", null, subscriber(got));
        await(() -> got[0] != null);
        got[0] = null;
        ShopServiceIml.getInstance().GetSelfAddressList(MyApplication.Token, null, subscriber(got));
        await(() -> got[0] != null);
        ReceivingAddressBean list = (ReceivingAddressBean) got[0];
        assertTrue(list.isSuccess());
        assertTrue(list.getResult().stream().anyMatch(a -> "王小明".equals(a.getName()) && "车公庙2号".equals(a.getDetail())));
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallGoesThrough() throws Exception {
        LoginBeanV2 login = signIn("13800000102");
        String old = MyApplication.Token;
        backend.expire(login.getResult().getOAuth2Output().getAccess_token());
        Object[] got = new Object[1];
        UserServiceIml.getInstance().obtainUserInfo(MyApplication.Token, null, subscriber(got));
        await(() -> got[0] != null);
        assertTrue("answer: " + got[0], got[0] instanceof UserInfo && ((UserInfo) got[0]).isSuccess());
        assertNotEquals(old, MyApplication.Token);
        assertTrue(MyApplication.ISLOGIN);
    }

    // (a GET answered within 3 s comes from the app's HTTP cache, so this test asks another endpoint than the one above)
    @Test
    public void failedRefreshEndsTheSession() {
        LoginBeanV2 login = signIn("13800000103");
        MyApplication.REFRESH_TOKEN = "no-such-refresh-token";
        backend.expire(login.getResult().getOAuth2Output().getAccess_token());
        Object[] got = new Object[1];
        ShopServiceIml.getInstance().NewsGetUserInfo(MyApplication.Token, subscriber(got));
        await(() -> got[0] != null);
        assertFalse(MyApplication.ISLOGIN);
        assertEquals("", MyApplication.Token);
    }

    @Test
    public void loginElsewhereOpensTheWelcomeGate() {
        LoginBeanV2 login = signIn("13800000104");
        String token = login.getResult().getOAuth2Output().getAccess_token();
        backend.remoteLogin(token);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] failed = new boolean[1];
        UserServiceIml.getInstance().AttenttionAdd(token, "MY0001", "T1", 1, null,
                new ProgressSubscriber<NetBaseBean>(false, activity, new SubscriberOnNextListener<NetBaseBean>() {
                    @Override
                    public void onNext(NetBaseBean bean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        failed[0] = true;
                    }
                }));
        await(() -> failed[0]);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Welcome2Activity.class.getName(), next.getComponent().getClassName());
        assertNull(MyApplication.Token);
    }
}
