/*
 * Opens the help-free pay screen with order id 7301 and waits until the backend's service name is
 * shown. It then reads the leader name, the price-per-helpers label and the still-missing count.
 * Those later fields are read without waiting, so they must be filled in the same pass as the
 * service name.
 */
package com.example.meiyue.market;

import android.content.Intent;
import android.widget.TextView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.view.activity.HelpFreePayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** A help-free group, opened from "my applications" with its order id, shows the service, the price and who is still missing. */
@RunWith(RobolectricTestRunner.class)
public class HelpFreeTest extends AppTestBase {

    @Test
    public void groupShowsServiceAndMissingHelpers() {
        Intent start = new Intent(RuntimeEnvironment.application, HelpFreePayActivity.class).putExtra("mID", 7301);
        HelpFreePayActivity page = Robolectric.buildActivity(HelpFreePayActivity.class, start).setup().get();
        TextView service = page.findViewById(R.id.tv_server_name);
        // The service name acts as the sign that the backend answer has been bound; the other text
        // views are checked only after it appears.
        await(() -> "免费洗剪吹".equals(service.getText().toString()));
        assertEquals("周团长", ((TextView) page.findViewById(R.id.user_name)).getText().toString());
        assertEquals("元/3人帮忙", ((TextView) page.findViewById(R.id.tv_human)).getText().toString());
        assertEquals("还差2人,帮帮团", ((TextView) page.findViewById(R.id.tv_need_people)).getText().toString());
    }
}
