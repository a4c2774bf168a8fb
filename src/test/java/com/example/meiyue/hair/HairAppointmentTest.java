/*
 * Drives two customer flows through the app's screens. The first books a stylist on the
 * appointment page and then finds the booking in the hair-order list. The second takes a pending
 * hair order through two failed payment attempts and then cancels it. Each step builds the next
 * activity from the Intent the previous one started, taps views by id, and checks toasts, texts
 * and visibility. Lists are read through the inherited row helper, which waits for adapter data
 * before binding a position; order and state build on it to find the order numbered HC6601 and
 * re-read its status on each call.
 */
package com.example.meiyue.hair;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.HairAppointActivity;
import com.example.meiyue.view.activity.HairAppointSucessActivity;
import com.example.meiyue.view.activity.HairOrderActivity;
import com.example.meiyue.view.activity.MainActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Book an appointment with a stylist (the fields it checks), then see it among my hair appointments;
 * from Mine: my hair order is paid through the billing stand-ins (stays unpaid), then cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class HairAppointmentTest extends SignedInCustomerTestBase {

    @Test
    public void bookThenSeeItInMyAppointments() throws Exception {
        HairAppointActivity appoint = Robolectric.buildActivity(HairAppointActivity.class,
                new Intent().putExtra("id", 61)).setup().get();
        TextView name = appoint.findViewById(R.id.tv_name);
        // The stylist's details arrive asynchronously, so the test waits for the name before
        // checking the served-count label.
        await(() -> "Tony老师".contentEquals(name.getText()));
        assertEquals("服务过5人", ((TextView) appoint.findViewById(R.id.tv_person_haspositon)).getText().toString());

        // A submit with nothing chosen must be refused, and the service items are checked first,
        // so this toast asks for a service rather than a time.
        appoint.findViewById(R.id.tv_takeno).performClick();
        assertEquals("请选择服务项目", ShadowToast.getTextOfLatestToast());
        // Tapping the second service row selects it and moves the counter to one chosen item, so
        // the next submit fails on the missing time instead.
        RecyclerView.ViewHolder item = row(appoint.findViewById(R.id.recycle_list), 1);
        item.itemView.performClick();
        assertEquals("已选择1个项目", ((TextView) appoint.findViewById(R.id.tv_choose_project)).getText().toString());
        appoint.findViewById(R.id.tv_takeno).performClick();
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());

        appoint.findViewById(R.id.relat_date).performClick();
        // The date popup is held in a private field, so reflection reads it to reach its content
        // view and tap an entry inside it.
        Field f = HairAppointActivity.class.getDeclaredField("hairAppontDatePopWin");
        f.setAccessible(true);
        PopupWindow dates = (PopupWindow) f.get(appoint);
        ((ViewGroup) ((ScrollView) dates.getContentView()).getChildAt(0)).getChildAt(1).performClick();
        // The chosen day is kept to match against the order list later; it must have the form of
        // four, two and two digits joined by dashes.
        String day = ((TextView) appoint.findViewById(R.id.tv_date)).getText().toString();
        assertTrue(day.matches("\\d{4}-\\d{2}-\\d{2}"));

        appoint.findViewById(R.id.tv_takeno).performClick();
        // With a service and a time set, the submit goes through: the page finishes and starts the
        // success screen.
        await(appoint::isFinishing);
        assertEquals(HairAppointSucessActivity.class.getName(),
                shadowOf(appoint).getNextStartedActivity().getComponent().getClassName());

        // A fresh order list is built with no extras; its first row must be the booking just made,
        // including the padded labels.
        HairOrderActivity orders = Robolectric.buildActivity(HairOrderActivity.class).setup().get();
        RecyclerView.ViewHolder booked = row(orders.findViewById(R.id.recycler_view), 0);
        assertEquals("已经预约    Tony老师", ((TextView) booked.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("预约时间    " + day, ((TextView) booked.itemView.findViewById(R.id.tv_time)).getText().toString());
    }

    /**
     * Binds rows from position 0 upward and returns the first whose order-number label reads the
     * fixed prefix followed by number; the loop has no stop condition of its own.
     */
    private static RecyclerView.ViewHolder order(RecyclerView rv, String number) {
        for (int i = 0; ; i++) {
            RecyclerView.ViewHolder h = row(rv, i);
            if (("订单编号：" + number).contentEquals(((TextView) h.itemView.findViewById(R.id.tv_no)).getText())) return h;
        }
    }

    /**
     * Rebinds the order row from the adapter's current data on each call, so polling it sees the
     * status after a refresh and not what an older holder showed.
     */
    private static String state(RecyclerView rv) {
        return ((TextView) order(rv, "HC6601").itemView.findViewById(R.id.tv_type)).getText().toString();
    }

    @Test
    public void hairOrderPayStaysUnpaidThenCancel() throws Exception {
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        main.findViewById(R.id.ll4).performClick();
        // Fetches the fragment at pager index 2 from the adapter; its view holds the hair-order
        // entry.
        Fragment mine = (Fragment) pager.getAdapter().instantiateItem(pager, 2);
        // Empties the queue of recorded started activities, so the next read returns the one
        // started by the hair-order tap and not an earlier one.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        mine.getView().findViewById(R.id.ll_hairorder).performClick();
        Intent entry = shadowOf(main).getNextStartedActivity();
        HairOrderActivity orders = Robolectric.buildActivity(HairOrderActivity.class, entry).setup().get();
        ViewPager vp = orders.findViewById(R.id.view_pager);
        // Index 1 of the order screen's pager holds the list that contains the pending order.
        RecyclerView rv = ((Fragment) vp.getAdapter().instantiateItem(vp, 1)).getView().findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder unpaid = order(rv, "HC6601");
        assertEquals("待付款", state(rv));
        assertEquals("精剪等1件商品", ((TextView) unpaid.itemView.findViewById(R.id.tv_name)).getText().toString());

        // WeChat is not installed; Alipay's stand-in reports the payment cancelled: nothing is paid
        unpaid.itemView.findViewById(R.id.gopay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layWenxin).performClick();
        await(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Each attempt reopens the pay dialog, because the method is picked from whichever dialog
        // was shown last.
        unpaid.itemView.findViewById(R.id.gopay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layZfb).performClick();
        await(() -> {
            // Each poll moves the main looper's clock on by 100 ms, so the delayed result comes
            // due after a few polls with no real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the SDK answer is posted 500 ms later
            return "支付失败".equals(ShadowToast.getTextOfLatestToast());
        });

        Thread.sleep(3100); // past the app's HTTP cache of the list
        // Cancelling asks for confirmation; the right-hand button of the two-button dialog
        // confirms it.
        unpaid.itemView.findViewById(R.id.cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_dialog_double_right).performClick();
        // Polls until the rebound row leaves the pending-payment status.
        await(() -> !"待付款".equals(state(rv)));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // The row is looked up again because unpaid was bound before the cancel; after the cancel,
        // the pay button is hidden.
        assertEquals(View.GONE, order(rv, "HC6601").itemView.findViewById(R.id.gopay).getVisibility());
    }
}
