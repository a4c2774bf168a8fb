package com.example.meiyue.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.MainActivityV2;
import com.example.meiyue.view.activity.MyBeansNewActivity;
import com.example.meiyue.view.activity.user.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab (and its promotion-code row) shows the logged-in user's header, counts and income; logged out, its rows lead to login. */
@RunWith(RobolectricTestRunner.class)
public class MineDashboardTest extends StoreOwnerTestBase {

    private MainActivityV2 main;

    /** The Mine tab's own view (other tabs hold views of the same ids). */
    private View openMineTab() {
        main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        main.findViewById(R.id.ll4).performClick();
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        return ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
    }

    @Test
    public void loggedInShowsProfileCountsAndIncome() throws InterruptedException {
        login();
        Thread.sleep(3100); // the app's OkHttp cache answers the same GET for 3 s, whoever asked (OkClient)
        View mine = openMineTab();
        TextView name = mine.findViewById(R.id.tv_name);
        TextView proxyNum = mine.findViewById(R.id.tx_proxy_num);
        await(() -> "3".equals(proxyNum.getText().toString()));
        assertEquals("九号店主", name.getText().toString());
        assertEquals("5", ((TextView) mine.findViewById(R.id.tv_fans_num)).getText().toString());
        assertEquals("12.50", ((TextView) mine.findViewById(R.id.tx_share_money)).getText().toString());
        assertEquals("20.50", ((TextView) mine.findViewById(R.id.tv_banlance)).getText().toString());

        mine.findViewById(R.id.ll_bean).performClick();
        assertEquals(MyBeansNewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutRowsOpenLoginButAboutIsFree() {
        View mine = openMineTab();
        for (int row : new int[]{R.id.ll_bean, R.id.ll_cash_coupon, R.id.ll_share_income, R.id.activity_store, R.id.ll_agent}) {
            mine.findViewById(row).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        }
        mine.findViewById(R.id.ll_about).performClick();
        assertEquals("com.example.meiyue.view.activity.AboutAsActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, mine.findViewById(R.id.lin_management).getVisibility());
    }

    /** 推广码 launches the WeChat mini-program; without WeChat the real SDK refuses and the user stays on Mine. */
    @Test
    public void promotionCodeWithoutWeChatStaysOnMine() {
        View mine = openMineTab();
        shadowOf(main).getNextStartedActivity(); // the permission request of the start
        mine.findViewById(R.id.ll_mypromote_code).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        assertFalse(main.isFinishing());
    }
}
