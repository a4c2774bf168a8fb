/*
 * Starts from the cart and opens a seller's storefront. It checks the seller's name, that the
 * goods tab lists only this seller's goods, following the seller, and sharing. Sharing fails at
 * first because no user info has been loaded. It works once the test fetches the user info and
 * stores it on the application, so the two imgMore clicks must happen in this order.
 */
package com.example.meiyue.goods;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.iml.UserServiceIml;
import com.example.meiyue.view.activity.ShoppingCarActivity;
import com.example.meiyue.view.activity.SupplierBrandActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 购物车 → a seller's row → SupplierBrandActivity: name, that seller's goods, 关注, share. */
@RunWith(RobolectricTestRunner.class)
public class SupplierTest extends BuyerTestBase {

    @Test
    public void cartSellerRowOpensItsStorefront() {
        login();
        Hawk.put("DEFAULT_CITY_ID", 440300); // what MainActivityV2 keeps at the app's start
        ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        RecyclerView stores = cart.findViewById(R.id.recycler_view);
        awaitTicking(() -> rowTexts(stores, R.id.tv_shop_name).contains("美约旗舰店"));
        // The seller's row is found by shop name, and a tap on its store area opens the
        // storefront.
        stores.getChildAt(rowTexts(stores, R.id.tv_shop_name).indexOf("美约旗舰店")).findViewById(R.id.ll_store).performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        // The seller id reaches the storefront as an int extra under KEY_SELLER_ID.
        assertEquals(1, next.getIntExtra(SupplierBrandActivity.KEY_SELLER_ID, -1));

        SupplierBrandActivity brand = Robolectric.buildActivity(SupplierBrandActivity.class, next).setup().get();
        TextView name = brand.findViewById(R.id.tvStoreName);
        awaitTicking(() -> "美约旗舰店".equals(name.getText().toString()));
        ViewPager pager = brand.findViewById(R.id.viewPager);
        // Tab 1 is titled 新品; tab 0 is read below for the seller's full goods list.
        assertEquals("新品", pager.getAdapter().getPageTitle(1).toString());
        Fragment all = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        awaitTicking(() -> all.getView() != null);
        RecyclerView goods = all.getView().findViewById(R.id.recycler_view);
        awaitTicking(() -> goods.getChildCount() > 0);
        assertTrue(rowTexts(goods, R.id.tvCommodityName).contains("修护洗发水"));
        assertFalse(rowTexts(goods, R.id.tvCommodityName).contains("臻选护发精油")); // another seller's

        TextView attention = brand.findViewById(R.id.tvAttention);
        attention.performClick();
        awaitTicking(() -> "已关注".equals(attention.getText().toString()));

        // sharing needs the user's info, which the app fetches after logging in
        brand.findViewById(R.id.imgMore).performClick();
        assertEquals("获取用户信息失败！", ShadowToast.getTextOfLatestToast());
        // A one-slot holder that the subscriber fills when the user info call returns.
        Object[] got = new Object[1];
        UserServiceIml.getInstance().obtainUserInfo(MyApplication.Token, null, subscriber(got));
        await(() -> got[0] != null);
        // Storing the info on the application singleton is what lets the second share attempt get
        // past the check.
        MyApplication.getInstance().mUserInfo = (UserInfo) got[0];
        brand.findViewById(R.id.imgMore).performClick();
        // With user info present, sharing opens its dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
