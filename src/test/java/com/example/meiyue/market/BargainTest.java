/*
 * Opens the bargain detail screen for bargain id 7201 and waits until the backend-fed list holds
 * the row for the named service. That row must show 78. The latest dialog must be the share
 * dialog, with its cut-price field reading 20.0. Both dialog checks read whatever dialog opened
 * last, so any later dialog would break them.
 */
package com.example.meiyue.market;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.view.activity.BargainDetailActivity;
import com.example.meiyue.view.dialogg.ShareCutPriceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A running bargain, opened from "my bargains" with its id, shows the service and asks the user to share it. */
@RunWith(RobolectricTestRunner.class)
public class BargainTest extends AppTestBase {

    @Test
    public void runningBargainShowsServiceAndOffersShare() {
        Intent start = new Intent(RuntimeEnvironment.application, BargainDetailActivity.class).putExtra("mID", 7201).putExtra("parentTypeId", 1);
        BargainDetailActivity page = Robolectric.buildActivity(BargainDetailActivity.class, start).setup().get();
        RecyclerView rows = page.findViewById(R.id.recycle_list);
        // The list fills asynchronously after setup, so the row is looked up only once the await
        // condition holds.
        await(() -> TextFinder.row(rows, "剪发免费拿") != null);
        assertTrue(TextFinder.shows(TextFinder.row(rows, "剪发免费拿"), "78"));
        // The share dialog is already showing without any tap, so it comes from the screen's own
        // loading.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareCutPriceDialog);
        assertEquals("20.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_cut_price)).getText().toString());
    }
}
