/*
 * The first test builds a course bean and starts VideoDetailActivity through its static starter
 * from a bare activity. It replays the captured intent to build the page, checks name, counts and
 * price, and checks that finishing returns the list position. The second test logs the app out,
 * plays a list video in a row player, feeds progress ticks by hand and expects exactly one
 * WelcomeActivity start.
 */
package com.example.meiyue.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.NewVideoListBean;
import com.example.meiyue.view.activity.VideoDetailActivity;
import com.example.meiyue.view.activity.WelcomeActivity;
import com.example.meiyue.view.video.MYSVideoListPlayerStandard;
import com.example.meiyue.widget.ItemVedioPlayer;

import java.time.Duration;

import cn.jzvd.JZVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A paid video's "了解详情" opens the course page with the list's course (VideoAdapter's extras). */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest extends AppTestBase {

    @Test
    public void courseShownAndPositionReturned() {
        NewVideoListBean.LstProductCourseBean course = new NewVideoListBean.LstProductCourseBean();
        course.setProductName("付费课");
        course.setPriceSpecial(19.9);
        course.setViewCount(5);
        course.setPurchasedCount(2);
        course.setProductBaseId(6791);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Position 3 is the value finish hands back under KEY_POSITION.
        VideoDetailActivity.startSelfActivity(list, course, 6791, 3);
        // The page is started for a result, so the intent is taken from
        // getNextStartedActivityForResult.
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        VideoDetailActivity page = Robolectric.buildActivity(VideoDetailActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("付费课", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        // The count line joins the view count 5 and the purchased count 2.
        assertEquals("5次观看  2人已购", ((TextView) page.findViewById(R.id.tv_count)).getText().toString());
        // Only the price prefix is checked, so text after 19.9 does not matter.
        assertTrue(((TextView) page.findViewById(R.id.tv_price)).getText().toString().startsWith("￥19.9"));
        page.finish();
        assertEquals(3, shadowOf(page).getResultIntent().getIntExtra(VideoDetailActivity.KEY_POSITION, -1));
    }

    @Test
    public void loggedOutRowVideoStopsAndOpensWelcomeOnce() {
        // A static app-wide login flag, set by this test.
        MyApplication.ISLOGIN = false;
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ItemVedioPlayer row = new ItemVedioPlayer(list);
        list.setContentView(row);
        MYSVideoListPlayerStandard player = row.videoplayer;
        player.setUp("http://127.0.0.1/course.mp4", JZVideoPlayer.SCREEN_WINDOW_LIST);
        player.startVideo();
        shadowOf(Looper.getMainLooper()).idle();
        // the library's progress timer ticks only while the video plays
        for (int tick = 1; tick <= 3 && player.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING; tick++) {
            // Calls the progress callback with percent tick, position tick×1000 ms and duration
            // 60000 ms; the loop stops at the first tick after the player leaves the playing
            // state.
            player.setProgressAndText(tick, tick * 1000, 60000);
        }
        assertEquals(WelcomeActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // A second started activity would mean more than one tick opened the welcome screen.
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
