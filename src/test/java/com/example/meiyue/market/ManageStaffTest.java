/*
 * Signs in as a salon owner, opens the staff list in barber mode and waits for the first staff
 * member's row. That row's delete icon opens a confirmation dialog. After confirming, the row must
 * disappear while the second member's row stays, so only one member is removed.
 */
package com.example.meiyue.market;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.view.activity.ManageTechActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;

/** The salon owner's staff list shows the staff; a confirmed delete takes the member off the list. */
@RunWith(RobolectricTestRunner.class)
public class ManageStaffTest extends AppTestBase {

    @Test
    public void staffListedAndDeleted() {
        signIn("13800013076");
        Intent start = new Intent(RuntimeEnvironment.application, ManageTechActivityV2.class).putExtra("isBarber", true);
        ManageTechActivityV2 page = Robolectric.buildActivity(ManageTechActivityV2.class, start).setup().get();
        RecyclerView rows = page.findViewById(R.id.recycle_list);
        await(() -> TextFinder.row(rows, "店员甲") != null);
        TextFinder.row(rows, "店员甲").findViewById(R.id.delete_tech).performClick();
        // The confirm button is taken from the latest dialog, which is the one the delete tap just
        // opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The row goes away only after the delete round trip, so the test waits for it instead of
        // checking at once.
        await(() -> TextFinder.row(rows, "店员甲") == null);
        assertNotNull(TextFinder.row(rows, "店员乙"));
    }
}
