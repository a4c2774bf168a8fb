package com.example.meiyue.j7;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.FlashSaleActivity;
import com.example.meiyue.view.activity.ShopProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27: 现金券 → 精选推荐 (FlashSaleActivity with the coupon ids "0"/"0") lists coupon-usable goods → a product. */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleTest extends J7Base {

    @Test
    public void couponGoodsListOpensAProduct() {
        Intent in = new Intent(RuntimeEnvironment.application, FlashSaleActivity.class)
                .putExtra("promotionSpecialId", "0").putExtra("specialName", "精选推荐")
                .putExtra("picUrl", "").putExtra("homeTypeId", "0").putExtra("isHotsell", false);
        FlashSaleActivity sale = Robolectric.buildActivity(FlashSaleActivity.class, in).setup().get();
        assertEquals("精选推荐", ((TextView) sale.findViewById(R.id.title)).getText().toString());
        RecyclerView goods = sale.findViewById(R.id.recycler_view);
        awaitTicking(() -> goods.getChildCount() > 0);
        assertTrue(rowTexts(goods, R.id.tv_name).contains("定型喷雾"));
        goods.getChildAt(0).findViewById(R.id.ll_item).performClick();
        assertEquals(ShopProductDetailActivity.class.getName(),
                shadowOf(sale).getNextStartedActivity().getComponent().getClassName());
    }
}
