/*
 * Signs in as a member, opens the package pay screen, waits for the package row, picks Alipay and
 * submits. Once the fake backend holds an openMember.Order record mentioning the member's number,
 * the test lets the payment thread report back. It then checks that the page stays open and that
 * the latest toast is not the paid message.
 */
package com.example.meiyue.market;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.view.activity.AppointRecomPayActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The member picks a booking-recommendation package and pays with Alipay; the order is placed but stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RecomPayTest extends AppTestBase {

    @Test
    public void packageOrderStaysUnpaid() throws InterruptedException {
        signIn("13800017501");
        AppointRecomPayActivity page = Robolectric.buildActivity(AppointRecomPayActivity.class).setup().get();
        RecyclerView rows = page.findViewById(R.id.recycle_list);
        await(() -> TextFinder.row(rows, "99") != null);
        page.findViewById(R.id.ali_pay_rl).performClick();
        page.findViewById(R.id.btu_complete_order).performClick();
        // Each record is turned into a string and searched for 7501, the tail of the signed-in
        // phone number, to find this member's order.
        await(() -> backend.records("openMember.Order").stream().map(Map::toString).anyMatch(r -> r.contains("7501")));
        Thread.sleep(300); // the payment runs on its own thread and posts its answer back
        // After the sleep, idling the main looper runs whatever the payment thread posted, so the
        // checks below see its outcome.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}
