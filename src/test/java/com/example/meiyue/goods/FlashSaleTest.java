/*
 * Follows the coupon page's recommended entry to FlashSaleActivity and checks one listed good. It
 * checks the good's price and the amount the coupon deducts, and that the empty-state view is
 * hidden. It also checks that a short first page turns off loading more, and that tapping the row
 * opens the product detail for id 104. Each screen is built from the intent the previous one
 * started.
 */
package com.example.meiyue.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.FlashSaleActivity;
import com.example.meiyue.view.activity.MyCashCouponActivity;
import com.example.meiyue.view.activity.ShopProductDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Mine → 优惠券 (MyCashCouponActivity) → 精选推荐 → FlashSaleActivity lists coupon goods → a product's detail. */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleTest extends BuyerTestBase {

    @Test
    public void couponGoodsListShowsWhatACouponTakesOff() {
        login();
        MyCashCouponActivity coupons = Robolectric.buildActivity(MyCashCouponActivity.class,
                new Intent(RuntimeEnvironment.application, MyCashCouponActivity.class).putExtra("coupontype", 1)).setup().get();
        coupons.findViewById(R.id.relat).performClick();
        Intent next = shadowOf(coupons).getNextStartedActivity();
        FlashSaleActivity sale = Robolectric.buildActivity(FlashSaleActivity.class, next).setup().get();
        assertEquals("精选推荐", ((TextView) sale.findViewById(R.id.title)).getText().toString());

        RecyclerView list = sale.findViewById(R.id.recycler_view);
        // The good is found by its name, since its row position is not fixed.
        awaitTicking(() -> rowTexts(list, R.id.tv_name).contains("臻选护发精油"));
        View row = list.getChildAt(rowTexts(list, R.id.tv_name).indexOf("臻选护发精油"));
        assertEquals("￥199.00", ((TextView) row.findViewById(R.id.tv_proxy_real_price)).getText().toString());
        // The deduction of 20.00 is shown separately from the 199.00 price.
        assertEquals("可抵扣￥20.00", ((TextView) row.findViewById(R.id.tv_profit_price)).getText().toString());
        assertEquals(View.GONE, sale.findViewById(R.id.data_null).getVisibility());
        // a first page shorter than a page is the last one: no loading more
        assertFalse(((SmartRefreshLayout) sale.findViewById(R.id.smart_refresh)).autoLoadmore());

        row.findViewById(R.id.ll_item).performClick();
        Intent detail = shadowOf(sale).getNextStartedActivity();
        assertEquals(ShopProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of 0 makes a missing id fail rather than match.
        assertEquals(104, detail.getIntExtra("id", 0));
    }
}
