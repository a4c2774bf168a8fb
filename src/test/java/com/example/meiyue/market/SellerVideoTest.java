/*
 * Follows video and goods links between seller screens, building each next activity from the
 * intent the previous one started and checking its class. On the seller page, the more link leads
 * to the video list, and a row there leads to the video's product page. The goods list, started
 * with a seller id, leads to the video pager, whose first fragment must show the store. A direct
 * call to VideoPageListActivity.start with a service list must launch the technician pager. One
 * test edits a commodity's discount in the backend records and restores it afterwards.
 */
package com.example.meiyue.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.view.activity.OriginalityVideoActivity;
import com.example.meiyue.view.activity.OriginalityVideoMoreActivity;
import com.example.meiyue.view.activity.SalespersonCheckMoreActivity;
import com.example.meiyue.view.activity.SellerDetailFragmentContainerActivity;
import com.example.meiyue.view.activity.TechVideoPageListActivity;
import com.example.meiyue.view.activity.VideoPageListActivity;
import com.example.meiyue.widget.DetailsSelectItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The seller page's "more" videos link lists the seller's videos; a video opens its product page. */
@RunWith(RobolectricTestRunner.class)
public class SellerVideoTest extends AppTestBase {

    @Test
    public void videosOpenedFromSellerPage() {
        Intent start = new Intent(RuntimeEnvironment.application, SellerDetailFragmentContainerActivity.class).putExtra("id", 8);
        SellerDetailFragmentContainerActivity page = Robolectric.buildActivity(SellerDetailFragmentContainerActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView name = page.findViewById(R.id.seller_name1);
        await(() -> "李导购".equals(name.getText().toString()));
        ((DetailsSelectItem) page.findViewById(R.id.originalty_video_title)).more_title.performClick();
        Intent more = shadowOf(page).getNextStartedActivity();
        assertEquals(OriginalityVideoMoreActivity.class.getName(), more.getComponent().getClassName());
        OriginalityVideoMoreActivity list = Robolectric.buildActivity(OriginalityVideoMoreActivity.class, more).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycle_list);
        // The whole row takes the click, not a child view, and that opens the video.
        TextFinder.row(rows, "视频外套").performClick();
        Intent video = shadowOf(list).getNextStartedActivity();
        assertEquals(OriginalityVideoActivity.class.getName(), video.getComponent().getClassName());
        OriginalityVideoActivity player = Robolectric.buildActivity(OriginalityVideoActivity.class, video).setup().get();
        // One second of main-looper time lets the player's posted work run before goods_name is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("视频外套", ((TextView) player.findViewById(R.id.goods_name)).getText().toString());
    }

    @Test
    public void allGoodsPageOpensVideoPager() {
        Intent start = new Intent(RuntimeEnvironment.application, SalespersonCheckMoreActivity.class)
                .putExtra("type", 5).putExtra("mID", 1).putExtra("sellerID", 8).putExtra("isMySelf", false);
        SalespersonCheckMoreActivity more = Robolectric.buildActivity(SalespersonCheckMoreActivity.class, start).setup().get();
        RecyclerView rows = more.findViewById(R.id.recycle_list);
        // The rows arrive asynchronously, so the test waits for the row before clicking it.
        await(() -> TextFinder.row(rows, "翻页外套") != null);
        TextFinder.row(rows, "翻页外套").performClick();
        Intent pager = shadowOf(more).getNextStartedActivity();
        assertEquals(VideoPageListActivity.class.getName(), pager.getComponent().getClassName());
        VideoPageListActivity page = Robolectric.buildActivity(VideoPageListActivity.class, pager).setup().get();
        // The pager's first fragment is the page shown first, and its view is waited on until the
        // store name appears in it.
        View shown = page.getSupportFragmentManager().getFragments().get(0).getView();
        await(() -> TextFinder.shows(shown, "美约服饰店"));
    }

    @Test
    public void serviceListOpensTheServicePager() {
        GetServiceListBean.ResultBean dye = new GetServiceListBean.ResultBean();
        dye.setService("挑染");
        ArrayList<GetServiceListBean.ResultBean> services = new ArrayList<>();
        services.add(dye);
        // A bare Activity serves only as the context whose started intents its shadow records.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPageListActivity.start(list, services, 0, 1, 0, "0", true, null, 7);
        // start launches for a result, so the intent comes from the for-result queue. The class
        // checked next shows that a service list goes to TechVideoPageListActivity, not to
        // VideoPageListActivity itself.
        Intent pager = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(TechVideoPageListActivity.class.getName(), pager.getComponent().getClassName());
    }

    @Test
    public void goodsWithoutDiscountShowNoPromoTag() {
        Map<String, Object> coat = null;
        // Keeps the last record whose commodityName matches, so the test needs the records to hold
        // that commodity.
        for (Map<String, Object> r : backend.records("commodity")) if ("翻页外套".equals(r.get("commodityName"))) coat = r;
        // The old value is kept so the finally block can put it back for later readers of the same
        // records.
        Object discount = coat.get("discountPrice");
        // A zero discount price is the case under test: the row must then show the plain price and
        // no promo tag.
        coat.put("discountPrice", 0);
        try {
            Intent start = new Intent(RuntimeEnvironment.application, SalespersonCheckMoreActivity.class)
                    .putExtra("type", 5).putExtra("mID", 1).putExtra("sellerID", 8).putExtra("isMySelf", false);
            SalespersonCheckMoreActivity more = Robolectric.buildActivity(SalespersonCheckMoreActivity.class, start).setup().get();
            RecyclerView rows = more.findViewById(R.id.recycle_list);
            await(() -> TextFinder.row(rows, "翻页外套") != null);
            View row = TextFinder.row(rows, "翻页外套");
            assertNotNull(TextFinder.find(row, "￥299"));
            // GONE means the promo tag takes no space at all, not just that it is invisible.
            assertEquals(View.GONE, row.findViewById(R.id.type_logo).getVisibility());
        } finally {
            // Runs even when an assertion fails, so the edited record never outlives this test.
            coat.put("discountPrice", discount);
        }
    }
}
