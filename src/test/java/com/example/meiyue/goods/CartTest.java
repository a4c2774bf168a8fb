/*
 * Walks the cart from listing to placing an order. It checks the stores and their goods, then
 * checks that checkout is refused while nothing is picked. It then picks two stores and follows
 * checkout to a new unpaid order record. The cart clears the list it hands over right after
 * starting checkout. So an IntentMonitorRegistry callback copies each started intent through a
 * Parcel at the moment it starts, and the checkout is built from that copy. The callback stays
 * registered only around the picking and the checkout click.
 */
package com.example.meiyue.goods;

import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.MyOrderActivity;
import com.example.meiyue.view.activity.PayShoppingCarActivity;
import com.example.meiyue.view.activity.ShoppingCarActivity;

import androidx.test.runner.intent.IntentCallback;
import androidx.test.runner.intent.IntentMonitorRegistry;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Mine → 购物车 (ShoppingCarActivity hosting ShoppCarFragment) → pick two stores' goods → 去结算 → PayShoppingCarActivity (goods under their seller, the total) → 提交 → order placed, unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends BuyerTestBase {

    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi") // a phone screen: the checkout's sellers list stands below its controls
    public void cartListsGoodsAndChecksOutTheSelection() throws IOException, InterruptedException {
        login();
        ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        RecyclerView stores = cart.findViewById(R.id.recycler_view);
        awaitTicking(() -> stores.getChildCount() > 0);
        assertEquals("购物车", ((TextView) cart.findViewById(R.id.title)).getText().toString());
        assertEquals("美约旗舰店", rowTexts(stores, R.id.tv_shop_name).get(0));
        // Each store row holds its own nested goods list, read here from the first store.
        RecyclerView goods = stores.getChildAt(0).findViewById(R.id.rv_goods);
        assertEquals("修护洗发水", rowTexts(goods, R.id.tv_goods_name).get(0));
        // The quantity is an edit field, read as text like the other row views.
        assertEquals("2", rowTexts(goods, R.id.edit_goods_num).get(0));

        // nothing picked yet: checkout is refused
        cart.findViewById(R.id.tv_buy).performClick();
        assertEquals("请选择商品!", ShadowToast.getTextOfLatestToast());
        // A null next intent shows that the refusal started no activity.
        assertNull(shadowOf(cart).getNextStartedActivity());

        // the cart clears the list it hands over right after starting checkout; a device has parcelled the intent by then
        Intent[] sent = new Intent[1];
        // Writing to a Parcel and reading back gives a copy of the extras as they were at start,
        // before the cart clears its list. setDataPosition(0) rewinds before reading, and recycle
        // hands the parcel back.
        IntentCallback parcel = started -> {
            Parcel p = Parcel.obtain();
            started.writeToParcel(p, 0);
            p.setDataPosition(0);
            sent[0] = Intent.CREATOR.createFromParcel(p);
            p.recycle();
        };
        IntentMonitorRegistry.getInstance().addIntentCallback(parcel);
        stores.getChildAt(0).findViewById(R.id.ll_select_store).performClick();
        // The second store is found by its name, since its row position is not fixed.
        stores.getChildAt(rowTexts(stores, R.id.tv_shop_name).indexOf("美约护肤店")).findViewById(R.id.ll_select_store).performClick();
        // Two picked stores give a count of 2 and a total of 489.00 for their goods together.
        assertEquals("去结算(2)", ((TextView) cart.findViewById(R.id.tv_buy)).getText().toString());
        assertEquals("￥489.00", ((TextView) cart.findViewById(R.id.tv_pay_money)).getText().toString());
        cart.findViewById(R.id.tv_buy).performClick();
        // The intent read back here is used only for its class name; the checkout's extras come
        // from the parcelled copy.
        Intent pay = shadowOf(cart).getNextStartedActivity();
        assertEquals(PayShoppingCarActivity.class.getName(), pay.getComponent().getClassName());
        // Removing the callback stops later activity starts from overwriting sent[0] and from
        // leaking into other tests through the shared registry.
        IntentMonitorRegistry.getInstance().removeIntentCallback(parcel);

        // the checkout lists the picked goods under their seller, shows the total (no coupons) and places the order, which stays unpaid
        int before = backend.records("commodityOrder").size();
        PayShoppingCarActivity checkout = Robolectric.buildActivity(PayShoppingCarActivity.class, sent[0]).setup().get();
        RecyclerView sellers = checkout.findViewById(R.id.recycler_view);
        awaitTicking(() -> sellers.getChildCount() > 0);
        assertEquals("美约旗舰店", rowTexts(sellers, R.id.tv_shop_name).get(0));
        assertEquals("修护洗发水", rowTexts(sellers.getChildAt(0).findViewById(R.id.rv_goods), R.id.tv_goods_name).get(0));
        TextView address = checkout.findViewById(R.id.tv_address);
        awaitTicking(() -> address.getText().toString().startsWith("测试用户"));
        settleRequests();   // the coupon look-up
        // The total matches the cart's 489.00 because this buyer has no coupon.
        assertEquals("￥489.00", ((TextView) checkout.findViewById(R.id.tv_pay_money)).getText().toString());
        checkout.findViewById(R.id.tv_pay).performClick();
        awaitTicking(checkout::isFinishing);
        assertEquals(MyOrderActivity.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());
        List<Map<String, Object>> orders = backend.records("commodityOrder");
        assertEquals(before + 1, orders.size());
        // The newest record is the last one, and it must not be paid.
        assertFalse(Boolean.parseBoolean(String.valueOf(orders.get(orders.size() - 1).get("isPaid"))));
    }
}
