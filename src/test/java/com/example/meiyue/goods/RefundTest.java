/*
 * Files a refund from a paid order's detail screen and checks the refund record the backend
 * stored. It then opens the refund detail of a seeded order that is already refunding. A second
 * test starts the refund-type screen through its companion entry with a hand-built order item and
 * checks that the screen shows that item.
 */
package com.example.meiyue.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.OrderDetailBean;
import com.example.meiyue.view.activity.RefundDetailActivity;
import com.example.meiyue.view.activity.UserorderdetailActivity;
import com.example.meiyue.view.activityKotlin.RefundTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A paid, unshipped order's detail → 申请退款 → pick a reason → refund filed → its refund detail. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest extends BuyerTestBase {

    @Test
    public void applyForARefundThenFollowIt() {
        login();
        UserorderdetailActivity detail = Robolectric.buildActivity(UserorderdetailActivity.class,
                new Intent(RuntimeEnvironment.application, UserorderdetailActivity.class)
                        .putExtra("order_id", "2")).setup().get();
        TextView next = detail.findViewById(R.id.tv_comfirm);
        // Order 2 offers 申请退款 as its main action.
        awaitTicking(() -> "申请退款".contentEquals(next.getText()));
        next.performClick();
        // The click shows a dialog of refund reasons.
        Dialog reasons = ShadowDialog.getLatestDialog();
        assertTrue(reasons.isShowing());
        ((RadioButton) reasons.findViewById(R.id.radio_1)).setChecked(true);
        awaitTicking(detail::isFinishing);
        assertEquals("申请退款成功", ShadowToast.getTextOfLatestToast());
        Intent refund = shadowOf(detail).getNextStartedActivity();
        assertEquals(RefundDetailActivity.class.getName(), refund.getComponent().getClassName());
        // The last refund record is the one just filed.
        Map<String, Object> filed = backend.records("refund").get(backend.records("refund").size() - 1);
        // The ids are compared as strings, whatever type the backend stores.
        assertEquals("2", String.valueOf(filed.get("commodityOrderId")));
        assertEquals("缺货", filed.get("refundReason"));

        // an order already refunding (seeded refund, still pending) can be withdrawn
        RefundDetailActivity follow = Robolectric.buildActivity(RefundDetailActivity.class,
                new Intent(RuntimeEnvironment.application, RefundDetailActivity.class).putExtra("orderid", "4")).setup().get();
        TextView action = follow.findViewById(R.id.tv_comfirm);
        awaitTicking(() -> "撤销申请".contentEquals(action.getText()));
        assertEquals("退款中", ((TextView) follow.findViewById(R.id.tv_orderState)).getText().toString());
    }

    @Test
    public void refundTypeScreenShowsTheOrderItemItIsOpenedFor() {
        OrderDetailBean.ResultBean.CommodityOrderItemBean item = new OrderDetailBean.ResultBean.CommodityOrderItemBean();
        item.setCommodityName("玻尿酸精华");
        item.setCommodityCount(2);
        // The SKU is given as a JSON array string of name and value pairs.
        item.setCommoditySku("[{\"attrName\":\"规格\",\"attrValue\":\"250ml\"}]");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // enterActivity starts the refund-type screen from the given activity; that intent is then
        // replayed into a new activity.
        RefundTypeActivity.Companion.enterActivity(from, item);
        RefundTypeActivity refund = Robolectric.buildActivity(RefundTypeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals("申请退款", ((TextView) refund.findViewById(R.id.title)).getText().toString());
        assertEquals("玻尿酸精华", ((TextView) refund.findViewById(R.id.tvGoodsName)).getText().toString());
        // The count is shown with an x prefix.
        assertEquals("x2", ((TextView) refund.findViewById(R.id.tvGoodsCount)).getText().toString());
    }
}
