/*
 * Checks that a request failing because the backend ended the session elsewhere shows a toast,
 * clears the token and starts a welcome screen, then follows that screen's buttons. loseSession
 * logs in and has the backend take the session over. It then sends one request through
 * ProgressSubscriber on an AboutAsActivity and returns the name of the activity started next. Each
 * test then builds that welcome activity itself and clicks its buttons. The first test stores
 * identity 0 in Hawk and expects WelcomeActivity; the second stores nothing and expects
 * Welcome2Activity.
 */
package com.example.meiyue.account;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.NetBaseBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.activity.AboutAsActivity;
import com.example.meiyue.view.activity.MainActivityV2;
import com.example.meiyue.view.activity.RegisterActivityV2;
import com.example.meiyue.view.activity.Welcome2Activity;
import com.example.meiyue.view.activity.WelcomeActivity;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A session taken over elsewhere sends the user to the welcome gate, which leads to login or back to main. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeGateTest extends LoggedOutTestBase {

    /** Sends an old-style request (NetBaseBean answer) through ProgressSubscriber after the backend took the session away. */
    private String loseSession() {
        String token = logIn(PasswordLogin.PHONE);
        // Ending the session on the backend side is what makes the following request fail; the
        // request itself is an ordinary one.
        backend.remoteLogin(token);
        // ProgressSubscriber is given this activity, and next(screen) later reads which activity
        // was started from it.
        AboutAsActivity screen = Robolectric.buildActivity(AboutAsActivity.class).setup().get();
        // onError sets this from whichever thread delivers the response, so an AtomicBoolean
        // carries the write over to the test thread polling it in await.
        AtomicBoolean failed = new AtomicBoolean();
        // onNext is left empty because the call is expected to fail; if only onNext ran, failed
        // would stay false and await would not finish.
        Api.getUserServiceIml().UpdateState(1, token, "", null, new ProgressSubscriber<>(screen, new SubscriberOnNextListener<NetBaseBean>() {
            @Override
            public void onNext(NetBaseBean b) {
            }

            @Override
            public void onError(Throwable e) {
                failed.set(true);
            }
        }));
        await(failed::get);
        assertEquals("账号异地登陆", toast());
        // A null token shows the app logged the user out rather than only reporting the error.
        assertNull(MyApplication.Token);
        return next(screen);
    }

    /** Pages of the welcome banner (ConvenientBanner holds its ViewPager in a frame). */
    private static int bannerPages(Activity welcome) {
        ViewGroup banner = welcome.findViewById(R.id.banner);
        // The banner's first child is a frame whose first child is the ViewPager, and the adapter
        // count is the number of pages.
        return ((ViewPager) ((ViewGroup) banner.getChildAt(0)).getChildAt(0)).getAdapter().getCount();
    }

    @Test
    public void remoteLoginOpensWelcomeWhoseButtonsLeadToLoginOrMain() {
        // Identity 0 is what routes the lost session to WelcomeActivity; the second test stores
        // nothing and gets Welcome2Activity instead.
        Hawk.put("USER_IDENTITY", 0);
        assertEquals(WelcomeActivity.class.getName(), loseSession());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(1, bannerPages(welcome));   // no cached splash: the built-in page
        welcome.findViewById(R.id.btn_login).performClick();
        assertEquals(UserLoginActivity.class.getName(), next(welcome));
        welcome.findViewById(R.id.btn_register).performClick();
        assertEquals(RegisterActivityV2.class.getName(), next(welcome));
        // Closing both starts the main screen and finishes the welcome screen, which the
        // isFinishing check confirms.
        welcome.findViewById(R.id.iv_close).performClick();
        assertEquals(MainActivityV2.class.getName(), next(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void identity18GetsTheSecondWelcomeWhichOnlyCloses() {
        assertEquals(Welcome2Activity.class.getName(), loseSession());

        Welcome2Activity welcome = Robolectric.buildActivity(Welcome2Activity.class).setup().get();
        assertEquals(1, bannerPages(welcome));
        welcome.findViewById(R.id.btn_login).performClick();
        // On the second welcome screen the login button starts no activity; only closing does
        // anything.
        assertNull(next(welcome));
        welcome.findViewById(R.id.iv_close).performClick();
        assertTrue(welcome.isFinishing());
    }
}
