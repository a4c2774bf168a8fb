/*
 * Drives a self-pickup booking end to end on Robolectric, building each next screen by hand from
 * the intent the previous one started. A signed-in user opens a product page and taps its booking
 * button. The booking screen is submitted first with only a phone, where it must refuse with a
 * toast and start nothing, and then again after a pickup time is picked. The second submit must
 * open the order detail, which is checked for that time, the phone and the awaiting state.
 */
package com.example.meiyue.market;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.view.activity.OrderDetailsActivityV2;
import com.example.meiyue.view.activity.SellerProductDetailFragmentContainerActivity;
import com.example.meiyue.view.dialogg.MyselfObtainDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking a self-pickup from a seller's product page needs a time and a phone, and opens the new booking's detail. */
@RunWith(RobolectricTestRunner.class)
public class SelfPickupTest extends AppTestBase {

    @Test
    public void pickupBookedFromProductPage() {
        signIn("13800013068");
        Intent start = new Intent(RuntimeEnvironment.application, SellerProductDetailFragmentContainerActivity.class).putExtra("id", 6701);
        SellerProductDetailFragmentContainerActivity page = Robolectric.buildActivity(SellerProductDetailFragmentContainerActivity.class, start).setup().get();
        // Advances the paused main looper's clock by 3 s, so work the page posts with a delay runs
        // before the name is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView name = page.findViewById(R.id.goods_name);
        await(() -> "连衣裙".equals(name.getText().toString()));
        TextView bookButton = page.findViewById(R.id.btn_book);
        assertTrue(bookButton.isShown());
        assertEquals("预订", bookButton.getText().toString());
        bookButton.performClick();
        Intent book = shadowOf(page).getNextStartedActivity();
        // The booking screen is an activity started by intent, not a dialog window, so Robolectric
        // builds it from that intent.
        assertEquals(MyselfObtainDialog.class.getName(), book.getComponent().getClassName());
        MyselfObtainDialog dialog = Robolectric.buildActivity(MyselfObtainDialog.class, book).setup().get();
        ((EditText) dialog.findViewById(R.id.tv_myself_phone)).setText("13800013068");
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("请选择自取时间", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity takes the intent off the queue, so null here means the refused
        // submit started nothing.
        assertNull(shadowOf(dialog).getNextStartedActivity());
        dialog.findViewById(R.id.tv_myself_time).performClick();
        // Tapping the time field opens a picker dialog, and confirming it with its 确定 button keeps
        // whatever the picker shows by default.
        TextFinder.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        String time = ((TextView) dialog.findViewById(R.id.tv_myself_time)).getText().toString();
        dialog.findViewById(R.id.submit).performClick();
        // peek leaves the intent queued, so the next line can still take it.
        await(() -> shadowOf(dialog).peekNextStartedActivity() != null);
        Intent detail = shadowOf(dialog).getNextStartedActivity();
        OrderDetailsActivityV2 order = Robolectric.buildActivity(OrderDetailsActivityV2.class, detail).setup().get();
        TextView when = order.findViewById(R.id.tv_time_order);
        // Only a prefix match: the order page's time text must start with the exact text the
        // picker wrote into the field.
        await(() -> when.getText().toString().startsWith(time));
        assertEquals("13800013068", ((TextView) order.findViewById(R.id.tv_state_phone_order)).getText().toString());
        assertEquals("待赴约", ((TextView) order.findViewById(R.id.tv_order_state)).getText().toString());
    }
}
