/*
 * Exercises the recruitment list and its detail screen, plus the popular-article fragment, using
 * the session set up by the base class. The first test starts the list activity in stages so the
 * filter button can be tapped before the page is visible. It then makes the page visible so the
 * list loads, taps a row, and builds the detail from the captured Intent. A second detail instance
 * is destroyed after its request is under way, to check that the late answer changes no view and
 * shows no toast. The second test hosts the fragment in a bare FragmentActivity.
 */
package com.example.meiyue.school;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.OkHttpUtil;
import com.example.meiyue.view.activity.RecruitDetailActivity;
import com.example.meiyue.view.activity.StoreFragSelectActivity;
import com.example.meiyue.view.fragment.PopularFragment;
import com.example.meiyue.widget.PopularItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The recruitment list (Retrofit NetBean), its filter rule, and a recruitment's detail (legacy GetModel GET) against the stand-in;
 * the popular-article list. */
@RunWith(RobolectricTestRunner.class)
public class RecruitTest extends LegacySessionTestBase {

    @Test
    public void recruitListOpensItsDetail() throws InterruptedException {
        // visible() is held back until further down, so the page is not yet on screen when the
        // filter button is tapped.
        ActivityController<StoreFragSelectActivity> started = Robolectric.buildActivity(StoreFragSelectActivity.class,
                new Intent().putExtra("type", StoreFragSelectActivity.TYPE_RECUIT)).create().start().postCreate(null).resume();
        StoreFragSelectActivity host = started.get();
        // the filter needs the filter lists of the first answer, asked for once the page is on screen
        host.findViewById(R.id.float_btn).performClick();
        assertEquals("筛选参数有误,请重新刷新", ShadowToast.getTextOfLatestToast());
        // Making the activity visible and top-resumed is what lets the first list request go out;
        // the looper then runs for a second of simulated time.
        started.visible().topActivityResumed(true);
        idle(1000);
        RecyclerView rv = host.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() > 1);
        assertEquals(View.GONE, host.findViewById(R.id.data_null).getVisibility());

        // The started Intent is captured rather than launched, so its extras can be checked and
        // then reused to build the detail.
        row(rv, 1).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(RecruitDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R1401", next.getStringExtra("RecruitNo"));

        RecruitDetailActivity detail = Robolectric.buildActivity(RecruitDetailActivity.class, next).setup().get();
        View page = detail.findViewById(android.R.id.content);
        await(() -> text(page, R.id.tv_name).equals("十四号美学馆"));
        assertEquals("发型师(3人)", text(page, R.id.tv_need));
        assertEquals("8000-12000元", text(page, R.id.tv_pay));
        assertEquals("深圳市南山区科技园", text(page, R.id.tv_area));
        assertEquals("工作经验2年", text(page, R.id.tv_req));

        // a detail closed while its answer is on its way is left as it was, with no error shown
        ShadowToast.reset();
        ActivityController<RecruitDetailActivity> closed = Robolectric.buildActivity(RecruitDetailActivity.class, next).create().start().resume();
        while (OkHttpUtil.getOkHttpClient().dispatcher().runningCallsCount() > 0) Thread.sleep(10);
        closed.pause().stop().destroy();
        idle(100);
        // The name view still holds its text from before any answer, the string tv_name, which
        // shows the late answer was not bound.
        assertEquals("tv_name", text(closed.get().findViewById(android.R.id.content), R.id.tv_name));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void popularArticlesShowTheirTitles() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PopularFragment popular = new PopularFragment();
        // commitNow attaches the fragment at once, so getView() already returns its view on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, popular).commitNow();
        RecyclerView rv = popular.getView().findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals("春季短发流行款", ((PopularItemView) row(rv, 0)).titleView.getText().toString());
    }
}
