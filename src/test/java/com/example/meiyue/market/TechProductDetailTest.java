package com.example.meiyue.market;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.view.activity.TechProductDetailFragmentContainerActivity;
import com.example.meiyue.view.activity.dialog.BookServiceDialogV2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J64: a technician's service, started by the host with the service id, shows the service, its technician and store; booking it opens the time dialog. */
@RunWith(RobolectricTestRunner.class)
public class TechProductDetailTest extends AppTestBase {

    @Test
    public void servicePageShowsServiceAndTechnician() {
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
        shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_time).performClick();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof BookServiceDialogV2 && d.isShowing()));
    }
}
