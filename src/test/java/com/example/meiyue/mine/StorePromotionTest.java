/*
 * Opens the store-promotion and store-QR screens the way a user does. The path runs from the Mine
 * tab of MainActivityV2, through the intent it starts, into the target activity built from that
 * intent. The promotion test reads the current full reduction, saves a new one through the popup,
 * and awaits the reloaded text. The QR test checks only that a bitmap was drawn into the image
 * view.
 */
package com.example.meiyue.mine;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.MainActivityV2;
import com.example.meiyue.view.activity.StoreQrcodeActivity;
import com.example.meiyue.view.activity.withdraw.StoreActivityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My store's promotion, my store QR code, both from the Mine tab after login. */
@RunWith(RobolectricTestRunner.class)
public class StorePromotionTest extends StoreOwnerTestBase {

    /**
     * Builds the main screen, switches to the Mine tab and clicks the given row. It returns the
     * intent that click started, so callers can first assert the target class and then build that
     * activity from the same intent with its extras.
     */
    private Intent fromMine(int row) {
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        main.findViewById(R.id.ll4).performClick();
        main.findViewById(row).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void storePromotionShowsTheCurrentFullReductionThenTheSavedOne() throws InterruptedException {
        login();
        Intent next = fromMine(R.id.activity_store);
        assertEquals(StoreActivityActivity.class.getName(), next.getComponent().getClassName());
        StoreActivityActivity store = Robolectric.buildActivity(StoreActivityActivity.class, next).setup().get();
        assertEquals("活动设置", ((TextView) store.findViewById(R.id.title)).getText().toString());
        TextView manjian = store.findViewById(R.id.tv_storeactivity_manjian);
        // The text starts with the label and spaces before the backend's numbers arrive, so the
        // test waits for the "满" that follows the amounts.
        await(() -> manjian.getText().toString().startsWith("满减   满"));
        assertEquals("满减   满100减20", manjian.getText().toString());
        assertEquals("折扣", ((TextView) store.findViewById(R.id.tv_storeactivity_zhekou)).getText().toString());

        // a new full reduction, saved from the popup, is the store's promotion shown afterwards
        store.findViewById(R.id.rl_storeactivity_manjian).performClick();
        // The popup's view is reached by reflection: first the activity's storeActivityPopWindow
        // field, then that object's view field.
        View pop = ReflectionHelpers.getField(ReflectionHelpers.getField(store, "storeActivityPopWindow"), "view");
        ((EditText) pop.findViewById(R.id.storepop_edit1)).setText("200");
        ((EditText) pop.findViewById(R.id.storepop_edit2)).setText("30");
        Thread.sleep(3100); // the reload after the save reads the same URL: past the app's 3 s HTTP cache
        pop.findViewById(R.id.storepop_config).performClick();
        // 200 and 30 typed above come back from the reload as "满200减30", which shows the save
        // reached the backend.
        await(() -> "满减   满200减30".equals(manjian.getText().toString()));
    }

    @Test
    public void storeQrCodeIsDrawn() {
        login();
        Intent next = fromMine(R.id.ll_agent);
        assertEquals(StoreQrcodeActivity.class.getName(), next.getComponent().getClassName());
        StoreQrcodeActivity qr = Robolectric.buildActivity(StoreQrcodeActivity.class, next).setup().get();
        assertEquals("我的二维码", ((TextView) qr.findViewById(R.id.title)).getText().toString());
        // Only the drawable's type is checked: a BitmapDrawable means a generated image was set on
        // the view.
        assertTrue(((ImageView) qr.findViewById(R.id.qrcode)).getDrawable() instanceof BitmapDrawable);
    }
}
