package com.example.meiyue.j14;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.RecruitDetailActivity;
import com.example.meiyue.view.activity.StoreFragSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J78: the recruitment list (Retrofit NetBean against the stand-in), its filter rule, and opening a recruitment's detail. */
@RunWith(RobolectricTestRunner.class)
public class RecruitTest extends J14TestBase {

    @Test
    public void recruitListOpensItsDetail() {
        StoreFragSelectActivity host = Robolectric.buildActivity(StoreFragSelectActivity.class,
                new Intent().putExtra("type", StoreFragSelectActivity.TYPE_RECUIT)).setup().get();
        // the filter needs the filter lists of the first answer
        host.findViewById(R.id.float_btn).performClick();
        assertEquals("筛选参数有误,请重新刷新", ShadowToast.getTextOfLatestToast());
        idle(1000);
        RecyclerView rv = host.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() > 1);
        assertEquals(View.GONE, host.findViewById(R.id.data_null).getVisibility());

        row(rv, 1).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(RecruitDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R1401", next.getStringExtra("RecruitNo"));

        // the detail screen opens; its GetModel request (HomeViewRecruitDetail?value={...}) is refused with 400 by the
        // stand-in's JDK HttpServer (raw braces in the query), so its fields are not checked here
        RecruitDetailActivity detail = Robolectric.buildActivity(RecruitDetailActivity.class, next).setup().get();
        assertEquals("纳才详情", text(detail.findViewById(R.id.head), R.id.center_text));
    }
}
