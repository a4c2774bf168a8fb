/*
 * Robolectric tests of the message centre, reached from the shopping cart's message icon, and of a
 * note opened from it. next removes the last started intent, checks its target class and builds
 * that activity; openMessages uses it after tapping the cart's icon. The signed-in test goes from
 * a comment message to its note. It waits for a like count of 3, likes and waits for 4, then
 * follows the author. The signed-out test checks the login panel, then opens a note directly and
 * checks that liking it starts login.
 */
package com.example.meiyue.notes;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.view.activity.BrandDetailActivity;
import com.example.meiyue.view.activity.MyAttentionMessageActivity;
import com.example.meiyue.view.activity.MyMessageActivity;
import com.example.meiyue.view.activity.ShoppingCarActivity;
import com.example.meiyue.view.activity.user.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Message centre (from the cart's message icon) and reading a note opened from a comment on it. */
@RunWith(RobolectricTestRunner.class)
public class MessagesAndNotesTest extends UserSessionTestBase {

    /**
     * This fails if the last started screen is of another class, so each step of a test checks
     * where the previous tap led.
     */
    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * A new cart screen is built on each call, so the messages screen is created under the login
     * state the test has just set.
     */
    private static MyMessageActivity openMessages() {
        ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        cart.findViewById(R.id.img_message).performClick();
        return next(cart, MyMessageActivity.class);
    }

    @Test
    public void commentOnMyNoteOpensTheNoteWhichCanBeLikedAndItsAuthorFollowed() {
        login("13800000001");
        MyMessageActivity messages = openMessages();
        assertEquals(View.VISIBLE, messages.findViewById(R.id.smart_refresh).getVisibility());
        messages.findViewById(R.id.ll_attention).performClick();
        MyAttentionMessageActivity mine = next(messages, MyAttentionMessageActivity.class);
        View root = mine.getWindow().getDecorView();
        // The comment tab is chosen first; its list is loaded after the tap, so the comment text
        // is awaited.
        mine.findViewById(R.id.ll_comment).performClick();
        await(() -> findText(root, "这个发型真好看") != null);
        rowWith(root, "这个发型真好看").findViewById(R.id.ll_detail).performClick();

        BrandDetailActivity note = next(mine, BrandDetailActivity.class);
        View noteRoot = note.getWindow().getDecorView();
        // The note loads asynchronously. Seeing "赞·3" shows its counters are filled before the
        // author and collect count are read.
        await(() -> findText(noteRoot, "赞·3") != null);
        assertNotNull(findText(noteRoot, "发型师小美"));
        assertEquals("收藏·2", ((TextView) note.findViewById(R.id.tv_collect_tip)).getText().toString());
        note.findViewById(R.id.ll_like).performClick();
        // The like request must raise the count from 3 to 4; the label updates only after the
        // answer.
        await(() -> findText(noteRoot, "赞·4") != null);
        note.findViewById(R.id.tv_add_interest).performClick();
        await(() -> "已关注".contentEquals(((TextView) note.findViewById(R.id.tv_add_interest)).getText()));
    }

    @Test
    public void signedOutUserIsSentToLoginFromMessagesAndFromLikingANote() {
        MyApplication.ISLOGIN = false;
        MyMessageActivity messages = openMessages();
        assertEquals(View.VISIBLE, messages.findViewById(R.id.ll_login).getVisibility());
        assertEquals(View.GONE, messages.findViewById(R.id.smart_refresh).getVisibility());
        messages.findViewById(R.id.tv_login).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());

        // The note is opened with an explicit intent and id 501, because the messages screen here
        // shows only the login panel.
        Intent open = new Intent(messages, BrandDetailActivity.class).putExtra("id", 501);
        BrandDetailActivity note = Robolectric.buildActivity(BrandDetailActivity.class, open).setup().get();
        // The wait lets the note load, so the like tap reaches a loaded note.
        await(() -> findText(note.getWindow().getDecorView(), "赞·3") != null);
        note.findViewById(R.id.ll_like).performClick();
        // A like while signed out starts the login screen instead of changing the count.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(note).getNextStartedActivity().getComponent().getClassName());
    }
}
