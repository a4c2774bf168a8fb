/*
 * Signs in as one buyer and runs three paid checkouts through their pay buttons: a drink order
 * from a store's confirm page, a stylist take-number booking, and a buy-now goods order. In the
 * test setup no payment completes. Each flow must therefore show its failure toast and move on to
 * its own order list. Then the newest order the backend recorded for that resource must belong to
 * this user and still be unpaid. Each flow checks the screen first and the backend records after,
 * through mine and assertUnpaid.
 */
package com.example.meiyue.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.StoreGoodsShowBean;
import com.example.meiyue.modle.net.bean.StoreHairBean;
import com.example.meiyue.modle.net.bean.StoreInformationBean;
import com.example.meiyue.view.activity.ConfirmOrderActivity;
import com.example.meiyue.view.activity.DrinkOrderActivity;
import com.example.meiyue.view.activity.HairOrderActivity;
import com.example.meiyue.view.activity.MyOrderActivity;
import com.example.meiyue.view.activity.PayOrderActivity;
import com.example.meiyue.view.activity.PayStylistTakenoActivity;
import com.example.meiyue.view.activity.StoreDetailShowActivity;
import com.example.meiyue.view.activity.StylistTakeNoActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * An order that costs money goes to the payment stand-in (Alipay cancels, WeChat is not installed),
 * the screen says so, and the order stays unpaid in the backend (own user 2101 of goods.json).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends AppTestBase {

    @Test
    public void paymentsFailAndOrdersStayUnpaid() throws Exception {
        signIn("13900021001");
        Gson gson = new Gson();

        // the drink store's confirm page, Alipay: cancelled, "支付失败", my drink orders (not the paid page)
        StoreDetailShowActivity.shopcarlist.clear();
        StoreDetailShowActivity.shopcarlist.add(gson.fromJson(
                "{\"id\":601,\"name\":\"珍珠奶茶\",\"price\":15.0,\"num\":1}", StoreGoodsShowBean.ItemsBean.class));
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, new Intent()
                .putExtra("bean", gson.fromJson("{\"id\":501,\"shopName\":\"美饮茶铺\"}", StoreInformationBean.ResultBean.class))
                .putExtra("id", 501)).setup().get();
        // Opens the pay-method dialog; choosing layZfb there selects Alipay before the pay button
        // is pressed.
        confirm.findViewById(R.id.layPayMethod).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layZfb).performClick();
        confirm.findViewById(R.id.tvGoPay).performClick();
        // Waits until some activity has been started; peek leaves the intent queued, so
        // getNextStartedActivity below still returns it.
        await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(DrinkOrderActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertUnpaid(mine("sweepCode.Order"));

        // take a number with a stylist, pay by Alipay: cancelled, "支付失败", my hair orders
        StoreHairBean.ResultBean.ItemsBean tony = new StoreHairBean.ResultBean.ItemsBean();
        tony.setId(61);
        tony.setSubName("Tony老师");
        StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean cut = new StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean();
        cut.setSkuId(1);
        cut.setSkuItemName("精剪");
        cut.setPrice(98);
        tony.setLeaderCutSkillList(Arrays.asList(cut));
        StylistTakeNoActivity take = Robolectric.buildActivity(StylistTakeNoActivity.class,
                new Intent().putExtra("bean", tony).putExtra("storename", "悦发沙龙")).setup().get();
        RecyclerView items = take.findViewById(R.id.recycler_view);
        // The row is created and bound by hand rather than laid out, so the click below runs the
        // adapter's own listener for position 0.
        RecyclerView.ViewHolder row = items.getAdapter().createViewHolder(items, items.getAdapter().getItemViewType(0));
        items.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.cardview_check).performClick();
        take.findViewById(R.id.tv_takeno).performClick();
        // The take-number screen's started intent is replayed into the payment screen.
        PayStylistTakenoActivity pay = Robolectric.buildActivity(PayStylistTakenoActivity.class,
                shadowOf(take).getNextStartedActivity()).setup().get();
        settleRequests();   // the member and coupon look-ups pick the pay type first
        pay.findViewById(R.id.ali_pay_rl).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(HairOrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertUnpaid(mine("sweepCut.Order"));

        // buy now, WeChat Pay: "未安装微信", the 待付款 goods orders
        PayOrderActivity buy = Robolectric.buildActivity(PayOrderActivity.class, BuyNowTest.intent(0)).setup().get();
        settleRequests();   // the default address
        buy.findViewById(R.id.tv_pay).performClick();
        await(() -> shadowOf(buy).peekNextStartedActivity() != null);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        Intent orders = shadowOf(buy).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // checkIndex 1 asks the order list to open on its 待付款 tab.
        assertEquals(1, orders.getIntExtra("checkIndex", -1));
        assertUnpaid(mine("commodityOrder"));
    }

    /** The signed-in user's newest order of a resource. */
    private static Map<String, Object> mine(String resource) {
        List<Map<String, Object>> orders = backend.records(resource);
        Map<String, Object> last = orders.get(orders.size() - 1);
        assertEquals("2101", String.valueOf(last.get("creatorUserId")));
        return last;
    }

    /**
     * Both fields are compared as strings, so the check holds whether the backend stores them as
     * numbers, strings or booleans.
     */
    private static void assertUnpaid(Map<String, Object> order) {
        assertEquals("0", String.valueOf(order.get("state")));
        assertEquals("false", String.valueOf(order.get("isPaid")));
    }
}
