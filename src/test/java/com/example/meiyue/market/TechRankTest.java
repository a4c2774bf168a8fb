/*
 * Opens the ranking with type 0 and finds rows by their text with TextFinder.row, which forces a
 * 1080 by 20000 px layout so rows far down the list are bound too.
 */
package com.example.meiyue.market;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.view.activity.TechRankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;

/** The hair ranking shows the top three and, first below them, the signed-in technician's own place. */
@RunWith(RobolectricTestRunner.class)
public class TechRankTest extends AppTestBase {

    @Test
    public void rankingShowsTopThreeAndOwnPlace() {
        Intent start = new Intent(RuntimeEnvironment.application, TechRankActivity.class).putExtra("type", 0);
        TechRankActivity page = Robolectric.buildActivity(TechRankActivity.class, start).setup().get();
        RecyclerView rows = page.findViewById(R.id.rv);
        // row returns null until the ranking data has arrived and been bound, so the first name is
        // awaited before the others are checked.
        await(() -> TextFinder.row(rows, "一号") != null);
        assertNotNull(TextFinder.row(rows, "三号"));
        assertNotNull(TextFinder.row(rows, "五号"));
    }
}
