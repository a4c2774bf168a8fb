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
import com.example.meiyue.view.activity.ProductionCommentActivityV22;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A comment posted from a note's 评论 shows as a row of the note's comment list. */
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

    /** The comment record posted with this text, or null. */
    private static Map<String, Object> posted(String content) {
        return backend.records("comment").stream().filter(r -> content.equals(r.get("content"))).findFirst().orElse(null);
    }

    @Test
    public void aPlainCommentAfterAReplyGoesToTheCommentAgain() throws Exception {
        signIn("13800005301");
        ProductionCommentActivityV22 thread = Robolectric.buildActivity(ProductionCommentActivityV22.class,
                ProductionCommentActivityV22.getIntent(RuntimeEnvironment.application, 701, "发型师小美")).setup().get();
        RecyclerView list = thread.findViewById(R.id.list_view);
        View empty = thread.findViewById(R.id.data_null);
        await(() -> list.getAdapter().getItemCount() > 0 || empty.getVisibility() == View.VISIBLE);
        // the app's HTTP cache answers the same GET by URL for 3 s: the user types for longer than that
        Thread.sleep(3100);
        EditText box = thread.findViewById(R.id.et_comment);
        box.setText("同款求链接");
        thread.findViewById(R.id.btn_send).performClick();
        await(() -> UserSessionTestBase.boundRow(list, "同款求链接") != null);

        // a reply to that row, then a plain comment again
        UserSessionTestBase.boundRow(list, "同款求链接").performClick();
        box.setText("在哪家店");
        thread.findViewById(R.id.btn_send).performClick();
        await(() -> posted("在哪家店") != null);
        assertEquals(String.valueOf(posted("同款求链接").get("id")), String.valueOf(posted("在哪家店").get("beCommentedId")));
        await(() -> "输入评论".contentEquals(box.getHint()));
        box.setText("已收藏");
        thread.findViewById(R.id.btn_send).performClick();
        await(() -> posted("已收藏") != null);
        assertEquals("701", String.valueOf(posted("已收藏").get("beCommentedId")));
    }
}
