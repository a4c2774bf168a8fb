/*
 * Covers the stylist side through three tests. From the start screen's stylist card, the nearby
 * list is scanned for the expected stylist; that stylist's profile is checked, and its appointment
 * and coupon rows must start the next screens. The coupon screen is then opened for a salon, to
 * check that claiming a coupon leaves that salon's list at two rows. Last, the store map screen is
 * opened with an address bean to check its labels. Lists are read through
 * SignedInCustomerTestBase.row, which waits for data before binding a row.
 */
package com.example.meiyue.hair;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.CouponsActivity;
import com.example.meiyue.view.activity.HairAppointActivity;
import com.example.meiyue.view.activity.HairerDetailActivity;
import com.example.meiyue.view.activity.MainActivityV2;
import com.example.meiyue.view.activity.NearPreferentialActivity;
import com.example.meiyue.view.activity.StoreMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Followed stylists -> profile, the appointment's entry, coupons, shop on a map. */
@RunWith(RobolectricTestRunner.class)
public class StylistTest extends SignedInCustomerTestBase {


    @Test
    public void followedStylistOpensProfileThenAppointmentAndCoupons() {
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        main.findViewById(R.id.rela_stylist).performClick();
        Intent near = shadowOf(main).getNextStartedActivity();
        assertEquals("stylist", near.getStringExtra("type"));
        NearPreferentialActivity list = Robolectric.buildActivity(NearPreferentialActivity.class, near).setup().get();
        RecyclerView stylists = list.findViewById(R.id.recycler_view);
        // The scan starts at row 0 and moves on while the name differs and rows remain: with rows
        // other, stylist, other, it stops at i = 1. If no row matches, first is left on the last
        // row and the next assertion fails.
        RecyclerView.ViewHolder first = SignedInCustomerTestBase.row(stylists, 0);
        for (int i = 1; i < stylists.getAdapter().getItemCount()
                && !"Tony老师".contentEquals(((TextView) first.itemView.findViewById(R.id.tv_name)).getText()); i++) {
            first = SignedInCustomerTestBase.row(stylists, i);
        }
        assertEquals("Tony老师", ((TextView) first.itemView.findViewById(R.id.tv_name)).getText().toString());
        first.itemView.findViewById(R.id.relat_all).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(HairerDetailActivity.class.getName(), detail.getComponent().getClassName());

        HairerDetailActivity stylist = Robolectric.buildActivity(HairerDetailActivity.class, detail).setup().get();
        TextView name = stylist.findViewById(R.id.tx_name);
        await(() -> "Tony老师".contentEquals(name.getText()));
        assertEquals("首席发型师", ((TextView) stylist.findViewById(R.id.tx_position)).getText().toString());
        assertEquals("擅长：短发造型", ((TextView) stylist.findViewById(R.id.tv_goodat)).getText().toString());
        // The profile shows the signed-in customer as already following this stylist.
        assertEquals("已关注", ((TextView) stylist.findViewById(R.id.tv_focus)).getText().toString());

        stylist.findViewById(R.id.tv_appointment).performClick();
        Intent appoint = shadowOf(stylist).getNextStartedActivity();
        assertEquals(HairAppointActivity.class.getName(), appoint.getComponent().getClassName());
        // The appointment Intent carries the stylist's id 61, the same id the booking test opens
        // directly.
        assertEquals(61, appoint.getIntExtra("id", 0));

        stylist.findViewById(R.id.relt_coupon).performClick();
        Intent coupons = shadowOf(stylist).getNextStartedActivity();
        // The stylist page opens the coupon screen with type 3; salonCoupons opens it with type 1
        // and the salon's id 2.
        assertEquals(3, coupons.getIntExtra("type", 0));
        CouponsActivity claim = Robolectric.buildActivity(CouponsActivity.class, coupons).setup().get();
        assertEquals("领取优惠券", ((TextView) claim.findViewById(R.id.title)).getText().toString());
        RecyclerView.ViewHolder coupon = SignedInCustomerTestBase.row(claim.findViewById(R.id.recycler_view), 0);
        assertEquals("满100减20", ((TextView) coupon.itemView.findViewById(R.id.tv_coupon_name)).getText().toString());
    }

    @Test
    public void salonCoupons() {
        CouponsActivity salon = Robolectric.buildActivity(CouponsActivity.class,
                new Intent().putExtra("type", 1).putExtra("id", 2))
                .setup().get();
        // Waits for the first coupon, then checks its expiry and price labels.
        RecyclerView.ViewHolder coupon = SignedInCustomerTestBase.row(salon.findViewById(R.id.recycler_view), 0);
        assertEquals("2030-12-31到期", ((TextView) coupon.itemView.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("￥20.0", ((TextView) coupon.itemView.findViewById(R.id.tv_coupon_price)).getText().toString());
        // the salon's coupons: both of leader 2's; a claim is the user's own and adds no row to them
        RecyclerView list = salon.findViewById(R.id.recycler_view);
        // The count is checked before the claim, so the check after it can compare against the
        // same two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        // Tapping the row claims the coupon, and the wait ends on the success toast.
        coupon.itemView.performClick();
        await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second screen with the same extras loads the list afresh; the claim must not have
        // added a row.
        CouponsActivity again = Robolectric.buildActivity(CouponsActivity.class,
                new Intent().putExtra("type", 1).putExtra("id", 2)).setup().get();
        SignedInCustomerTestBase.row(again.findViewById(R.id.recycler_view), 0);
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void shopOnAMap() {
        // The map screen reads its store from a bean in the data extra, built here from four
        // strings.
        Intent map = new Intent().putExtra("data",
                new StoreMapActivity.StoreAddressBean("悦发沙龙（海岸城店）", "深圳市南山区海岸城3楼", "0755-11111111", "113.94,22.52"));
        StoreMapActivity shop = Robolectric.buildActivity(StoreMapActivity.class, map).setup().get();
        assertEquals("悦发沙龙（海岸城店）", ((TextView) shop.findViewById(R.id.store_name)).getText().toString());
        // The phone label adds a fixed prefix in front of the number from the bean.
        assertEquals("联系电话: 0755-11111111", ((TextView) shop.findViewById(R.id.store_phone)).getText().toString());
    }
}
