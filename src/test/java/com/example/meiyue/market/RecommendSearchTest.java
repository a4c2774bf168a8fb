/*
 * Walks from the recommendation browse page to the search page by replaying the intent its search
 * bar starts. It submits a query, taps the matching result and builds the detail page from the
 * intent that tap started for a result. The detail page's name and seller must then match the
 * searched service. Robolectric does not launch started activities by itself, so each screen is
 * built from the previous screen's intent.
 */
package com.example.meiyue.market;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.SearchView;
import android.widget.TextView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.view.activity.RecommendBrowseActivity;
import com.example.meiyue.view.activity.SearchTechRecommendActivity;
import com.example.meiyue.view.activity.TechRecommendActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** From the recommendations page the user searches a service and opens its recommendation page. */
@RunWith(RobolectricTestRunner.class)
public class RecommendSearchTest extends AppTestBase {

    @Test
    public void searchFindsServiceAndOpensIt() {
        RecommendBrowseActivity browse = Robolectric.buildActivity(RecommendBrowseActivity.class).setup().get();
        browse.findViewById(R.id.search_container).performClick();
        Intent next = shadowOf(browse).getNextStartedActivity();
        SearchTechRecommendActivity search = Robolectric.buildActivity(SearchTechRecommendActivity.class, next).setup().get();
        ((SearchView) search.findViewById(R.id.sv)).setQuery("数码烫", true);
        RecyclerView rows = search.findViewById(R.id.recycle_list);
        await(() -> TextFinder.row(rows, "数码烫") != null);
        TextFinder.row(rows, "数码烫").performClick();

        TechRecommendActivity page = Robolectric.buildActivity(TechRecommendActivity.class,
                shadowOf(search).getNextStartedActivityForResult().intent).setup().get();
        // Three seconds of looper time let delayed work in the detail page run before its fields
        // are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView name = page.findViewById(R.id.goods_name);
        await(() -> "数码烫".equals(name.getText().toString()));
        assertEquals("王发型师", ((TextView) page.findViewById(R.id.seller_name)).getText().toString());
    }
}
