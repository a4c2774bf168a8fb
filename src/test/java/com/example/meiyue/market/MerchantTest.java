/*
 * Exercises the merchant order screen and the join-request list against the backend fake. Each
 * BusinessOrderActivity test idles the main looper for three seconds after setup, then reads views
 * inside the first fragment. The orders test expects one order for store SHOP1 and a hidden empty
 * view. The refused-list test stores a token and then logs it in remotely, so the list request is
 * refused and the refresh must stop. The join test accepts the single applicant and reads the
 * stored verdict. The date test drives the range dialog through a bad end date and then a good
 * one.
 */
package com.example.meiyue.market;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.BusinessOrderActivity;
import com.example.meiyue.view.activity.NewArisanListAcitivytV2;
import com.example.meiyue.view.activity.SchoolOrderDialogActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.Map;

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

/** The merchant's booking orders are listed for the store's number; the join requests list no staff; accepting a join request stores the verdict. */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest extends AppTestBase {

    @Test
    public void storeOrdersListed() {
        Intent start = new Intent(RuntimeEnvironment.application, BusinessOrderActivity.class).putExtra("storelNo", "SHOP1");
        BusinessOrderActivity page = Robolectric.buildActivity(BusinessOrderActivity.class, start).setup().get();
        // Three seconds of looper time let work posted during setup run before the first fragment
        // and its views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Fragment first = page.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = first.getView().findViewById(R.id.school_comple_rv);
        await(() -> rows.getAdapter().getItemCount() > 0);
        // The await only needs one row; this equality pins the count to exactly one, so any extra
        // order would fail.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, first.getView().findViewById(R.id.data_null).getVisibility());
    }

    @Test
    public void refusedOrderListStopsTheRefresh() {
        // signIn returns the login answer, and its access token is what gets stored and then
        // logged in elsewhere.
        String token = signIn("13800013076").getResult().getOAuth2Output().getAccess_token();
        SPUtils.putString("UserPhone", "UserPhone", "13800013076");
        // The token is stored Base64-encoded, filed under the phone number that is itself stored
        // under UserPhone.
        SPUtils.putString("13800013076", "token", Base64Utils.encodeToString(token));
        // The remote login runs before the screen opens, so the first list request already meets
        // that state.
        backend.remoteLogin(token);
        Intent start = new Intent(RuntimeEnvironment.application, BusinessOrderActivity.class).putExtra("storelNo", "SHOP1");
        BusinessOrderActivity page = Robolectric.buildActivity(BusinessOrderActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        SmartRefreshLayout sv = page.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.sv);
        // The toast and the stopped refresh must hold together; a toast shown while the spinner
        // still runs keeps the await from passing.
        await(() -> ShadowToast.showedToast("账号异地登陆") && !sv.isRefreshing());
    }

    @Test
    public void joinRequestAccepted() {
        signIn("13800013076");
        Intent start = new Intent(RuntimeEnvironment.application, NewArisanListAcitivytV2.class).putExtra("isBarber", true);
        NewArisanListAcitivytV2 page = Robolectric.buildActivity(NewArisanListAcitivytV2.class, start).setup().get();
        RecyclerView rows = page.findViewById(R.id.recycle_list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> TextFinder.row(rows, "申请人") != null);
        assertTrue(TextFinder.shows(TextFinder.row(rows, "申请人"), "想加入贵店"));
        // Only one join request is listed, so accepting it and seeing the row vanish leaves the
        // list empty.
        assertEquals(1, rows.getAdapter().getItemCount());
        TextFinder.row(rows, "申请人").findViewById(R.id.btu_accept).performClick();
        await(() -> TextFinder.row(rows, "申请人") == null);
        // The verdict is read straight from the fake's techBarbershop records and matched by
        // worker name; get() throws if no record has that name.
        Map<String, Object> request = backend.records("techBarbershop").stream()
                .filter(r -> "申请人".equals(r.get("workerName"))).findFirst().get();
        // String.valueOf makes the check pass whether the verdict was stored as the number 1 or
        // the string "1".
        assertEquals("1", String.valueOf(request.get("verifyResult")));
    }

    @Test
    public void orderDateRangePicked() {
        Intent start = new Intent(RuntimeEnvironment.application, BusinessOrderActivity.class).putExtra("storelNo", "SHOP1");
        BusinessOrderActivity page = Robolectric.buildActivity(BusinessOrderActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View first = page.getSupportFragmentManager().getFragments().get(0).getView();
        first.findViewById(R.id.btn_comple_check).performClick();
        // The date button starts the range dialog for a result; its intent is replayed into a
        // separately built SchoolOrderDialogActivity.
        Intent open = shadowOf(page).getNextStartedActivityForResult().intent;
        SchoolOrderDialogActivity dialog = Robolectric.buildActivity(SchoolOrderDialogActivity.class, open).setup().get();
        String from = ((TextView) dialog.findViewById(R.id.tv_start_time)).getText().toString();
        String to = ((TextView) dialog.findViewById(R.id.tv_end_time)).getText().toString();
        // The default dates are compared as strings, which orders them correctly only when both
        // use one fixed-width year-first format such as 2099-01-01.
        assertTrue(from.compareTo(to) < 0);
        dialog.findViewById(R.id.tv_end_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 0 means January, giving an end date of
        // 2020-01-01 that the confirm below must refuse.
        picker.updateDate(2020, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets any work posted by the date callback finish before confirm
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("开始日期不能晚于结束日期", ShadowToast.getTextOfLatestToast());
        // The refused range leaves the dialog open, so the same picker can be reused for a second
        // end date.
        assertFalse(dialog.isFinishing());
        picker.updateDate(2099, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(SchoolOrderDialogActivity.RESULT_RANGE, shadowOf(dialog).getResultCode());
        Intent range = shadowOf(dialog).getResultIntent();
        // The start date was never touched, so the result pairs the default start with the newly
        // picked end, 2099-01-01.
        assertEquals(from + "/2099-01-01", range.getStringExtra("StartTime") + "/" + range.getStringExtra("EndTime"));
        // Feeding the result back to the order screen must lead to a list load, which the await
        // just below waits for.
        shadowOf(page).receiveResult(open, SchoolOrderDialogActivity.RESULT_RANGE, range);
        RecyclerView rows = first.findViewById(R.id.school_comple_rv);
        await(() -> rows.getAdapter().getItemCount() > 0);
    }
}
