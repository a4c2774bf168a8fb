package com.example.meiyue.j6;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.HairerShowActivity;
import com.example.meiyue.view.activity.HairerShowPostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J17: a stylist's hair diary, one row per photo of each post, and '+' opens the post screen for that stylist. */
@RunWith(RobolectricTestRunner.class)
public class HairDiaryTest extends J6TestBase {

    @Test
    public void diaryShowsEachPhotoAndOpensPosting() {
        HairerShowActivity diary = Robolectric.buildActivity(HairerShowActivity.class,
                new Intent().putExtra("id", 61).putExtra("userid", 61)).setup().get();
        RecyclerView rv = diary.findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder second = row(rv, 1);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("夏日清爽短发", ((TextView) second.itemView.findViewById(R.id.tv_name)).getText().toString());

        diary.findViewById(R.id.img_add).performClick();
        Intent post = shadowOf(diary).getNextStartedActivity();
        assertEquals(HairerShowPostActivity.class.getName(), post.getComponent().getClassName());
    }
}
