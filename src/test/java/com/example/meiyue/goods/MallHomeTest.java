/*
 * Hosts the shop fragment in a bare activity and walks the mall home through its own views: the
 * tab titles, the first tab's banner, its hot groups and its category list. It then follows a
 * category into the styles screen and checks that screen's list. A second test calls the banner
 * web screen's WebView callbacks directly, to check which page title is kept and which links open
 * the native product page. Views that fill asynchronously are only read after a wait on a
 * condition. Each started activity is taken from Robolectric's recorded intents and replayed into
 * a new activity when the flow goes on.
 */
package com.example.meiyue.goods;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.store.ScreenTextTestBase;
import com.example.meiyue.view.activity.BannerWebViewActivity;
import com.example.meiyue.view.activity.HotStyleActivity;
import com.example.meiyue.view.activity.ShopProductDetailActivity;
import com.example.meiyue.view.fragment.FirstPageFragment;
import com.example.meiyue.view.fragment.OnLineClothesFragment;
import com.example.meiyue.view.fragment.OnLineShopFragment;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall home (hosted by nothing in the app, so the test hosts it): banner, categories, hot groups, hot styles. */
@RunWith(RobolectricTestRunner.class)
public class MallHomeTest extends ScreenTextTestBase {

    /**
     * Lays the list out first so its children exist, then returns the child index of the first row
     * whose texts contain the given string, or -1 if none does; the index counts only laid-out
     * rows, not adapter positions.
     */
    private static int row(RecyclerView rv, String text) {
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) return i;
        return -1;
    }

    @Test
    public void mallHomeShowsBannerCategoriesHotGroupsAndHotStyles() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OnLineShopFragment shop = new OnLineShopFragment();
        // commitNow attaches the fragment synchronously, so getView on the next line is already
        // non-null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        ViewPager tabs = shop.getView().findViewById(R.id.view_pager);
        await(() -> tabs.getAdapter() != null);
        assertEquals("热门", tabs.getAdapter().getPageTitle(0));
        int clothes = -1;
        // The clothing tab is found by title rather than by position; if no title matches, clothes
        // stays -1.
        for (int i = 0; i < tabs.getAdapter().getCount(); i++) if ("潮流女装".equals(tabs.getAdapter().getPageTitle(i))) clothes = i;
        assertTrue(((FragmentStatePagerAdapter) tabs.getAdapter()).getItem(clothes) instanceof OnLineClothesFragment);

        // instantiateItem followed by finishUpdate commits the page fragment's transaction, so the
        // first page has a view without the pager itself being laid out.
        Fragment first = (Fragment) tabs.getAdapter().instantiateItem(tabs, 0);
        assertTrue(first instanceof FirstPageFragment);
        tabs.getAdapter().finishUpdate(tabs);
        ViewGroup banner = first.getView().findViewById(R.id.v_banner);
        // Waits for both the banner's inner pager and its first page, because the click below
        // reaches child 0 of child 0.
        await(() -> banner.getChildCount() > 0 && ((ViewPager) banner.getChildAt(0)).getChildCount() > 0);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();   // banner of a product: its page
        Intent product = shadowOf(host).getNextStartedActivity();
        assertEquals(ShopProductDetailActivity.class.getName(), product.getComponent().getClassName());
        // The product id from the banner's data reaches the detail screen as the int extra "id".
        assertEquals(801, product.getIntExtra("id", 0));

        RecyclerView hot = first.getView().findViewById(R.id.hot_recyclerview);
        await(() -> hot.getAdapter().getItemCount() > 0);
        // The hot group row is found by its text, and its nested list is then checked for the
        // good's name and price.
        RecyclerView group = hot.getChildAt(row(hot, "夏日连衣裙")).findViewById(R.id.item_recyclerview);
        assertTrue(texts(group).contains("夏日连衣裙|¥199.0"));

        RecyclerView types = first.getView().findViewById(R.id.type_recyclerview);
        await(() -> types.getAdapter().getItemCount() > 0);
        // t is the category's row index here, and it is compared below with the styles pager's
        // current item, so both lists must keep the same order.
        int t = row(types, "潮流女装");
        types.getChildAt(t).findViewById(R.id.layout_item).performClick();
        Intent styles = shadowOf(host).getNextStartedActivity();
        assertEquals(HotStyleActivity.class.getName(), styles.getComponent().getClassName());
        // Replaying the captured intent into a fresh activity lets its extras choose the starting
        // tab.
        HotStyleActivity h = Robolectric.buildActivity(HotStyleActivity.class, styles).setup().get();
        ViewPager pages = h.findViewById(R.id.view_pager);
        assertEquals(t, pages.getCurrentItem());
        assertEquals("潮流女装", pages.getAdapter().getPageTitle(t));
        Fragment style = (Fragment) pages.getAdapter().instantiateItem(pages, t);
        pages.getAdapter().finishUpdate(pages);
        RecyclerView list = style.getView().findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(texts(list).contains("夏日连衣裙"));
    }

    /** A banner web page loads its address, takes the page's own title (not a URL) and opens product links natively. */
    @Test
    public void bannerWebPageTitleAndProductLinks() {
        // The title extra is only a starting label; the page's own title should replace it once it
        // arrives.
        BannerWebViewActivity w = Robolectric.buildActivity(BannerWebViewActivity.class, new Intent()
                .putExtra("url", "http://127.0.0.1/h5/summer").putExtra("type", 0).putExtra("title", "活动详情")).setup().get();
        WebView web = w.findViewById(R.id.wev_active);
        assertEquals("http://127.0.0.1/h5/summer", web.getUrl());
        TextView title = w.findViewById(R.id.tvTitle);
        // The real title comes first and a URL-like title second; the assert below shows that the
        // URL-like one is ignored and the earlier title stays.
        web.getWebChromeClient().onReceivedTitle(web, "夏日特惠");
        web.getWebChromeClient().onReceivedTitle(web, "http://127.0.0.1/h5/summer");
        assertEquals("夏日特惠", title.getText().toString());

        // A mallDetails link with a numeric id is intercepted and opens the product screen with
        // that id.
        web.getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/h5/mallDetails/801/false");
        Intent product = shadowOf(w).getNextStartedActivity();
        assertEquals(ShopProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(801, product.getIntExtra("id", 0));
        // A non-numeric id and an ordinary link start nothing; the ordinary link loads in the
        // WebView itself, so getUrl follows it.
        web.getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/h5/mallDetails/abc/false");
        web.getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/h5/next");
        assertEquals(null, shadowOf(w).getNextStartedActivity());
        assertEquals("http://127.0.0.1/h5/next", web.getUrl());
    }
}
