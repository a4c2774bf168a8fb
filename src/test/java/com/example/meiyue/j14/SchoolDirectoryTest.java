package com.example.meiyue.j14;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.HomeSelectionActivity;
import com.example.meiyue.view.activity.NewDoctorDetailActivity;
import com.example.meiyue.view.activity.NewSchoolDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J78: the school directory (HomeSelectionActivity hosting SearchTopFragment) → a school's detail → one of its tutors. */
@RunWith(RobolectricTestRunner.class)
public class SchoolDirectoryTest extends J14TestBase {

    @Test
    public void directoryOpensSchoolAndItsTutor() {
        HomeSelectionActivity home = Robolectric.buildActivity(HomeSelectionActivity.class,
                new Intent().putExtra("typeItem", "search_two")).setup().get();
        idle(500);
        RecyclerView list = home.findViewById(R.id.list_view);
        await(() -> list.getAdapter().getItemCount() > 1);
        int pos = 1;
        while (!"十四号美发学院".equals(text(row(list, pos), R.id.tv_name))) pos++;
        View school = row(list, pos);
        assertEquals("南山区", text(school, R.id.tv_des));
        school.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewSchoolDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S1403", next.getStringExtra("StoreNo"));

        NewSchoolDetailActivity detail = Robolectric.buildActivity(NewSchoolDetailActivity.class, next).setup().get();
        View page = detail.findViewById(android.R.id.content);
        await(() -> text(page, R.id.tech_name).equals("十四号美发学院"));
        assertEquals("专业美发教学十年", text(page, R.id.store_intro));
        assertEquals("深圳市南山区科技园3号", text(page, R.id.tv_area));
        View tutor = row(detail.findViewById(R.id.doctor_rv), 0);
        assertEquals("林导师", text(tutor, R.id.doctor_name));
        tutor.performClick();
        Intent doc = shadowOf(detail).getNextStartedActivity();
        assertEquals("D1401", doc.getStringExtra("DoctorNo"));

        NewDoctorDetailActivity doctor = Robolectric.buildActivity(NewDoctorDetailActivity.class, doc).setup().get();
        View dpage = doctor.findViewById(android.R.id.content);
        await(() -> text(dpage, R.id.tech_name).equals("林导师"));
        assertEquals("十四号美发学院", text(dpage, R.id.tech_store));
        assertEquals("首席导师", text(dpage, R.id.tech_job));
    }
}
