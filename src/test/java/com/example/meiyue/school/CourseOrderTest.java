/*
 * Walks a paid course order from my order list to its detail, then to a refund application or a
 * review. Each screen is built from the Intent the previous one started, taken with
 * shadowOf(...).getNextStartedActivity(). The first fragment of MyShoppingListActivity is read as
 * the paid tab, and its adapter is awaited until the rows exist. Row 0 is expected to be "日系短发精修课"
 * and row 1 "美发进阶课". The review test then opens row 1 a second time to check that a reviewed order
 * no longer offers a review.
 */
package com.example.meiyue.school;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.ApplyRefundActivity;
import com.example.meiyue.view.activity.EvaluateAcitvity;
import com.example.meiyue.view.activity.MyShoppingListActivity;
import com.example.meiyue.view.activity.OrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A paid course order in my order list, its detail, and a refund applied for from it. */
@RunWith(RobolectricTestRunner.class)
public class CourseOrderTest extends LegacySessionTestBase {

    @Test
    public void paidCourseOrderDetailThenRefund() {
        MyShoppingListActivity list = Robolectric.buildActivity(MyShoppingListActivity.class).setup().get();
        // The list gets time before its fragments are read; getFragments().get(0) throws if none
        // are attached yet.
        idle(1000);
        View paid = list.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rv = paid.findViewById(R.id.rv_refund_order);
        // The orders load asynchronously, so the adapter's count is awaited before a row is taken.
        await(() -> rv.getAdapter().getItemCount() > 0);
        View order = row(rv, 0);
        assertEquals("日系短发精修课", text(order, R.id.tv_name_refund_itme));
        assertEquals("￥1499", text(order, R.id.tv_money_refund));
        assertEquals("已支付", text(order, R.id.tv_state_refund));
        assertEquals("课程", text(order, R.id.tv_course_refund));

        order.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
        View page = detail.findViewById(android.R.id.content);
        assertEquals("消费码：BC1401", text(page, R.id.tv_consumption_code));
        // A paid course order offers refund, so the refund button must be visible on its detail.
        assertEquals(View.VISIBLE, page.findViewById(R.id.btu_refund_order).getVisibility());

        page.findViewById(R.id.btu_refund_order).performClick();
        ApplyRefundActivity refund = Robolectric.buildActivity(ApplyRefundActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        refund.findViewById(R.id.btu_Submit).performClick();
        // Submitting with no reason is refused with a toast before any dialog appears.
        assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());
        ((EditText) refund.findViewById(R.id.et_renson)).setText("时间冲突");
        refund.findViewById(R.id.btu_Submit).performClick();
        // A filled reason brings up a confirm dialog, which is awaited before it is answered.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The right button of the two-button dialog confirms the application.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_dialog_double_right).performClick();
        Intent back = shadowOf(refund).getNextStartedActivity();
        assertEquals(MyShoppingListActivity.class.getName(), back.getComponent().getClassName());
        // The list is reopened with Applyflag set to true, and the refund screen closes.
        assertTrue(back.getBooleanExtra("Applyflag", false));
        assertTrue(refund.isFinishing());
    }

    @Test
    public void reviewedCourseOrderIsNotOfferedForReviewAgain() {
        OrderDetailsActivity detail = openPaidOrder(1, "美发进阶课");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btu_order_evaluate).getVisibility());
        detail.findViewById(R.id.btu_order_evaluate).performClick();
        EvaluateAcitvity review = Robolectric.buildActivity(EvaluateAcitvity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ((EditText) review.findViewById(R.id.et_comment)).setText("讲得很清楚");
        review.findViewById(R.id.btu_up).performClick();
        // The review's confirm dialog is expected to be showing right after the click, so it is
        // answered at once.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_dialog_double_right).performClick();
        await(review::isFinishing);

        // A fresh list and detail are built, so the button's state comes from the reloaded order,
        // not from the earlier screen.
        OrderDetailsActivity again = openPaidOrder(1, "美发进阶课");
        assertEquals(View.GONE, again.findViewById(R.id.btu_order_evaluate).getVisibility());
    }

    /** My course orders' paid tab, its row {@code pos} (showing {@code name}) tapped: the order's detail. */
    private static OrderDetailsActivity openPaidOrder(int pos, String name) {
        MyShoppingListActivity list = Robolectric.buildActivity(MyShoppingListActivity.class).setup().get();
        idle(1000);
        RecyclerView rv = list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_refund_order);
        // The count must exceed pos, so for pos 1 at least two rows exist before row(rv, pos) is
        // read.
        await(() -> rv.getAdapter().getItemCount() > pos);
        View order = row(rv, pos);
        // Checking the name catches a change in row order before the wrong order is opened.
        assertEquals(name, text(order, R.id.tv_name_refund_itme));
        order.performClick();
        return Robolectric.buildActivity(OrderDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }
}
