/*
 * Walks booked service orders through their screens on Robolectric. The booked list opens an
 * order's detail, completing that order goes through the QR scanner, and a finished order is
 * rated. The test builds CaptureActivity from the intent the detail started and hands its result
 * back with receiveResult. In the typed-code test it hands back no result intent, and the detail
 * then offers a typing dialog. Each confirm dialog is answered through its right button, and an
 * empty typed code or an empty rating must be refused with a toast before the filled-in one goes
 * through.
 */
package com.example.meiyue.market;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.view.activity.ArisanDetailEvaluteV2Activity;
import com.example.meiyue.view.activity.ArisanOrderDetailV2Activity;
import com.example.meiyue.view.activityKotlin.AppointmentOrderActivityKT;
import com.example.meiyue.widget.HeadView;
import com.example.meiyue.zxing.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The booked-orders list opens an order's detail; scanning or typing its booking code completes it; a finished order is rated. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderTest extends AppTestBase {

    @Test
    public void bookedOrderOpensAndScanCompletesIt() throws InterruptedException {
        Intent start = new Intent(RuntimeEnvironment.application, AppointmentOrderActivityKT.class).putExtra("typeItem", 0);
        AppointmentOrderActivityKT list = Robolectric.buildActivity(AppointmentOrderActivityKT.class, start).setup().get();
        // CenterText is a public field of the HeadView title bar.
        assertEquals("预约订单", ((HeadView) list.findViewById(R.id.head_view)).CenterText.getText().toString());
        RecyclerView rows = list.findViewById(R.id.recycle_list);
        await(() -> TextFinder.row(rows, "修剪") != null);
        TextFinder.row(rows, "修剪").performClick();

        // The detail is built from the intent the row click started, which is taken from the queue
        // in the same step.
        ArisanOrderDetailV2Activity detail = Robolectric.buildActivity(ArisanOrderDetailV2Activity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TextView state = detail.findViewById(R.id.tv_order_state);
        await(() -> "已预约".equals(state.getText().toString()));
        assertEquals("张顾客", ((TextView) detail.findViewById(R.id.tv_name_order)).getText().toString());

        // Camera permission is granted before the click, because the completion path leads to the
        // camera scanner.
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.CAMERA);
        detail.findViewById(R.id.btu_complete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_dialog_double_right).performClick();
        // The scanner is started for a result, so its intent is read from the for-result queue.
        Intent scan = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The code is put on the scanner's intent as codedContent and only create() is run; the
        // result read next is whatever that step set.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan.putExtra("codedContent", "ORDER1")).create().get();
        // Delivers the scanner's result code and intent to the detail as if the scanner had
        // returned.
        shadowOf(detail).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        await(() -> "扫码成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent done = shadowOf(detail).getNextStartedActivity();
        // The success starts a second detail screen, which must carry order id 6501.
        assertEquals(6501, done.getIntExtra("id", 0));
        Thread.sleep(3100);   // the app's 3 s HTTP cache of the detail read above (same URL)
        ArisanOrderDetailV2Activity completed = Robolectric.buildActivity(ArisanOrderDetailV2Activity.class, done).setup().get();
        TextView now = completed.findViewById(R.id.tv_order_state);
        await(() -> "待评价".equals(now.getText().toString()));   // the booking is complete
    }
    @Test
    public void bookedOrderRowOffersToCompleteIt() {
        Intent start = new Intent(RuntimeEnvironment.application, AppointmentOrderActivityKT.class).putExtra("typeItem", 0);
        AppointmentOrderActivityKT list = Robolectric.buildActivity(AppointmentOrderActivityKT.class, start).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycle_list);
        await(() -> TextFinder.row(rows, "修剪") != null);
        // Inside the list row, btu_detail is the complete action, and it must be visible.
        View complete = TextFinder.row(rows, "修剪").findViewById(R.id.btu_detail);
        assertEquals(View.VISIBLE, complete.getVisibility());
        complete.performClick();
        // The click asks first: the common dialog's hint carries the confirm-completion question.
        assertEquals("是否确认完成订单", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_dialog_hint)).getText().toString());
    }

    @Test
    public void typedCodeCompletesOrderButNotAnEmptyOne() {
        // The detail is opened straight by order id 6503, with no list in front.
        Intent start = new Intent(RuntimeEnvironment.application, ArisanOrderDetailV2Activity.class).putExtra("id", 6503);
        ArisanOrderDetailV2Activity detail = Robolectric.buildActivity(ArisanOrderDetailV2Activity.class, start).setup().get();
        TextView state = detail.findViewById(R.id.tv_order_state);
        await(() -> "已预约".equals(state.getText().toString()));
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.CAMERA);
        detail.findViewById(R.id.btu_complete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_dialog_double_right).performClick();
        Intent scan = shadowOf(detail).getNextStartedActivityForResult().intent;
        // Full setup here, unlike the create-only scanner in the test above, before its
        // manual-input button is clicked.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        scanner.findViewById(R.id.tv_manual_input).performClick();
        // Handing back a null result intent is what makes the detail open the typing dialog that
        // is read next.
        shadowOf(detail).receiveResult(scan, shadowOf(scanner).getResultCode(), null);

        android.app.Dialog typing = ShadowDialog.getLatestDialog();
        // Confirming with an empty field must toast a request for the code, and the same dialog
        // object is used again below.
        typing.findViewById(R.id.btn_common_dialog_double_right).performClick();
        assertEquals("请输入信息码", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) typing.findViewById(R.id.et_scan)).setText("ORDER3");
        typing.findViewById(R.id.btn_common_dialog_double_right).performClick();
        await(() -> "扫码成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void finishedOrderIsRatedButNotEmpty() {
        Intent start = new Intent(RuntimeEnvironment.application, ArisanOrderDetailV2Activity.class).putExtra("id", 6502).putExtra("flag", true);
        ArisanOrderDetailV2Activity detail = Robolectric.buildActivity(ArisanOrderDetailV2Activity.class, start).setup().get();
        TextView state = detail.findViewById(R.id.tv_order_state);
        await(() -> "待评价".equals(state.getText().toString()));
        // The evaluate button starts the rating screen, which is built here from that intent.
        detail.findViewById(R.id.btu_order_evaluate).performClick();
        ArisanDetailEvaluteV2Activity rate = Robolectric.buildActivity(ArisanDetailEvaluteV2Activity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        rate.findViewById(R.id.btu_up).performClick();
        // Each submit asks for confirmation; the first, with the comment still empty, must be
        // refused with a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_dialog_double_right).performClick();
        assertEquals("请填写资料", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) rate.findViewById(R.id.et_comment)).setText("剪得很好");
        rate.findViewById(R.id.btu_up).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_dialog_double_right).performClick();
        // The method reference is the condition: the test waits until the rating screen finishes
        // itself after the accepted submit.
        await(rate::isFinishing);
        // The result code the finishing screen set is read back through its shadow.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(rate).getResultCode());
    }
}
