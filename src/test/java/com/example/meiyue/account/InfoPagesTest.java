/*
 * Starts from a logged-out main screen and follows three links: the About page and the agreement
 * web page from the Mine tab, and the no-network tip. Each link is checked by the class named in
 * the started intent. The page is then built from that intent so its title can be checked. The
 * last step registers a system settings screen so that the network-settings button can start it.
 */
package com.example.meiyue.account;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.AboutAsActivity;
import com.example.meiyue.view.activity.MainActivityV2;
import com.example.meiyue.view.activity.NoInternetActivity;
import com.example.meiyue.view.activity.base.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About us and the agreement page from the Mine tab (no login); the no-network screen from main. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest extends LoggedOutTestBase {

    /**
     * Reads the title view that the About and no-network pages both carry.
     */
    private static String title(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void aboutAndAgreementFromMine() {
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        main.findViewById(R.id.ll4).performClick();
        // After the Mine tab's tap, instantiateItem gives the fragment at position 2, the Mine
        // page, whose view holds the rows tapped below.
        Fragment mine = (Fragment) pager.getAdapter().instantiateItem(pager, 2);

        mine.getView().findViewById(R.id.ll_about).performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutAsActivity.class.getName(), about.getComponent().getClassName());
        AboutAsActivity page = Robolectric.buildActivity(AboutAsActivity.class, about).setup().get();
        assertEquals("关于我们", title(page));
        page.findViewById(R.id.img_back).performClick();
        // The back button finishes the About page.
        assertTrue(page.isFinishing());

        mine.getView().findViewById(R.id.ll_myqrcode_sale).performClick();
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, agreement).setup().get();
        // The agreement's WebView is found by position: it is the third child of the layout set as
        // the page's content, so reordering that layout breaks this lookup.
        ViewGroup root = (ViewGroup) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("服务和隐私协议", ((TextView) web.findViewById(R.id.center_text)).getText().toString());
        WebView view = (WebView) root.getChildAt(2);
        // Only the end of the path is compared, so the server's base address does not matter.
        assertTrue(shadowOf(view).getLastLoadedUrl().endsWith("/html/protocol/index.html"));
    }

    @Test
    public void noNetworkScreenAndSystemSettings() {
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        main.findViewById(R.id.ll_internetTip).performClick();
        Intent tip = shadowOf(main).getNextStartedActivity();
        assertEquals(NoInternetActivity.class.getName(), tip.getComponent().getClassName());
        NoInternetActivity page = Robolectric.buildActivity(NoInternetActivity.class, tip).setup().get();
        assertEquals("无网络连接", title(page));

        shadowOf(main.getPackageManager()).addActivityIfNotPresent( // the phone's own settings app
                new android.content.ComponentName("com.android.settings", "com.android.settings.WirelessSettings"));
        // The base class's checkActivities(true) refuses to start screens that are not declared,
        // so the settings component is registered before the tap for the start to go through.
        main.findViewById(R.id.tv_setInternet).performClick();
        assertEquals("com.android.settings.WirelessSettings",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
