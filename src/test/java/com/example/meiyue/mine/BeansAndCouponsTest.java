/*
 * Opens the beans ledger and the cash-coupon screen after login, waits for their data and checks
 * totals and the first rows. The text helper reads a TextView from a laid-out row. The coupontype
 * extra, 0 or 1, picks the screen's title, and each coupon tab's fragment is checked against the
 * rows of its own state.
 */
package com.example.meiyue.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.MyBeansNewActivity;
import com.example.meiyue.view.activity.MyCashCouponActivity;
import com.example.meiyue.widget.x_tab.XTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;

import static org.junit.Assert.assertEquals;

/** My beans ledger, my cash coupons / coupons, both opened from the Mine tab after login. */
@RunWith(RobolectricTestRunner.class)
public class BeansAndCouponsTest extends StoreOwnerTestBase {

    /**
     * row lays out the list and returns the row at that index; the id picks the TextView inside
     * it.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) row(list, row).findViewById(id)).getText().toString();
    }

    @Test
    public void beansLedgerShowsTotalAndRecords() {
        login();
        MyBeansNewActivity beans = Robolectric.buildActivity(MyBeansNewActivity.class).setup().get();
        TextView total = beans.findViewById(R.id.tv_amount);
        RecyclerView list = beans.findViewById(R.id.rv_data);
        // The total shows with one decimal place.
        await(() -> "150.0".equals(total.getText().toString()));
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("购物返豆", text(list, 0, R.id.tv_desc));
        assertEquals("100", text(list, 0, R.id.tv_number));
    }

    @Test
    public void cashCouponsAndCouponsShowTheirTitleCountAndItems() {
        login();
        Intent cash = new Intent().putExtra("coupontype", 0);
        MyCashCouponActivity a = Robolectric.buildActivity(MyCashCouponActivity.class, cash).setup().get();
        assertEquals("我的现金券", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        XTabLayout tabs = a.findViewById(R.id.tab_title);
        await(() -> "未使用(2)".equals(String.valueOf(tabs.getTabAt(0).getText())));
        assertEquals("30.0", ((TextView) a.findViewById(R.id.tv_amount)).getText().toString());
        RecyclerView list = a.findViewById(R.id.rv_data);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("开始:2019-03-01", text(list, 0, R.id.tv_date));
        // each tab lists the coupons in its own state: unused, used, expired
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The tab index is read from the fragment's arguments: 0 is expected to list 2 coupons
            // and the other tabs 1 each.
            int tab = f.getArguments().getInt("PARAM_1001");
            RecyclerView rows = f.getView().findViewById(R.id.rv_data);
            await(() -> rows.getAdapter().getItemCount() == (tab == 0 ? 2 : 1));
            // Each tab's first row must name the store of a coupon in that tab's state.
            assertEquals(tab == 0 ? "美约美发（科技园店）" : tab == 1 ? "九号小店" : "过期的小店", text(rows, 0, R.id.tv_name));
        }

        // The same activity with coupontype 1 titles itself as the coupon list instead.
        MyCashCouponActivity c = Robolectric.buildActivity(MyCashCouponActivity.class, new Intent().putExtra("coupontype", 1)).setup().get();
        assertEquals("我的优惠券", ((TextView) c.findViewById(R.id.tv_title)).getText().toString());
    }
}
