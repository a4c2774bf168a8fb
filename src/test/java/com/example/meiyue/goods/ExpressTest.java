/*
 * Opens an order's detail screen and checks its logistics row. For shipped order 3, the row starts
 * the tracking screen, which shows the waybill number and reveals its content once the track
 * loads, and the bottom button leads to evaluation. For order 2, the row shows a toast and starts
 * nothing. open builds the detail screen with the order id in the order_id extra.
 */
package com.example.meiyue.goods;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.AgentExpressDetailActivity;
import com.example.meiyue.view.activity.EvaluateGoodsActivity;
import com.example.meiyue.view.activity.UserorderdetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A shipped order's detail → 物流 row → AgentExpressDetailActivity shows the waybill and its track; the entry 去评价. */
@RunWith(RobolectricTestRunner.class)
public class ExpressTest extends BuyerTestBase {

    @Test
    public void shippedOrderShowsItsTrack() {
        login();
        UserorderdetailActivity detail = open("3");
        TextView next = detail.findViewById(R.id.tv_comfirm);
        // The button text changes only once the detail has loaded, so waiting for it keeps the row
        // click from acting on empty data.
        awaitTicking(() -> "去评价".contentEquals(next.getText()));
        detail.findViewById(R.id.rl_detail).performClick();
        Intent track = shadowOf(detail).getNextStartedActivity();
        assertEquals(AgentExpressDetailActivity.class.getName(), track.getComponent().getClassName());

        // The tracking screen is built from the intent the detail started, so the waybill comes
        // from that intent's extras.
        AgentExpressDetailActivity express = Robolectric.buildActivity(AgentExpressDetailActivity.class, track).setup().get();
        assertEquals("运单号:SF0000000001", ((TextView) express.findViewById(R.id.tv_logistic_code)).getText().toString());
        View content = express.findViewById(R.id.contentView);
        // The content view turns visible once the track has been loaded.
        awaitTicking(() -> content.getVisibility() == View.VISIBLE);

        // The detail screen is still open, so its button can be clicked after leaving the tracking
        // screen.
        next.performClick();
        assertEquals(EvaluateGoodsActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unshippedOrderHasNoTrack() {
        login();
        UserorderdetailActivity detail = open("2");
        TextView next = detail.findViewById(R.id.tv_comfirm);
        // For the unshipped order the same button offers a refund instead.
        awaitTicking(() -> "申请退款".contentEquals(next.getText()));
        detail.findViewById(R.id.rl_detail).performClick();
        assertEquals("暂无物流信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    private static UserorderdetailActivity open(String orderId) {
        return Robolectric.buildActivity(UserorderdetailActivity.class,
                new Intent(RuntimeEnvironment.application, UserorderdetailActivity.class).putExtra("order_id", orderId)).setup().get();
    }
}
