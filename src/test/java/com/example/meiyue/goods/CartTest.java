package com.example.meiyue.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.PayShoppingCarActivity;
import com.example.meiyue.view.activity.ShoppingCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J24: Mine → 购物车 (ShoppingCarActivity hosting ShoppCarFragment) → pick the store's goods → 去结算 → PayShoppingCarActivity. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends BuyerTestBase {

    @Test
    public void cartListsGoodsAndChecksOutTheSelection() {
        login();
        ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        RecyclerView stores = cart.findViewById(R.id.recycler_view);
        awaitTicking(() -> stores.getChildCount() > 0);
        assertEquals("购物车", ((TextView) cart.findViewById(R.id.title)).getText().toString());
        assertEquals("美约旗舰店", rowTexts(stores, R.id.tv_shop_name).get(0));
        RecyclerView goods = stores.getChildAt(0).findViewById(R.id.rv_goods);
        assertEquals("修护洗发水", rowTexts(goods, R.id.tv_goods_name).get(0));
        assertEquals("2", rowTexts(goods, R.id.edit_goods_num).get(0));

        // nothing picked yet: checkout is refused
        cart.findViewById(R.id.tv_buy).performClick();
        assertEquals("请选择商品!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());

        stores.getChildAt(0).findViewById(R.id.ll_select_store).performClick();
        assertEquals("去结算(1)", ((TextView) cart.findViewById(R.id.tv_buy)).getText().toString());
        assertEquals("￥178.00", ((TextView) cart.findViewById(R.id.tv_pay_money)).getText().toString());
        cart.findViewById(R.id.tv_buy).performClick();
        Intent pay = shadowOf(cart).getNextStartedActivity();
        assertEquals(PayShoppingCarActivity.class.getName(), pay.getComponent().getClassName());
    }
}
