/*
 * Types a keyword into the search box page, taps search, and builds the result activity from the
 * Intent that the tap started. After running the main looper for two simulated seconds, it taps
 * the second child of the tab strip and checks that the pager moved to page 1. It then reads the
 * goods list of that page's fragment.
 */
package com.example.meiyue.search;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.MeiyueSearchResultActivity;
import com.example.meiyue.view.activity.PublicSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 美约 search result's 商品 tab lists the goods found for the keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchGoodsTabTest extends ListLayoutTestBase {

    @Test
    public void goodsTabListsGoods() {
        PublicSearchActivity box = Robolectric.buildActivity(PublicSearchActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        ((EditText) box.findViewById(R.id.edit_filter)).setText("约茶");
        box.findViewById(R.id.tv_search).performClick();
        MeiyueSearchResultActivity result = Robolectric.buildActivity(MeiyueSearchResultActivity.class,
                shadowOf(box).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The tab strip is the first child of the tab layout, and its children are the tab views
        // in order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) result.findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(1).performClick();   // 商品
        ViewPager pager = result.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        // instantiateItem is asked for page 1 to reach that page's fragment and its view.
        View goodsTab = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        RecyclerView list = goodsTab.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 2);   // the (hidden) header, then the goods
        // Position 1 is the first goods row, because position 0 is the hidden header.
        View row = row(list, 1);
        assertEquals("约茶代理洗发露", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The price is shown with a ￥ sign and two decimals, for example ￥59.00.
        assertEquals("￥59.00", ((TextView) row.findViewById(R.id.tv_real_price)).getText().toString());
    }
}
