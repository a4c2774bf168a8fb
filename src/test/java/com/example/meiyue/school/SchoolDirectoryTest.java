/*
 * Follows the school directory from its list to a school's detail, then to one of its activities
 * and one of its tutors, and follows a tutor's work to its comments. Each step taps a row bound by
 * the list's own adapter, captures the next started Intent, checks its target and extras, and
 * builds that activity from the same Intent. The comment test also checks the refusals for empty
 * text and for commenting on one's own work. It reads the backend's Comment records to confirm
 * that the new comment was stored.
 */
package com.example.meiyue.school;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.ActivityDetailActivity;
import com.example.meiyue.view.activity.HomeSelectionActivity;
import com.example.meiyue.view.activity.NewDoctorDetailActivity;
import com.example.meiyue.view.activity.NewSchoolDetailActivity;
import com.example.meiyue.view.activity.ProductionActivity;
import com.example.meiyue.view.activity.ProductionCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The school directory (HomeSelectionActivity hosting SearchTopFragment) → a school's detail, its activity and one of
 * its tutors; a tutor's work → its comments, and what commenting refuses. */
@RunWith(RobolectricTestRunner.class)
public class SchoolDirectoryTest extends LegacySessionTestBase {

    @Test
    public void directoryOpensSchoolAndItsTutor() {
        HomeSelectionActivity home = Robolectric.buildActivity(HomeSelectionActivity.class,
                new Intent().putExtra("typeItem", "search_two")).setup().get();
        idle(500);
        RecyclerView list = home.findViewById(R.id.list_view);
        await(() -> list.getAdapter().getItemCount() > 1);
        // The scan starts at position 1 and has no upper bound, so it relies on 十四号美发学院 being
        // somewhere in the list.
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
        // The first row of the school's activity list opens ActivityDetailActivity, which is built
        // from the same Intent.
        row(detail.findViewById(R.id.writing_rv), 0).performClick();
        Intent act = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), act.getComponent().getClassName());
        View activity = Robolectric.buildActivity(ActivityDetailActivity.class, act).setup().get().findViewById(android.R.id.content);
        await(() -> text(activity, R.id.tv_name).equals("十四号美发学院"));
        // The text keeps the \r\n and \n line breaks exactly as they arrive.
        assertEquals("暑期短发班\r\n\n七月开课,限招二十人", text(activity, R.id.tv_content));

        // Tutors come from a separate list, doctor_rv, on the same detail page.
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

    @Test
    public void tutorWorkShowsAndTakesComments() {
        NewDoctorDetailActivity doctor = Robolectric.buildActivity(NewDoctorDetailActivity.class, new Intent()
                .putExtra("DoctorNo", "D1401").putExtra("ProductType", 1).putExtra("isUser", false)).setup().get();
        RecyclerView works = doctor.findViewById(R.id.writing_rv);
        await(() -> works.getAdapter().getItemCount() > 0);
        row(works, 0).performClick();
        Intent w = shadowOf(doctor).getNextStartedActivity();
        assertEquals(ProductionActivity.class.getName(), w.getComponent().getClassName());
        ProductionActivity work = Robolectric.buildActivity(ProductionActivity.class, w).setup().get();
        View wpage = work.findViewById(android.R.id.content);
        await(() -> text(wpage, R.id.tv_content).equals("日系短发作品"));
        // tv_comment shows the comment count; 1 matches the single comment listed on the next
        // page.
        assertEquals("1", text(wpage, R.id.tv_comment));
        work.findViewById(R.id.tv_comment).performClick();

        ProductionCommentActivity comments = Robolectric.buildActivity(ProductionCommentActivity.class,
                shadowOf(work).getNextStartedActivity()).setup().get();
        RecyclerView list = comments.findViewById(R.id.list_view);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("剪得真好", text(row(list, 0), R.id.comment_detail));
        EditText input = comments.findViewById(R.id.et_comment);
        comments.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入评论信息", ShadowToast.getTextOfLatestToast());
        input.setText("想约这款");
        comments.findViewById(R.id.btn_send).performClick();
        // An emptied input field is taken as the sign that the comment was sent.
        await(() -> input.getText().length() == 0);
        boolean stored = false;
        // Every Comment record is scanned, because the new one's position is not known; |= keeps
        // any match found.
        for (java.util.Map<String, Object> c : backend.records("Comment")) stored |= "想约这款".equals(c.get("Message"));
        assertTrue(stored);
        await(() -> list.getAdapter().getItemCount() == 2);   // the list reloads with the new comment
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("想约这款", text(row(list, 1), R.id.comment_detail));

        ProductionCommentActivity own = Robolectric.buildActivity(ProductionCommentActivity.class, new Intent()
                .putExtra("accountNo", "M1403").putExtra("authorAccountNo", "M1403").putExtra("writingNo", "1401")).setup().get();
        idle(500);
        ((EditText) own.findViewById(R.id.et_comment)).setText("自夸");
        own.findViewById(R.id.btn_send).performClick();
        assertEquals("您无法评论自己", ShadowToast.getTextOfLatestToast());
    }
}
