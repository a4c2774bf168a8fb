package com.example.meiyue.goods;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.MyOrderActivity;
import com.example.meiyue.view.activity.UserorderdetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J33: Mine → 我的订单 (MyOrderActivity, tab 全部) → an unpaid order row → its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends BuyerTestBase {

    @Test
    public void myOrdersListTheUnpaidOrderAndOpenItsDetail() {
        login();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ViewPager pager = orders.findViewById(R.id.viewPager);
        assertEquals(6, pager.getAdapter().getCount());
        RecyclerView rows = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0)
                .getView().findViewById(R.id.recycler_view);
        awaitTicking(() -> rows.getChildCount() > 0);
        assertEquals("订单号：MY1", rowTexts(rows, R.id.tvOrderNo).get(0));
        assertEquals("待付款", rowTexts(rows, R.id.tvGoodsStatus).get(0));
        assertEquals("付款", rowTexts(rows, R.id.btnNext).get(0));
        assertEquals("取消订单", rowTexts(rows, R.id.btnNextLeft).get(0));

        rows.getChildAt(0).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(UserorderdetailActivity.class.getName(), next.getComponent().getClassName());

        // the 待付款 and 待发货 tabs list only the orders in their own state
        for (int tab = 1; tab <= 2; tab++) {
            pager.setCurrentItem(tab);
            RecyclerView list = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab)
                    .getView().findViewById(R.id.recycler_view);
            awaitTicking(() -> list.getChildCount() > 0);
            for (String state : rowTexts(list, R.id.tvGoodsStatus)) assertEquals(tab == 1 ? "待付款" : "待发货", state);
        }
    }
}
