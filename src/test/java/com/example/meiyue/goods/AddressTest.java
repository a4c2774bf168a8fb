/*
 * Tests the shipping-address list and its add form. One test adds an address and checks that the
 * list shows it after reloading. The other fills the form with invalid fields and checks that each
 * save is refused with its own toast. The list is kept as an ActivityController so it can be
 * paused and resumed to reload. The form is built from the intent the list starts.
 */
package com.example.meiyue.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.AddShopAddressActivity;
import com.example.meiyue.view.activity.MyShoppAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine → 收货地址 → 新增收货地址 → saved → the list shows it (read-after-write through the stand-in). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends BuyerTestBase {

    @Test
    public void addAddressThenSeeItListed() {
        login();
        ActivityController<MyShoppAddressActivity> list = Robolectric.buildActivity(MyShoppAddressActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.recycler_view);
        // The seeded address must be listed before anything is added, so the later checks prove
        // that a new row appeared and not just the first load.
        awaitTicking(() -> rows.getChildCount() >= 1);
        assertTrue(rowTexts(rows, R.id.tv_address).contains("广东省深圳市南山区 科技园1号"));

        list.get().findViewById(R.id.ll_address).performClick();
        // The form is built from the exact intent the list started, and the title check confirms
        // it opened in add mode.
        Intent add = shadowOf(list.get()).getNextStartedActivity();
        AddShopAddressActivity form = Robolectric.buildActivity(AddShopAddressActivity.class, add).setup().get();
        assertEquals("新增收货地址", ((TextView) form.findViewById(R.id.title)).getText().toString());
        fill(form, "李四", "13900000002", "北京市北京市朝阳区", "建国路88号2单元");
        form.findViewById(R.id.tv_save).performClick();
        // The form finishes only when the save succeeds, so waiting on isFinishing also waits for
        // the request.
        awaitTicking(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // Without this wait, the reload would get the cached first answer, which lacks the new
        // address.
        sleepPastTheAppsHttpCache();
        // Running onResume again is what reloads the list here; the same rows view is checked
        // afterwards.
        list.pause().resume();
        awaitTicking(() -> rowTexts(rows, R.id.tv_name).contains("李四"));
        assertTrue(rowTexts(rows, R.id.tv_address).contains("北京市北京市朝阳区 建国路88号2单元"));
        assertTrue(rowTexts(rows, R.id.tv_name).contains("李四"));
    }

    @Test
    public void formRulesStopTheSave() {
        login();
        AddShopAddressActivity form = Robolectric.buildActivity(AddShopAddressActivity.class,
                AddShopAddressActivity.starActivity(org.robolectric.RuntimeEnvironment.application, null)).setup().get();
        // Each case is name, phone, area, detail and the expected toast. Each breaks one rule: an
        // empty name, a one-character name, a 10-digit phone, and a 3-character detail.
        String[][] cases = {
                {"", "13900000002", "北京市朝阳区", "建国路88号", "请完善地址信息"},
                {"李", "13900000002", "北京市朝阳区", "建国路88号", "姓名最少输入两个字"},
                {"李四", "1390000000", "北京市朝阳区", "建国路88号", "请输入11位手机号码"},
                {"李四", "13900000002", "北京市朝阳区", "建国路", "地址最少输入五个字"},
        };
        // The same form is reused for every case; fill overwrites all four fields each time, so
        // nothing carries over from the previous case.
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2], c[3]);
            form.findViewById(R.id.tv_save).performClick();
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
            assertFalse(form.isFinishing());
        }
    }

    /**
     * The area is set directly on its TextView, which skips the region picker.
     */
    private static void fill(AddShopAddressActivity form, String name, String phone, String area, String detail) {
        ((EditText) form.findViewById(R.id.tv_name)).setText(name);
        ((EditText) form.findViewById(R.id.tv_phone)).setText(phone);
        ((TextView) form.findViewById(R.id.tv_area_address)).setText(area);
        ((EditText) form.findViewById(R.id.tv_address_detail)).setText(detail);
    }

    /** The app's OkHttp cache answers the same GET from cache for 3 s (OkClient); wait that out. */
    private static void sleepPastTheAppsHttpCache() {
        try {
            // 3100 ms is the 3 s cache time plus a small margin.
            Thread.sleep(3100);
        } catch (InterruptedException e) {
            // An interruption fails the test rather than going on to a reload that might be
            // answered from the cache.
            throw new AssertionError(e);
        }
    }
}
