/*
 * Signs in as a buyer and exercises the order screens against the test backend. The tests cover
 * the order tabs and their rows, an order whose good has no specs, confirming receipt, changing
 * the receiving address, and paging past the first page before the user returns. Lists are read
 * from the fragments held by the pager adapter. Where a screen reloads a URL it fetched shortly
 * before, a test first sleeps past the app's short HTTP cache so the changed backend state is
 * read. The last test also creates orders of its own through the shop service before opening the
 * list.
 */
package com.example.meiyue.goods;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.net_retrofit.iml.ShopServiceIml;
import com.example.meiyue.view.activity.MyOrderActivity;
import com.example.meiyue.view.activity.MyShoppAddressActivity;
import com.example.meiyue.view.activity.UserorderdetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine → 我的订单 (MyOrderActivity, tab 全部) → an unpaid order row → its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends BuyerTestBase {

    @Test
    public void myOrdersListTheUnpaidOrderAndOpenItsDetail() {
        login();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ViewPager pager = orders.findViewById(R.id.viewPager);
        // Six tabs: index 0 is 全部, and indices 1 and 2 are the 待付款 and 待发货 tabs checked below.
        assertEquals(6, pager.getAdapter().getCount());
        RecyclerView rows = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0)
                .getView().findViewById(R.id.recycler_view);
        awaitTicking(() -> rows.getChildCount() > 0);
        // The first row is the unpaid order MY1, with 付款 as its main action and 取消订单 as its left
        // action.
        assertEquals("订单号：MY1", rowTexts(rows, R.id.tvOrderNo).get(0));
        assertEquals("待付款", rowTexts(rows, R.id.tvGoodsStatus).get(0));
        assertEquals("付款", rowTexts(rows, R.id.btnNext).get(0));
        assertEquals("取消订单", rowTexts(rows, R.id.btnNextLeft).get(0));

        // A click on the row itself, not on one of its buttons, opens the order detail.
        rows.getChildAt(0).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(UserorderdetailActivity.class.getName(), next.getComponent().getClassName());

        // the 待付款 and 待发货 tabs list only the orders in their own state
        for (int tab = 1; tab <= 2; tab++) {
            // Showing the tab first lets its fragment load its own list.
            pager.setCurrentItem(tab);
            RecyclerView list = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab)
                    .getView().findViewById(R.id.recycler_view);
            awaitTicking(() -> list.getChildCount() > 0);
            // Every row's status must match the tab: tab 1 expects 待付款 and tab 2 expects 待发货.
            for (String state : rowTexts(list, R.id.tvGoodsStatus)) assertEquals(tab == 1 ? "待付款" : "待发货", state);
        }
    }

    /** A good without specs (empty SKU text) is still listed in its order. */
    @Test
    public void aGoodWithoutSpecsIsListedInItsOrder() {
        login();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ViewPager pager = orders.findViewById(R.id.viewPager);
        // Tab 4 is the one holding the order whose good has no specs.
        pager.setCurrentItem(4);
        RecyclerView list = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(4)
                .getView().findViewById(R.id.recycler_view);
        awaitTicking(() -> list.getChildCount() > 0);
        // An exact 20000-pixel height makes the RecyclerView bind far more rows than a phone
        // screen would.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);   // every order of the tab, not only the first screen
        assertTrue(rowTexts(list, R.id.tvGoodsName).contains("修护发膜"));
    }

    @Test
    public void confirmingReceiptCompletesTheOrder() throws InterruptedException {
        login();
        // Order 33 starts in a state whose main action is 确认收货.
        Intent open = new Intent().putExtra("order_id", "33");
        UserorderdetailActivity detail = Robolectric.buildActivity(UserorderdetailActivity.class, open).setup().get();
        TextView next = detail.findViewById(R.id.tv_comfirm);
        awaitTicking(() -> "确认收货".equals(next.getText().toString()));
        next.performClick();
        awaitTicking(() -> ShadowToast.showedToast("收货成功"));
        // After a successful confirmation the detail screen moves on to the order list.
        assertEquals(MyOrderActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        Thread.sleep(3100);   // the app's 3 s HTTP cache of the detail read above (same URL)
        // A fresh detail screen for the same order reloads it; its action is now 去评价, so the
        // backend state changed.
        UserorderdetailActivity again = Robolectric.buildActivity(UserorderdetailActivity.class, open).setup().get();
        TextView now = again.findViewById(R.id.tv_comfirm);
        awaitTicking(() -> "去评价".equals(now.getText().toString()));
    }

    @Test
    public void changedAddressIsTheOrdersReceiver() throws InterruptedException {
        // A separate user, so that this address change touches only that user's order 34.
        signIn("13800003301");
        UserorderdetailActivity detail = Robolectric.buildActivity(UserorderdetailActivity.class,
                new Intent().putExtra("order_id", "34")).setup().get();
        TextView name = detail.findViewById(R.id.tv_recieve_name);
        awaitTicking(() -> "收货人：  改地址用户".equals(name.getText().toString()));
        detail.findViewById(R.id.tv_modify_address).performClick();
        // The request is kept so that the picker's result can be delivered back to the same detail
        // screen later.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        MyShoppAddressActivity addresses = Robolectric.buildActivity(MyShoppAddressActivity.class, pick).setup().get();
        RecyclerView rows = addresses.findViewById(R.id.recycler_view);
        awaitTicking(() -> rows.getChildCount() > 0);
        // Picking an address row sets the picker's result and finishes it.
        rows.getChildAt(0).findViewById(R.id.ll_item).performClick();
        assertTrue(addresses.isFinishing());

        Thread.sleep(3100);   // the app's 3 s HTTP cache of the detail read above (same URL)
        // Hands the picker's result code and data to the detail screen as onActivityResult would;
        // the screen then reloads the order with its new receiver.
        shadowOf(detail).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        awaitTicking(() -> "收货人：  新收货人".equals(name.getText().toString()));
        assertEquals("13800003302", ((TextView) detail.findViewById(R.id.tv_recieve_phone)).getText().toString());
    }

    @Test
    public void ordersLoadedPastTheFirstPageShowOnceWhenTheUserComesBack() {
        signIn("13800003320");
        // Ten extra orders, so 全部 has more than the 10 rows that its first page holds.
        for (int i = 0; i < 10; i++) {   // a page of orders more, so 全部 has a second page
            // got is a one-slot holder that the subscriber fills when the call returns; waiting on
            // it creates the orders strictly one after another.
            Object[] got = new Object[1];
            ShopServiceIml.getInstance().AddGoodsOrder(null, "0", 89.0, 0.0,
                    "[{\"CommoditySkuId\":\"1011\",\"CommodityCount\":1}]", null, subscriber(got));
            awaitTicking(() -> got[0] != null);
        }
        ActivityController<MyOrderActivity> open = Robolectric.buildActivity(MyOrderActivity.class).setup();
        ViewPager pager = open.get().findViewById(R.id.viewPager);
        View all = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView rows = all.findViewById(R.id.recycler_view);
        // The first page holds exactly 10 orders.
        awaitTicking(() -> rows.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) all.findViewById(R.id.smart_refresh)).autoLoadmore();
        awaitTicking(() -> rows.getAdapter().getItemCount() > 10);
        int loaded = rows.getAdapter().getItemCount();

        open.pause().resume();   // the user leaves the list and comes back to it: the first page again, no repeats
        // Waits for the count to move away from loaded, then requires exactly 10: with, for
        // example, 12 rows loaded, a reload that appended page one would show 22 rows, while a
        // replacing reload shows 10.
        awaitTicking(() -> rows.getAdapter().getItemCount() != loaded);
        assertEquals(10, rows.getAdapter().getItemCount());
    }
}
