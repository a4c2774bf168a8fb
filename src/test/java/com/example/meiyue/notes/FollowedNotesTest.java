/*
 * Robolectric tests of the feed screen that lists notes from followed users, run once signed in
 * and once signed out. The signed-in test waits for one note row to load and reads its author and
 * like count. It taps like, then collect, and waits for each counter to go up by one. It then taps
 * the row and checks which screen started and the note id it was given. The signed-out test clears
 * the login flag before building the screen, so the not-logged-in panel shows, and both of its
 * buttons lead to login.
 */
package com.example.meiyue.notes;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.view.activity.BrandDetailActivity;
import com.example.meiyue.view.activity.FocusActivity;
import com.example.meiyue.view.activity.user.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Notes feed of followed users (FocusActivity hosting ConcernFragment; declared for the host, nothing in the app starts it). */
@RunWith(RobolectricTestRunner.class)
public class FollowedNotesTest extends UserSessionTestBase {

    @Test
    public void feedShowsAFollowedAuthorsNoteWhichCanBeLikedCollectedAndOpened() {
        login("13800000001");
        FocusActivity feed = Robolectric.buildActivity(FocusActivity.class).setup().get();
        View root = feed.getWindow().getDecorView();
        // The feed loads asynchronously, so the row is looked up only after its title text is
        // found. rowWith returns the row that holds that text, so the row's own child views can be
        // read by id.
        await(() -> findText(root, "关注的人的新笔记") != null);
        View row = rowWith(root, "关注的人的新笔记");
        assertEquals("发型师小美", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        TextView likes = row.findViewById(R.id.tv_zan);
        TextView collects = row.findViewById(R.id.tv_collect_tip);
        assertEquals("2", likes.getText().toString());
        row.findViewById(R.id.ll_like).performClick();
        // The count should go from 2 to 3. It is awaited rather than asserted because the new
        // value is shown only after the like request answers.
        await(() -> "3".contentEquals(likes.getText()));
        row.findViewById(R.id.ll_collect).performClick();
        await(() -> "1".contentEquals(collects.getText()));
        row.findViewById(R.id.ll_item).performClick();
        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(BrandDetailActivity.class.getName(), next.getComponent().getClassName());
        // A default of -1 makes the assertion fail if the id extra is missing, rather than match
        // by chance.
        assertEquals(5801, next.getIntExtra("id", -1));
    }

    @Test
    public void signedOutFeedAsksToLogIn() {
        // The flag is set before the activity is built, so the screen is already signed out while
        // it is created, which the next assertion relies on.
        MyApplication.ISLOGIN = false;
        FocusActivity feed = Robolectric.buildActivity(FocusActivity.class).setup().get();
        assertEquals(View.VISIBLE, feed.findViewById(R.id.ll_nologin).getVisibility());
        feed.findViewById(R.id.floatingActionButton).performClick();
        // getNextStartedActivity removes each intent it returns, so the second check sees only the
        // intent started by the second tap.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
        feed.findViewById(R.id.tv_login).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
    }
}
