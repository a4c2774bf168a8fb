/*
 * The tests run the real screens under Robolectric and move the main looper forward by hand.
 * Network answers come from the local backend that AppTestBase starts, and await runs the looper
 * until a condition holds. One test follows the launch from GuideActivity to MainActivityV2 and
 * checks that the two tab buttons switch pages; the other drags the pager.
 */
package com.example.meiyue;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.view.activity.MainActivityV2;
import com.example.meiyue.view.activity.user.GuideActivity;
import com.example.meiyue.view.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: launcher -> main screen with its two tab buttons (a word each, each opening its page), the categories fetched from the backend. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherOpensMainScreenWithItsTabs() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The guide screen is expected to start the next screen within 1.6 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivityV2.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // Starting with the guide's Intent builds the main screen the way the launch would.
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        View noInternet = main.findViewById(R.id.ll_noInternet);
        // The no-internet panel is expected to hide once the backend has answered.
        await(() -> noInternet.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(3, pager.getAdapter().getCount());

        // Each button's title is the first child of its layout.
        TextView home = (TextView) ((ViewGroup) main.findViewById(R.id.ll1)).getChildAt(0);
        TextView mine = (TextView) ((ViewGroup) main.findViewById(R.id.ll4)).getChildAt(0);
        assertEquals("首页", home.getText().toString());
        assertEquals("我的", mine.getText().toString());
        // isShown and a positive width need the titles to be laid out and visible.
        assertTrue(home.isShown() && home.getWidth() > 0 && mine.isShown() && mine.getWidth() > 0);

        main.findViewById(R.id.ll4).performClick();
        assertEquals(2, pager.getCurrentItem());
        // instantiateItem returns the fragment already added for that position, so this checks
        // which page is showing.
        assertTrue(pager.getAdapter().instantiateItem(pager, 2) instanceof MineFragment);
        main.findViewById(R.id.ll1).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    /** The cart page (page 1) has no tab button: a swipe from the home page shows it and stays there. */
    @Test
    public void swipeFromHomeShowsTheCartPage() {
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        pager.beginFakeDrag();
        // Idling between the drag steps lets the pager process each one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // A negative distance drags towards the next page, here 60% of the pager's width.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        pager.endFakeDrag();
        // Gives the settle animation time to finish before the page is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, pager.getCurrentItem());
    }
}
