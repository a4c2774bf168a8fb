/*
 * Drives the technician-service page through Robolectric. openDay opens the page by service id,
 * taps the book button, then its popup, then the booking dialog, and returns one day's time-slot
 * list. book then picks a slot, fills name and phone, submits, and checks the dialog and the
 * record the test backend stored. openDay sets page, popup and dialog, and book and the tests read
 * them, so in each test openDay must run before book. A separate test checks that a
 * pull-to-refresh leaves the related-services count unchanged.
 */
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.time.LocalDate;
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
 * A technician's service, started by the host with the service id, shows the service, its technician and store;
 * the time dialog offers the seven days from today, and booking a day and time chosen there places the booking, which
 * goes to payment and stays unpaid; that time is then taken for the next customer.
 */
@RunWith(RobolectricTestRunner.class)
public class TechProductDetailTest extends AppTestBase {

    /**
     * The activity the assertions read; each openDay call replaces it, and the refresh test
     * assigns it directly.
     */
    private TechProductDetailFragmentContainerActivity page;
    /**
     * Content view of the latest popup window; book taps its complete-order button and reads its
     * select_time text, so it must come from the same openDay as the dialog.
     */
    private View popup;
    private Dialog dialog;

    @Test
    public void serviceBookedAtChosenTimeGoesToPaymentAndIsTakenForTheNext() {
        signIn("13800006401");
        // book the third day at 10:30: the technician rests at 10:00 that day (seeded two days from today)
        RecyclerView slots = openDay(31, "精剪造型", 2);
        assertEquals("王发型师", ((TextView) page.findViewById(R.id.seller_name)).getText().toString());
        assertEquals("美约发艺", ((TextView) page.findViewById(R.id.store_name)).getText().toString());
        assertEquals("关注", ((TextView) page.findViewById(R.id.atten_seller)).getText().toString());
        assertFalse(TextFinder.row(slots, "10:00").isEnabled());
        Map<String, Object> booked = book(slots, "10:30", "孙顾客", "13800006401");
        // Day index 2 is today plus two days, and the stored time is that ISO date, a space, then
        // HH:mm:ss, so picking 10:30 stores "<date> 10:30:00".
        assertEquals(LocalDate.now().plusDays(2) + " 10:30:00", booked.get("reservationTime"));
        // String.valueOf makes the check hold whether the record keeps the id as a number or a
        // string.
        assertEquals("31", String.valueOf(booked.get("serviceId")));

        // the next customer's dialog has 10:30 of that day taken
        signIn("13800006402");
        // openDay builds a fresh page, popup and dialog for the second user, so the earlier
        // references are replaced.
        assertFalse(TextFinder.row(openDay(31, "精剪造型", 2), "10:30").isEnabled());
    }

    @Test
    public void technicianWithoutRestRecordsIsBookableAllWeek() {
        signIn("13800002801");
        RecyclerView slots = openDay(2801, "美甲", 6);
        ViewGroup days = dialog.findViewById(R.id.day_container);
        // Days 0 to 6 must each be clickable and show their date without the year: substring(5) of
        // "yyyy-MM-dd" leaves "MM-dd".
        for (int i = 0; i < 7; i++) {
            assertTrue(days.getChildAt(i).hasOnClickListeners());
            assertTrue(TextFinder.shows(days.getChildAt(i), LocalDate.now().plusDays(i).toString().substring(5)));
        }
        Map<String, Object> booked = book(slots, "09:00", "郑顾客", "13800002801");
        assertEquals(LocalDate.now().plusDays(6) + " 09:00:00", booked.get("reservationTime"));
    }

    @Test
    public void timePickedOnOneDayIsNotBookedOnAnother() {
        signIn("13800002801");
        // A slot is chosen on day 5 and then day 6 is clicked without choosing one, so submitting
        // must be refused with a toast and the dialog must stay open.
        TextFinder.row(openDay(2801, "美甲", 5), "09:00").performClick();
        ((ViewGroup) dialog.findViewById(R.id.day_container)).getChildAt(6).performClick();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("换天顾客");
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13800002801");
        dialog.findViewById(R.id.btn_Submit).performClick();
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void relatedServicesShowOnceAfterAPullToRefresh() {
        signIn("13800002801");
        Intent start = new Intent(RuntimeEnvironment.application, TechProductDetailFragmentContainerActivity.class).putExtra("id", 6402);
        page = Robolectric.buildActivity(TechProductDetailFragmentContainerActivity.class, start).setup().get();
        // The looper runs past the page's delayed self-refresh before the related list is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RecyclerView related = page.findViewById(R.id.rv_relative);
        await(() -> related.getAdapter().getItemCount() == 2);
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // autoRefresh returns true when it starts a refresh; the count must still be 2 after it
        // ends, so reloaded items replace the old ones instead of being appended.
        assertTrue(refresh.autoRefresh());
        await(() -> !refresh.isRefreshing());
        assertEquals(2, related.getAdapter().getItemCount());
    }

    /** The service page of {@code id} → 预约 → 预约时间 → day {@code day} (0: today): the dialog's day slots. */
    private RecyclerView openDay(int id, String service, int day) {
        Intent start = new Intent(RuntimeEnvironment.application, TechProductDetailFragmentContainerActivity.class).putExtra("id", id);
        page = Robolectric.buildActivity(TechProductDetailFragmentContainerActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the page refreshes itself after a delay
        TextView name = page.findViewById(R.id.goods_name);
        // The service name shows only once the detail has loaded, and tapping book before that
        // would act on an empty page.
        await(() -> service.equals(name.getText().toString()));
        page.findViewById(R.id.btn_book).performClick();
        // The popup appears only after the book tap has been handled, so the test waits for it.
        await(() -> shadowOf(page.getApplication()).getLatestPopupWindow() != null);
        popup = shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.select_time).performClick();
        // ShadowDialog keeps every dialog shown so far, and the first test calls openDay twice, so
        // the last BookServiceDialogV2 is taken.
        dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BookServiceDialogV2).reduce((a, b) -> b).get();
        assertTrue(dialog.isShowing());
        ViewGroup days = dialog.findViewById(R.id.day_container);
        // performClick on a view with no click listener does nothing, so the test waits until the
        // day buttons have listeners.
        await(() -> days.getChildAt(day).hasOnClickListeners());
        days.getChildAt(day).performClick();
        dialog.findViewById(R.id.select_day).performClick();
        // After select_day confirms the day, this list holds that day's time rows.
        return dialog.findViewById(R.id.service_time_container);
    }

    /** Books {@code time} of the shown day and confirms: WeChat Pay is not installed, the stored booking stays unpaid. */
    private Map<String, Object> book(RecyclerView slots, String time, String name, String phone) {
        // TextFinder.row measures and lays out the list itself, so the slot row exists even though
        // the test never drew the dialog.
        TextFinder.row(slots, time).performClick();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_phone)).setText(phone);
        dialog.findViewById(R.id.btn_Submit).performClick();
        // A complete submission closes the dialog; the refused case in
        // timePickedOnOneDayIsNotBookedOnAnother keeps it open.
        assertFalse(dialog.isShowing());
        popup.findViewById(R.id.btu_complete_order).performClick();
        // This toast shows the order reached the WeChat Pay step.
        await(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> bookings = backend.records("techReservation").stream()
                .filter(r -> name.equals(r.get("reservationName"))).collect(Collectors.toList());
        // Exactly one record per customer name, so a booking submitted twice would fail here.
        assertEquals(1, bookings.size());
        // The popup's time field must now show the stored reservation time.
        assertTrue(TextFinder.shows(popup.findViewById(R.id.select_time), (String) bookings.get(0).get("reservationTime")));
        assertEquals(false, bookings.get(0).get("isPaid"));
        return bookings.get(0);
    }
}
