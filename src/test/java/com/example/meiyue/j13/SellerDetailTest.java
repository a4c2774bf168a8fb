package com.example.meiyue.j13;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.view.activity.SellerDetailFragmentContainerActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J67: a seller's home page, started by the host with the seller id, shows the seller, followers and follow state. */
@RunWith(RobolectricTestRunner.class)
public class SellerDetailTest extends AppTestBase {

    @Test
    public void homePageShowsSeller() {
        Intent start = new Intent(RuntimeEnvironment.application, SellerDetailFragmentContainerActivity.class).putExtra("id", 8);
        SellerDetailFragmentContainerActivity page = Robolectric.buildActivity(SellerDetailFragmentContainerActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView name = page.findViewById(R.id.seller_name1);
        await(() -> "李导购".equals(name.getText().toString()));
        assertEquals("21", ((TextView) page.findViewById(R.id.total_atten_num1)).getText().toString());
        assertEquals("已关注", ((TextView) page.findViewById(R.id.atten_seller1)).getText().toString());
    }
}
