/*
 * Drives the search box screen in its goods mode (type 1) under Robolectric and follows the intent
 * it starts into the goods result screen. Search history is kept through Hawk under the key
 * publichostory, so these tests read and write that same stored list. Each test assumes the key
 * holds only what it puts there. Type 3, the order search, is checked to hide the history chips
 * yet still append its query to that list.
 */
package com.example.meiyue.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.CommoditySearchActivity;
import com.example.meiyue.view.activity.OrderSearchActivity;
import com.example.meiyue.view.activity.PublicSearchActivity;
import com.example.meiyue.widget.TagLayout;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A store's goods search (PublicSearchActivity type 1) -> CommoditySearchActivity, with search history chips. */
@RunWith(RobolectricTestRunner.class)
public class SearchGoodsTest extends ListLayoutTestBase {

    /**
     * Builds and fully sets up the search box with the given type and a proxyUserId of 7.
     * Robolectric's setup runs create, start and resume, so hint and history chips are in place
     * when this returns.
     */
    private static PublicSearchActivity open(int type) {
        return Robolectric.buildActivity(PublicSearchActivity.class,
                new Intent().putExtra("type", type).putExtra("proxyUserId", 7)).setup().get();
    }

    @Test
    public void searchProxyGoodsOfAStore() {
        PublicSearchActivity box = open(1);
        ((EditText) box.findViewById(R.id.edit_filter)).setText("洗发");
        // A tap with text stores the query in history and starts the goods screen. Here the stored
        // list started empty, so the query is its first entry.
        box.findViewById(R.id.tv_search).performClick();
        assertEquals("洗发", ((List<?>) Hawk.get("publichostory")).get(0));
        Intent next = shadowOf(box).getNextStartedActivity();
        assertEquals(CommoditySearchActivity.class.getName(), next.getComponent().getClassName());

        // The intent the box started is reused as it is, so the goods screen gets exactly the
        // extras the box put on it.
        CommoditySearchActivity goods = Robolectric.buildActivity(CommoditySearchActivity.class, next).setup().get();
        RecyclerView list = goods.findViewById(R.id.recycleView);
        // Results load asynchronously, so the test waits until the adapter is attached and holds
        // exactly one row before reading it.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // With a match, the empty-data view stays hidden.
        assertEquals(View.GONE, goods.findViewById(R.id.data_null).getVisibility());
        assertEquals("约茶代理洗发露", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void historyChipsEmptyInputAndClearing() {
        PublicSearchActivity box = open(1);
        // No stored history, so the whole history block is gone, not just empty.
        assertEquals(View.GONE, box.findViewById(R.id.ll_history).getVisibility());
        // An empty query is refused with a toast and starts nothing, which is why the next started
        // intent is null.
        box.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(box).getNextStartedActivity());

        // Two stored entries give two chips in stored order, so the chip at index 1 is 染发.
        Hawk.put("publichostory", new java.util.ArrayList<>(java.util.Arrays.asList("洗发", "染发")));
        box = open(1);
        TagLayout tags = box.findViewById(R.id.tag_layout);
        assertEquals(2, tags.getChildCount());
        assertEquals("染发", ((TextView) tags.getChildAt(1)).getText().toString());
        lay(tags);
        tags.getChildAt(1).performClick();   // a chip searches again without a new history entry
        Intent next = shadowOf(box).getNextStartedActivity();
        assertEquals("染发", next.getStringExtra(CommoditySearchActivity.KEY_SEARCH_CONTENT));
        assertEquals(2, ((List<?>) Hawk.get("publichostory")).size());
        // The delete icon hides the history block and removes the key entirely, so Hawk.get
        // returns null rather than an empty list.
        box.findViewById(R.id.img_delete).performClick();
        assertEquals(View.GONE, box.findViewById(R.id.ll_history).getVisibility());
        assertNull(Hawk.get("publichostory"));

        // the goods screen refuses an empty search as well
        CommoditySearchActivity goods = Robolectric.buildActivity(CommoditySearchActivity.class,
                new Intent().putExtra(CommoditySearchActivity.KEY_SEARCH_TYPE, 0)).setup().get();
        // Opened with search type 0 and no search content extra, the goods screen shows the same
        // toast and never attaches an adapter.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) goods.findViewById(R.id.recycleView)).getAdapter());
    }

    @Test
    public void orderSearchKeepsTheStoredHistory() {
        // History is stored before the box opens; the order mode must neither show it nor drop it.
        Hawk.put("publichostory", new java.util.ArrayList<>(Arrays.asList("洗发", "染发")));
        PublicSearchActivity box = open(3);   // the order search box of my orders
        // Type 3 hides the history block even though two entries are stored.
        assertEquals(View.GONE, box.findViewById(R.id.ll_history).getVisibility());
        ((EditText) box.findViewById(R.id.edit_filter)).setText("MY1");
        box.findViewById(R.id.tv_search).performClick();
        assertEquals(OrderSearchActivity.class.getName(), shadowOf(box).getNextStartedActivity().getComponent().getClassName());
        // The order query is appended after the two stored entries, keeping their order, for three
        // in all.
        assertEquals(Arrays.asList("洗发", "染发", "MY1"), Hawk.get("publichostory"));
    }
}
