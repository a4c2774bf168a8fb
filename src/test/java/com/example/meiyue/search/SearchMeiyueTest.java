/*
 * Checks that the search box in type 2 starts the result screen with its tabs and share count, and
 * that the result screen itself refuses a blank query.
 */
package com.example.meiyue.search;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.MeiyueSearchResultActivity;
import com.example.meiyue.view.activity.PublicSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 美约 search (PublicSearchActivity type 2) -> MeiyueSearchResultActivity with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class SearchMeiyueTest extends ListLayoutTestBase {

    @Test
    public void searchShowsFourTabsAndNotesCount() {
        PublicSearchActivity box = Robolectric.buildActivity(PublicSearchActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        ((EditText) box.findViewById(R.id.edit_filter)).setText("约茶");
        box.findViewById(R.id.tv_search).performClick();
        Intent next = shadowOf(box).getNextStartedActivity();
        assertEquals(MeiyueSearchResultActivity.class.getName(), next.getComponent().getClassName());

        MeiyueSearchResultActivity result = Robolectric.buildActivity(MeiyueSearchResultActivity.class, next).setup().get();
        ViewPager pager = result.findViewById(R.id.view_pager);
        // Four pages, titled from 全部 at index 0 to 用户 at index 3.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        assertEquals("用户", pager.getAdapter().getPageTitle(3));
        // The main looper is moved ahead two seconds, so posts delayed up to that long run before
        // the share count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView count = result.findViewById(R.id.tv_share_num);
        // contentEquals is used because getText returns a CharSequence that need not be a String.
        await(() -> "2篇分享".contentEquals(count.getText()));

        ((EditText) result.findViewById(R.id.edit_filter)).setText("  ");
        // Input of only spaces is refused in the same way as empty input, with the same toast.
        result.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }
}
