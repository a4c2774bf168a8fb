/*
 * Builds the school profile form from an applyNo extra and checks what it loads and what it
 * refuses. Application 1401 fills in the name and type and locks the name field, and a submit
 * without a homepage photo is refused. With no extra at all a toast shows at once, and application
 * 1402 ends in a load-failure toast.
 */
package com.example.meiyue.school;

import android.content.Intent;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.SchoolCompleteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Completing a school's profile from its application (name and type locked), and the cases it refuses. */
@RunWith(RobolectricTestRunner.class)
public class SchoolProfileTest extends LegacySessionTestBase {

    @Test
    public void schoolProfileStartsFromItsApplication() {
        SchoolCompleteActivity page = Robolectric.buildActivity(SchoolCompleteActivity.class,
                new Intent().putExtra("applyNo", 1401)).setup().get();
        View form = page.findViewById(android.R.id.content);
        await(() -> "十四号美学院".equals(text(form, R.id.aet_shop_edit_name)));
        assertEquals("美发学院", text(form, R.id.aet_shop_edit_type));
        // The name comes from the application, so its field is disabled.
        assertFalse(form.findViewById(R.id.aet_shop_edit_name).isEnabled());
        page.findViewById(R.id.atv_shop_edit_submit).performClick();
        assertEquals("请设置学院主页照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingOrRefusedApplicationLoadsNothing() {
        Robolectric.buildActivity(SchoolCompleteActivity.class).setup();
        // The missing-extra toast appears during setup, before any request is made, so no wait is
        // needed.
        assertEquals("未获得applyNo", ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(SchoolCompleteActivity.class, new Intent().putExtra("applyNo", 1402)).setup();
        await(() -> "数据加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
