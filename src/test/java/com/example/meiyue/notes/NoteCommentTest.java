package com.example.meiyue.notes;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.view.activity.BrandDetailActivity;
import com.example.meiyue.view.activity.PostCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J53: a comment posted from a note's 评论 shows as a row of the note's comment list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class NoteCommentTest extends AppTestBase {

    /** Whether a shown TextView with this text, of a size above zero, lies under root. */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.isShown() && root.getWidth() > 0 && root.getHeight() > 0;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void postedCommentShowsInTheNotesCommentList() throws Exception {
        signIn("13800005301");
        BrandDetailActivity note = Robolectric.buildActivity(BrandDetailActivity.class,
                new Intent().putExtra("id", 5801)).setup().get();
        note.findViewById(R.id.ll_comment).performClick();
        Intent next = shadowOf(note).getNextStartedActivity();
        assertEquals(PostCommentActivity.class.getName(), next.getComponent().getClassName());

        PostCommentActivity comments = Robolectric.buildActivity(PostCommentActivity.class, next).setup().get();
        RecyclerView list = comments.findViewById(R.id.list_view);
        View empty = comments.findViewById(R.id.data_null);
        await(() -> list.getAdapter().getItemCount() > 0 || empty.getVisibility() == View.VISIBLE);
        // the app's HTTP cache answers the same GET by URL for 3 s: the user types for longer than that
        Thread.sleep(3100);
        ((EditText) comments.findViewById(R.id.et_comment)).setText("发色很自然");
        comments.findViewById(R.id.btn_send).performClick();
        // the new comment is the list's last row: scroll to it, as the user would
        await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return shows(list, "发色很自然");
        });
    }
}
