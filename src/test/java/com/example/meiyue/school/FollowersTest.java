/*
 * Drives the follower screen through Robolectric: the activity is built, the main looper is
 * advanced, and each test reads a fragment view held by the activity's fragment manager. The first
 * fragment's list is read through row(), which binds rows with the list's own adapter, and one
 * follower is deleted through a confirm dialog. The second fragment is checked for its empty view.
 * Both tests depend on the signed-in session the base class sets up before each test.
 */
package com.example.meiyue.school;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.view.activityKotlin.AttentionMeActivityKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Who follows my store (legacy PostModel calls against the stand-in); delete a follower after confirming. */
@RunWith(RobolectricTestRunner.class)
public class FollowersTest extends LegacySessionTestBase {

    @Test
    public void storeFollowersListedAndOneDeleted() {
        AttentionMeActivityKt page = Robolectric.buildActivity(AttentionMeActivityKt.class).setup().get();
        idle(1000);
        // Fragment 0 holds the store's follower list; the other test reads fragment 1.
        View store = page.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rv = store.findViewById(R.id.rv);
        // More than one item is required because position 0 is the store header and followers
        // start at position 1.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1);
        assertEquals(View.GONE, store.findViewById(R.id.data_null).getVisibility());
        View header = row(rv, 0);
        assertEquals("十四号美学馆", text(header, R.id.tv_store_name));
        assertEquals("粉丝数: 2", text(header, R.id.tv_fans_num));
        View child = row(rv, 1);
        assertEquals("小美", text(child, R.id.tv_child_name));

        child.findViewById(R.id.btnDelete).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        // The delete only goes ahead after the dialog's confirm button is pressed, so the test
        // waits for the success toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noTechFollowersShowsTheEmptyView() {
        AttentionMeActivityKt page = Robolectric.buildActivity(AttentionMeActivityKt.class).setup().get();
        idle(1000);
        View tech = page.getSupportFragmentManager().getFragments().get(1).getView();
        await(() -> tech.findViewById(R.id.data_null).getVisibility() == View.VISIBLE);
    }
}
