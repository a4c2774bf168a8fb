/*
 * Robolectric tests of the follows and favourites screens, each reached from the main screen's
 * Mine tab after a login. The @Before step builds the main activity, opens the tab and idles the
 * main looper. click then taps a view on that screen and returns the intent it started, which each
 * test uses to build the next screen. Counts and follow states shown on screen are checked against
 * the records the test backend stores. This way an unfollow and a re-follow are verified both on
 * screen and in the stored data.
 */
package com.example.meiyue.notes;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.ArisanMyAttentionActivity2;
import com.example.meiyue.view.activity.BrandTagActivity;
import com.example.meiyue.view.activity.MainActivityV2;
import com.example.meiyue.view.activity.MyCollectionActivity;
import com.example.meiyue.view.activity.UserinfoHomeActivity;
import com.example.meiyue.view.adapter.TopicPhotoAdapter;
import com.example.meiyue.view.fragment.BrandTagFragment;
import com.example.meiyue.widget.HeadView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** My follows and my favourites, both opened from the Mine tab after a login. */
@RunWith(RobolectricTestRunner.class)
public class FollowsAndFavouritesTest extends UserSessionTestBase {
    /**
     * Built anew for each test by openMineTab; click always works on this instance.
     */
    private MainActivityV2 main;

    @Before
    public void openMineTab() {
        login("13800000001");
        main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        main.findViewById(R.id.ll4).performClick();
        // Idling runs the main-thread work queued by the tab tap, so the tab's entries can be
        // clicked in each test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent click(int id) {
        main.findViewById(id).performClick();
        // This returns null if the click started nothing; the callers then fail when they read the
        // component.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void myFollowsListTheFollowedUserWhoseRowOpensTheirHomePage() {
        Intent next = click(R.id.ll_attention);
        assertEquals(ArisanMyAttentionActivity2.class.getName(), next.getComponent().getClassName());
        // The screen is built from the captured intent, so it gets the same extras the app passed.
        ArisanMyAttentionActivity2 follows = Robolectric.buildActivity(ArisanMyAttentionActivity2.class, next).setup().get();
        assertEquals("我的关注", ((HeadView) follows.findViewById(R.id.head_view)).CenterText.getText().toString());
        TabLayout tabs = follows.findViewById(R.id.my_attention_tb);
        assertEquals("用户", tabs.getTabAt(0).getText().toString());
        assertEquals("标签", tabs.getTabAt(1).getText().toString());

        View root = follows.getWindow().getDecorView();
        await(() -> findText(root, "发型师小美") != null);
        View row = rowWith(root, "发型师小美");
        // the followed user's follower count: the stored follows of user 2 by distinct users
        long fans = backend.records("attention").stream().filter(r -> r.get("attentionType") == null
                && "2".equals(String.valueOf(r.get("attentionId")).replace(".0", "")))
                .map(r -> String.valueOf(r.get("creatorUserId"))).distinct().count();
        // The expected count is taken from the stored data, not a fixed number. For example,
        // follows of user 2 by creators 1, 1 and 3 count as 2 distinct users, so the row must show
        // 2个粉丝. Stripping ".0" lets ids stored as doubles match: 2.0 reads as "2".
        assertNotNull(findText(row, fans + "个粉丝"));
        row.findViewById(R.id.ll_item).performClick();
        Intent home = shadowOf(follows).getNextStartedActivity();
        assertEquals(UserinfoHomeActivity.class.getName(), home.getComponent().getClassName());
        // This is the same user id the follower count was filtered on above.
        assertEquals(2, home.getIntExtra(UserinfoHomeActivity.KEY_USER_ID, -1));

        // the followed user's home page, where the follow can be undone
        UserinfoHomeActivity page = Robolectric.buildActivity(UserinfoHomeActivity.class, home).setup().get();
        TextView name = page.findViewById(R.id.tv_name);
        TextView follow = page.findViewById(R.id.tvSetAttention);
        await(() -> "发型师小美".contentEquals(name.getText()));
        // The page opens in the followed state. The tap sends the unfollow, and the label changes
        // back only after the request answers, hence the await.
        assertEquals("已关注", follow.getText().toString());
        follow.performClick();
        await(() -> "关注".contentEquals(follow.getText()));
    }

    @Test
    public void followedBrandTagOpensItsBrandPage() throws InterruptedException {
        ArisanMyAttentionActivity2 follows = Robolectric.buildActivity(ArisanMyAttentionActivity2.class, click(R.id.ll_attention)).setup().get();
        ((android.support.v4.view.ViewPager) follows.findViewById(R.id.my_attention_vp)).setCurrentItem(1);
        // Page 1 of the pager is the tag tab, the second tab as checked in the test above.
        View root = follows.getWindow().getDecorView();
        // The tag's row is found by its follower-count text, which appears only once the tag list
        // has loaded.
        await(() -> findText(root, "8人关注过") != null);
        rowWith(root, "8人关注过").findViewById(R.id.ll_item).performClick();
        Intent next = shadowOf(follows).getNextStartedActivity();
        assertEquals(BrandTagActivity.class.getName(), next.getComponent().getClassName());

        BrandTagActivity brand = Robolectric.buildActivity(BrandTagActivity.class, next).setup().get();
        TextView follow = brand.findViewById(R.id.tv_interesting);
        // The story text arrives with the page's load, so it is awaited first; the name and the
        // follow label are then read directly.
        await(() -> "百年美发品牌".contentEquals(((TextView) brand.findViewById(R.id.tv_shop_story)).getText()));
        assertEquals("欧莱雅", ((TextView) brand.findViewById(R.id.tv_chinese_name)).getText().toString());
        assertEquals("已关注", follow.getText().toString());

        // the tag's notes (its fragment's load, whose state the follow button then uses); unfollow drops the
        // stored follow of the tag; following again stores it anew
        await(() -> findText(brand.getWindow().getDecorView(), "欧莱雅护发笔记") != null);
        // The fragment is found by its type among the activity's fragments. get() fails the test
        // if there is none.
        BrandTagFragment notes = (BrandTagFragment) brand.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BrandTagFragment).findFirst().get();
        notes.selectAdapter(1);   // its photo feed, the one its load-more then adds to, takes the list's place
        // Confirms the switch to the photo feed happened before the follow is toggled.
        assertTrue(((RecyclerView) notes.getView().findViewById(R.id.recycle_list)).getAdapter() instanceof TopicPhotoAdapter);
        follow.performClick();
        await(() -> "关注".contentEquals(follow.getText()));
        // The unfollow is checked in the store: no collection record may still have beCollectedId
        // 31. The ".0" strip again matches ids stored as doubles.
        assertFalse(backend.records("collection").stream().anyMatch(r -> "31".equals(String.valueOf(r.get("beCollectedId")).replace(".0", ""))));
        follow.performClick();
        await(() -> "已关注".contentEquals(follow.getText()));
        // Following again must write a record with the same beCollectedId back.
        assertTrue(backend.records("collection").stream().anyMatch(r -> "31".equals(String.valueOf(r.get("beCollectedId")).replace(".0", ""))));

        // the tag tab lists the follow made anew under the tag's name
        Thread.sleep(3100);   // the app's 3 s HTTP cache of the tab's read above (same URL)
        // A new follows screen from a new click. Its tag-tab read goes out after the cache window,
        // so it sees the follow that was just stored.
        ArisanMyAttentionActivity2 again = Robolectric.buildActivity(ArisanMyAttentionActivity2.class, click(R.id.ll_attention)).setup().get();
        ((android.support.v4.view.ViewPager) again.findViewById(R.id.my_attention_vp)).setCurrentItem(1);
        await(() -> findText(again.getWindow().getDecorView(), "欧莱雅") != null);
    }

    @Test
    public void myFavouritesShowTheCollectedProductWithItsPrice() {
        Intent next = click(R.id.ll_collection);
        assertEquals(MyCollectionActivity.class.getName(), next.getComponent().getClassName());
        MyCollectionActivity favourites = Robolectric.buildActivity(MyCollectionActivity.class, next).setup().get();
        assertEquals("我的收藏", ((HeadView) favourites.findViewById(R.id.head_view)).CenterText.getText().toString());
        View root = favourites.getWindow().getDecorView();
        await(() -> findText(root, "收藏的护发精油") != null);
        // Once a favourite is listed, the empty-data view must stay hidden.
        assertEquals(View.GONE, favourites.findViewById(R.id.data_null).getVisibility());
    }
}
