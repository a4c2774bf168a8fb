/*
 * Checks that the single-stylist booking path refuses a submit when no date is set. A hand-built
 * haircut group is passed as extras to the stylist's take-number page, and that page's button
 * starts the one-stylist appointment page. There, a submit only shows the pick-a-time toast: the
 * page neither finishes nor starts another screen.
 */
package com.example.meiyue.hair;

import android.content.Intent;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.HairerDetOneSkuBean;
import com.example.meiyue.view.activity.HaiAppointOneActivity;
import com.example.meiyue.view.activity.StylistTakeNoOneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A stylist's booking (预约立减, then 预约) with no date picked is refused and nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class HairBookingWithoutDateTest extends AppTestBase {

    @Test
    public void bookingWithNoDatePickedIsRefused() throws Exception {
        // The class extends AppTestBase directly, so it signs in an account of its own instead of
        // the shared customer.
        signIn("13800001914");
        // One item priced 68 inside one group is the smallest service list the page can offer; the
        // group travels in the list extra.
        HairerDetOneSkuBean.ResultBean.CutBaseSkuItemListBean item = new HairerDetOneSkuBean.ResultBean.CutBaseSkuItemListBean();
        item.setBaseSkuName("剪发");
        item.setBaseSkuItemName("洗剪吹");
        item.setPrice(68);
        HairerDetOneSkuBean.ResultBean cut = new HairerDetOneSkuBean.ResultBean();
        cut.setBaseSkuName("剪发");
        cut.setCutBaseSkuItemList(new ArrayList<>(Collections.singletonList(item)));
        Intent open = new Intent().putExtra("id", 61).putExtra("subuserid", 61).putExtra("subname", "Tony老师")
                .putExtra("shopname", "悦发沙龙（海岸城店）").putExtra("list", new ArrayList<>(Collections.singletonList(cut)));
        StylistTakeNoOneActivity take = Robolectric.buildActivity(StylistTakeNoOneActivity.class, open).setup().get();
        take.findViewById(R.id.tv_takeno).performClick();
        Intent next = shadowOf(take).getNextStartedActivity();
        assertEquals(HaiAppointOneActivity.class.getName(), next.getComponent().getClassName());

        HaiAppointOneActivity book = Robolectric.buildActivity(HaiAppointOneActivity.class, next).setup().get();
        book.findViewById(R.id.tv_takeno).performClick();
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        // Lets any request the tap may have queued complete before asserting, so a late success
        // would still show up as a finish or a started screen.
        settleRequests();
        assertFalse(book.isFinishing());
        assertNull(shadowOf(book).getNextStartedActivity());
    }
}
