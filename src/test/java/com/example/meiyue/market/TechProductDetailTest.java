package com.example.meiyue.market;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.view.activity.TechProductDetailFragmentContainerActivity;
import com.example.meiyue.view.activity.dialog.BookServiceDialogV2;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J64: a technician's service, started by the host with the service id, shows the service, its technician and store;
 * booking it at a day and time chosen in the time dialog places the booking, which goes to payment and stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class TechProductDetailTest extends AppTestBase {

    @Test
    public void serviceBookedAtChosenTimeGoesToPayment() {
        signIn("13800006401");
        Intent start = new Intent(RuntimeEnvironment.application, TechProductDetailFragmentContainerActivity.class).putExtra("id", 31);
        TechProductDetailFragmentContainerActivity page = Robolectric.buildActivity(TechProductDetailFragmentContainerActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the page refreshes itself after a delay
        TextView name = page.findViewById(R.id.goods_name);
        await(() -> "精剪造型".equals(name.getText().toString()));
        assertEquals("王发型师", ((TextView) page.findViewById(R.id.seller_name)).getText().toString());
        assertEquals("美约发艺", ((TextView) page.findViewById(R.id.store_name)).getText().toString());
        assertEquals("关注", ((TextView) page.findViewById(R.id.atten_seller)).getText().toString());

        // 预约 → 预约时间 opens the technician's time dialog
        page.findViewById(R.id.btn_book).performClick();
        await(() -> shadowOf(page.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.select_time).performClick();
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BookServiceDialogV2).findFirst().get();
        assertTrue(dialog.isShowing());

        // J64 books the third day at 10:30: the technician rests at 10:00 and is booked at 11:00 that day
        ViewGroup days = dialog.findViewById(R.id.day_container);
        await(() -> days.getChildAt(2).hasOnClickListeners());
        days.getChildAt(2).performClick();
        dialog.findViewById(R.id.select_day).performClick();
        RecyclerView slots = dialog.findViewById(R.id.service_time_container);
        assertFalse(TextFinder.row(slots, "10:00").isEnabled());
        assertFalse(TextFinder.row(slots, "11:00").isEnabled());
        TextFinder.row(slots, "10:30").performClick();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("J64顾客");
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13800006401");
        dialog.findViewById(R.id.btn_Submit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(TextFinder.shows(popup.findViewById(R.id.select_time), "2026-12-23 10:30:00"));

        // confirming places the booking and hands it to WeChat Pay, which is not installed: it stays unpaid
        popup.findViewById(R.id.btu_complete_order).performClick();
        await(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> bookings = backend.records("techReservation").stream()
                .filter(r -> "J64顾客".equals(r.get("reservationName"))).collect(Collectors.toList());
        assertEquals(1, bookings.size());
        Map<String, Object> booked = bookings.get(0);
        assertEquals("2026-12-23 10:30:00", booked.get("reservationTime"));
        assertEquals("31", String.valueOf(booked.get("serviceId")));
        assertEquals(false, booked.get("isPaid"));
    }
}
