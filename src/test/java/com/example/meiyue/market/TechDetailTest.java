package com.example.meiyue.market;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.view.activity.TechDetailFragmentContainerActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J66: a technician's home page, started by the host with the technician id, shows the technician and the store. */
@RunWith(RobolectricTestRunner.class)
public class TechDetailTest extends AppTestBase {

    @Test
    public void homePageShowsTechnicianAndStore() {
        Intent start = new Intent(RuntimeEnvironment.application, TechDetailFragmentContainerActivity.class).putExtra("id", 7);
        TechDetailFragmentContainerActivity page = Robolectric.buildActivity(TechDetailFragmentContainerActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the page refreshes itself after a delay
        TextView name = page.findViewById(R.id.seller_name1);
        await(() -> "王发型师".equals(name.getText().toString()));
        assertEquals("美约发艺", ((TextView) page.findViewById(R.id.store_name)).getText().toString());
        assertEquals("12", ((TextView) page.findViewById(R.id.total_atten_num1)).getText().toString());
        assertEquals("+关注", ((TextView) page.findViewById(R.id.atten_seller1)).getText().toString());
    }
}
