/*
 * Covers the store flow under Robolectric: a store page and its cart, a good's page and its
 * comments, and the option popup. It goes on to order confirmation with coupons, the Mine page's
 * drink order list and the free-coupon goods list. StoreDetailShowActivity.shopcarlist is a static
 * cart read by the store page, the option popup and ConfirmOrderActivity. The confirm tests
 * therefore clear and refill it before building that screen. Created orders are checked through
 * backend.records against a count taken just before paying, since records from earlier tests
 * remain.
 */
package com.example.meiyue.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.CouponForGoodsBean;
import com.example.meiyue.modle.net.bean.StoreGoodsShowBean;
import com.example.meiyue.modle.net.bean.StoreInformationBean;
import com.example.meiyue.view.activity.ConfirmOrderActivity;
import com.example.meiyue.view.activity.ConfirmOrderShowActivity;
import com.example.meiyue.view.activity.CouponsChooseActivity;
import com.example.meiyue.view.activity.DrinkOrderActivity;
import com.example.meiyue.view.activity.GoodsDetailActivity;
import com.example.meiyue.view.activity.StoreDetailShowActivity;
import com.example.meiyue.view.activity.StoreGoodsDetailActivity;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.dialogg.SelectPayTypeDialog;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.fragment.FreeSendFriendFragment;
import com.example.meiyue.widget.popuWindow.GoodsAddPopWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drink/food stores, store orders, my drink orders, free-coupon goods. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest extends ScreenTextTestBase {

    /**
     * Reads the shown text of the view with the given id. A view that is not a TextView throws
     * ClassCastException, and a missing view throws NullPointerException.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A store shows its name, discount, coupons and the order/environment tabs; buying needs goods. */
    @Test
    public void storeShowsItsGoodsTabsAndCoupons() {
        login();
        StoreDetailShowActivity a = Robolectric.buildActivity(StoreDetailShowActivity.class,
                new Intent().putExtra("id", 501)).setup().get();
        // The store name arrives from a request, so the test waits until it is shown.
        await(() -> "美饮茶铺".equals(text(a, R.id.tx_shop_name)));
        // startsWith is used because the activity line carries more text after the discount.
        assertTrue(text(a, R.id.tv_activity).startsWith("享8折优惠"));
        ViewPager pager = a.findViewById(R.id.view_pager);
        assertEquals("下单", pager.getAdapter().getPageTitle(0));
        assertEquals("环境", pager.getAdapter().getPageTitle(1));
        RecyclerView coupons = a.findViewById(R.id.recycler_coupon);
        // One coupon for store 501, once the coupon adapter is attached.
        await(() -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() == 1);

        a.findViewById(R.id.tv_buy).performClick();   // empty cart: no order page
        assertNull(shadowOf(a).getNextStartedActivity());

        // pick a good into the store cart: '+' on the good, then the popup's add button
        Fragment order = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        // Goods are grouped: there is one group row, and it holds its own inner list, which reuses
        // the id recycle_goods and is found under that group's row.
        RecyclerView groups = order.getView().findViewById(R.id.recycle_goods);
        await(() -> groups.getAdapter().getItemCount() == 1);
        layout(groups);
        RecyclerView goods = groups.getChildAt(0).findViewById(R.id.recycle_goods);
        layout(goods);
        assertTrue(texts(goods.getChildAt(0)).contains("珍珠奶茶"));
        // The '+' on the first good opens the add popup as a PopupWindow, which is read back from
        // the application shadow's latest popup.
        goods.getChildAt(0).findViewById(R.id.img_add_check).performClick();
        await(() -> shadowOf(a.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(0, ((RecyclerView) popup.findViewById(R.id.recyclerview)).getAdapter().getItemCount());   // no SKU options
        // The price is shown with two decimals, so 15.0 reads ¥15.00.
        assertEquals("¥15.00", ((TextView) popup.findViewById(R.id.tv_price)).getText().toString());
        popup.findViewById(R.id.tv_add_shopcar).performClick();
        // Adding puts one entry in the static cart, and the buy button changes to 确认支付.
        assertEquals(1, StoreDetailShowActivity.shopcarlist.size());
        assertEquals("确认支付", text(a, R.id.tv_buy));
        a.findViewById(R.id.tv_buy).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // The store id 501 goes on to the confirm screen under the extra id.
        assertEquals(501, next.getIntExtra("id", 0));

        // a store good: its page, then a comment posted
        StoreGoodsDetailActivity g = Robolectric.buildActivity(StoreGoodsDetailActivity.class,
                new Intent().putExtra("goodsid", 601)).setup().get();
        // The name of good 601 loads asynchronously.
        await(() -> "珍珠奶茶".equals(text(g, R.id.tv_name)));
        RecyclerView comments = g.findViewById(R.id.recyclerview_comment);
        await(() -> comments.getAdapter().getItemCount() > 0);
        layout(comments);
        // The joined text lets one assert check both the commenter's name, which ends in the
        // separator, and the comment body. On failure, the message shows all the texts.
        assertTrue(texts(comments), texts(comments).contains("奶茶控|") && texts(comments).contains("珍珠很Q弹"));
        // The count line must read 共N条评论, with N at least 1 and no leading zero.
        assertTrue(text(g, R.id.tv_comment).matches("共[1-9]\\d*条评论"));
        EditText c = g.findViewById(R.id.edit_comment);
        c.setText("好喝");
        // The field takes focus, then a full Enter press, down then up, submits the comment from
        // the keyboard.
        c.requestFocus();
        c.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        c.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend's comment record holds the content and the commented good, 601.
        assertTrue(backend.records("comment").toString().contains("content=好喝, beCommentedId=601"));

        // a good with options: the option picked stays highlighted when its row is drawn again (as on a scroll)
        new GoodsAddPopWindow(a, a.findViewById(R.id.tv_buy)).show(new Gson().fromJson("{\"id\":602,\"name\":\"奶绿\",\"price\":15.0}",
                StoreGoodsShowBean.ItemsBean.class), new Gson().fromJson("[{\"skuName\":\"甜度\",\"skuItemList\":[{\"skuItemName\":\"全糖\"},"
                + "{\"skuItemName\":\"半糖\"}]}]", new TypeToken<List<StoreGoodsShowBean.ItemsBean_Sku>>() { }.getType()));
        // The popup is built directly with good 602 and one option group, 甜度, holding two items.
        // Its spec list is then read from the latest popup window.
        RecyclerView specs = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerview);
        layout(specs);
        RecyclerView options = specs.getChildAt(0).findViewById(R.id.recyclerview);
        layout(options);
        // This picks 半糖, the second option.
        options.getChildAt(1).findViewById(R.id.tv_type).performClick();
        // notifyItemChanged rebinds the group row as a scroll would. The row is laid out again and
        // its inner list is looked up anew, because the row's views may have been replaced.
        specs.getAdapter().notifyItemChanged(0);
        layout(specs);
        options = specs.getChildAt(0).findViewById(R.id.recyclerview);
        layout(options);
        // A selected option is drawn with white text, which shows the pick survived the rebind.
        assertEquals(Color.WHITE, ((TextView) options.getChildAt(1).findViewById(R.id.tv_type)).getCurrentTextColor());
    }

    /** Confirming the cart creates an unpaid order and goes on to WeChat Pay (not installed): no paid page; a ready order shows the pickup QR. */
    @Test
    public void confirmOrderCreatesItAndReadyOrderShowsPickupQr() {
        login();
        Gson gson = new Gson();
        // The cart is static and may hold goods left by another test, so it is cleared, then
        // filled with two of good 601 at 15.0.
        StoreDetailShowActivity.shopcarlist.clear();
        StoreDetailShowActivity.shopcarlist.add(gson.fromJson(
                "{\"id\":601,\"name\":\"珍珠奶茶\",\"price\":15.0,\"num\":2}", StoreGoodsShowBean.ItemsBean.class));
        StoreInformationBean.ResultBean store = gson.fromJson(
                "{\"id\":501,\"shopName\":\"美饮茶铺\",\"detailAddress\":\"科技园一路1号\",\"canDinner\":true}",
                StoreInformationBean.ResultBean.class);
        ConfirmOrderActivity c = Robolectric.buildActivity(ConfirmOrderActivity.class,
                new Intent().putExtra("bean", store).putExtra("id", 501)).setup().get();
        assertEquals("美饮茶铺", text(c, R.id.tvShopName));

        // Orders are counted before paying, so exactly one new record is expected.
        int before = backend.records("sweepCode.Order").size();
        c.findViewById(R.id.tvGoPay).performClick();
        await(() -> ShadowToast.showedToast("未安装微信"));   // the order's WeChat pay body went to WeChat Pay
        assertNull(shadowOf(c).getNextStartedActivity());   // no paid order page
        List<Map<String, Object>> orders = backend.records("sweepCode.Order");
        assertEquals(before + 1, orders.size());
        // The last record is the new order, and its leaderId holds the store id, 501.
        Map<String, Object> made = orders.get(orders.size() - 1);
        assertEquals("501", String.valueOf(made.get("leaderId")));
        assertEquals("0", String.valueOf(made.get("state")));   // nothing was paid

        // Order MY9001, opened without payment success, still reaches the pickup state, with its
        // QR code shown once loaded.
        ConfirmOrderShowActivity s = Robolectric.buildActivity(ConfirmOrderShowActivity.class,
                new Intent().putExtra("orderid", "MY9001").putExtra("ispaysucess", false)).setup().get();
        await(() -> "请取餐".equals(text(s, R.id.tv_lineup1)));
        assertEquals(View.VISIBLE, s.findViewById(R.id.img_qrcode).getVisibility());
    }

    /** Of a good's two discount coupons, the one picked (5折, not the first, 8折) sets the saving shown and sent. */
    @Test
    public void pickedDiscountCouponSetsTheSaving() throws Exception {
        login();
        Gson gson = new Gson();
        StoreDetailShowActivity.shopcarlist.clear();
        // The cart holds one good 601 at 20.0 with two coupons, 8.0 listed first and 5.0 second.
        StoreDetailShowActivity.shopcarlist.add(gson.fromJson("{\"id\":601,\"name\":\"珍珠奶茶\",\"price\":20.0,\"num\":1,"
                + "\"couponDto\":[{\"id\":511,\"disNum\":8.0},{\"id\":512,\"disNum\":5.0}]}", StoreGoodsShowBean.ItemsBean.class));
        StoreInformationBean.ResultBean store = gson.fromJson("{\"id\":501,\"shopName\":\"美饮茶铺\"}", StoreInformationBean.ResultBean.class);
        ConfirmOrderActivity c = Robolectric.buildActivity(ConfirmOrderActivity.class,
                new Intent().putExtra("bean", store).putExtra("id", 501)).setup().get();
        settleRequests();   // the coupon count look-up
        // the good's two discount coupons as the user holds them (the stand-in answers that look-up with no such list)
        ArrayList<CouponForGoodsBean.ResultBean> held = gson.fromJson("[{\"id\":5101,\"couponId\":511,\"detailId\":601,\"denum\":8.0},"
                + "{\"id\":5102,\"couponId\":512,\"detailId\":601,\"denum\":5.0}]", new TypeToken<ArrayList<CouponForGoodsBean.ResultBean>>() { }.getType());
        // starActivity starts the coupon chooser from the confirm screen, with the held coupons
        // and the value 2.
        CouponsChooseActivity.starActivity(c, held, 2);
        Intent pick = shadowOf(c).getNextStartedActivity();
        CouponsChooseActivity choose = Robolectric.buildActivity(CouponsChooseActivity.class, pick).setup().get();
        RecyclerView coupons = choose.findViewById(R.id.recycler_view);
        // A holder is created and bound at position 1 by hand, so the second coupon's row exists
        // without laying out the list.
        RecyclerView.ViewHolder second = coupons.getAdapter().createViewHolder(coupons, 0);
        coupons.getAdapter().bindViewHolder(second, 1);
        // Tapping that row selects the 5.0 coupon, and confirm sets the chooser's result intent.
        second.itemView.findViewById(R.id.rl_coupons).performClick();
        choose.findViewById(R.id.tv_confirm).performClick();
        // The result is handed back to the confirm screen by hand, paired with the intent that
        // started the chooser, as onActivityResult would receive it.
        shadowOf(c).receiveResult(pick, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        // 5折 on 20.00 leaves 20 × 0.5 = 10.00 to pay, saving ¥10.00. The first coupon, 8折, would
        // have saved only 20 × 0.2 = ¥4.00.
        assertEquals("[商品折扣券]-¥10.00", text(c, R.id.tvCoupons_discount));

        int before = backend.records("sweepCode.Order").size();
        c.findViewById(R.id.tvGoPay).performClick();
        await(() -> backend.records("sweepCode.Order").size() == before + 1);
        List<Map<String, Object>> orders = backend.records("sweepCode.Order");
        // The saving is sent as the new order's totalCouponPrice, 10.0.
        assertEquals("10.0", String.valueOf(orders.get(orders.size() - 1).get("totalCouponPrice")));
    }

    /** My drink orders list an unpaid order; paying asks for the pay type; cancelling asks first, then closes it. */
    @Test
    public void drinkOrdersListPayAndCancel() {
        login();
        // The drink orders screen is reached from the Mine page's drinkorder row.
        Intent entry = mineRowOpens(R.id.ll_drinkorder);
        assertEquals(DrinkOrderActivity.class.getName(), entry.getComponent().getClassName());
        DrinkOrderActivity d = Robolectric.buildActivity(DrinkOrderActivity.class, entry).setup().get();
        ViewPager vp = d.findViewById(R.id.view_pager);
        // The first tab's fragment is taken from the pager adapter.
        Fragment f = (Fragment) vp.getAdapter().instantiateItem(vp, 0);
        RecyclerView rv = f.getView().findViewById(R.id.recycler_view);
        await(() -> rv.getAdapter().getItemCount() > 0);
        layout(rv);
        View row = rv.getChildAt(0);
        String shown = texts(row);
        // The first row is order MY9000, unpaid, at 美饮茶铺.
        assertTrue(shown, shown.contains("订单编号：MY9000") && shown.contains("待付款") && shown.contains("美饮茶铺"));

        row.findViewById(R.id.order_tv4).performClick();   // the order's shop: the store page (from Mine)
        Intent store = shadowOf(d).getNextStartedActivity();
        assertEquals(StoreDetailShowActivity.class.getName(), store.getComponent().getClassName());
        // The store page receives the order's store id, 501.
        assertEquals(501, store.getIntExtra("id", 0));
        row.findViewById(R.id.order_tv1).performClick();
        // Paying opens the pay type dialog. It is dismissed so that it is no longer showing when
        // the cancel prompt is looked for.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SelectPayTypeDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // cancelling (its own order MY9002) asks first, then closes the order
        View mine = null;
        // Finds the row of order MY9002 among the laid-out rows; if several match, the last one
        // wins.
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains("MY9002")) mine = rv.getChildAt(i);
        mine.findViewById(R.id.order_tv2).performClick();
        Dialog ask = null;   // (a screen left open by another test may answer the same event with its own dialog)
        // The cancel prompt is found as a showing CustomDialog whose text mentions coupons
        // returning. If more than one matches, the last is kept.
        for (Dialog x : ShadowDialog.getShownDialogs()) {
            if (x instanceof CustomDialog && x.isShowing() && texts(x.getWindow().getDecorView()).contains("优惠券将返回")) ask = x;
        }
        // The right button confirms the cancel.
        ask.findViewById(R.id.btn_common_dialog_double_right).performClick();
        await(() -> ShadowToast.showedToast("取消成功"));   // screens left open may toast after it
        // Every stored record with order number MY9002 must now have state -1. Records for other
        // orders are not checked.
        for (Map<String, Object> o : backend.records("sweepCode.Order")) {
            if ("MY9002".equals(o.get("orderNumber"))) assertEquals("-1", String.valueOf(o.get("state")));
        }
    }

    /** The free-coupon list (hosted by nothing in the app) opens a good once logged in; it shows its name, price and claim progress; sharing opens the share sheet. */
    @Test
    public void freeCouponGoodsShowAndShare() {
        login();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment is made with newInstance(5) and hosted in a bare FragmentActivity.
        // commitNow adds it at once, so its view exists on the next line.
        Fragment send = FreeSendFriendFragment.newInstance(5);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, send).commitNow();
        RecyclerView rv = send.getView().findViewById(R.id.recycler_view);
        // More than one row loads. The wanted row is found by its title, not by its position.
        await(() -> rv.getAdapter().getItemCount() > 1);
        layout(rv);
        View row = null;
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains("珍珠奶茶免费券")) row = rv.getChildAt(i);
        // The row shows 8 portions remaining.
        assertTrue(texts(row), texts(row).contains("还剩 8份"));
        MyApplication.ISLOGIN = false;   // logged out: the login screen instead
        row.findViewById(R.id.rl_item_left).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Logged in again, the same tap opens the good's detail page.
        MyApplication.ISLOGIN = true;
        row.findViewById(R.id.rl_item_left).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        GoodsDetailActivity g = Robolectric.buildActivity(GoodsDetailActivity.class, detail).setup().get();
        // The name view's id comes from the com.meiyue.yuesa R class, not the app's own R.
        await(() -> "珍珠奶茶免费券".equals(text(g, com.meiyue.yuesa.R.id.tvGoodsName)));
        assertEquals("¥ 15.0", text(g, R.id.tvMoney));
        // Area and distance are joined with ' | '.
        assertEquals("科技园 | 1km", text(g, R.id.tvLocation));
        assertEquals("已领 20%", text(g, R.id.tvSell));

        // btnRight opens the share sheet. The wait holds until a showing dialog contains the
        // ll_weichat entry.
        g.findViewById(R.id.btnRight).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_weichat) != null);
    }
}
