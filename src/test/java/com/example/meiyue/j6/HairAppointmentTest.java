package com.example.meiyue.j6;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.HairAppointActivity;
import com.example.meiyue.view.activity.HairAppointSucessActivity;
import com.example.meiyue.view.activity.HairOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14 book an appointment with a stylist (the fields it checks), then J15 sees it among my hair appointments. */
@RunWith(RobolectricTestRunner.class)
public class HairAppointmentTest extends J6TestBase {

    @Test
    public void bookThenSeeItInMyAppointments() throws Exception {
        HairAppointActivity appoint = Robolectric.buildActivity(HairAppointActivity.class,
                new Intent().putExtra("id", 61)).setup().get();
        TextView name = appoint.findViewById(R.id.tv_name);
        await(() -> "Tony老师".contentEquals(name.getText()));
        assertEquals("服务过5人", ((TextView) appoint.findViewById(R.id.tv_person_haspositon)).getText().toString());

        appoint.findViewById(R.id.tv_takeno).performClick();
        assertEquals("请选择服务项目", ShadowToast.getTextOfLatestToast());
        RecyclerView.ViewHolder item = row(appoint.findViewById(R.id.recycle_list), 1);
        item.itemView.performClick();
        assertEquals("已选择1个项目", ((TextView) appoint.findViewById(R.id.tv_choose_project)).getText().toString());
        appoint.findViewById(R.id.tv_takeno).performClick();
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());

        appoint.findViewById(R.id.relat_date).performClick();
        Field f = HairAppointActivity.class.getDeclaredField("hairAppontDatePopWin");
        f.setAccessible(true);
        PopupWindow dates = (PopupWindow) f.get(appoint);
        ((ViewGroup) ((ScrollView) dates.getContentView()).getChildAt(0)).getChildAt(1).performClick();
        String day = ((TextView) appoint.findViewById(R.id.tv_date)).getText().toString();
        assertTrue(day.matches("\\d{4}-\\d{2}-\\d{2}"));

        appoint.findViewById(R.id.tv_takeno).performClick();
        await(appoint::isFinishing);
        assertEquals(HairAppointSucessActivity.class.getName(),
                shadowOf(appoint).getNextStartedActivity().getComponent().getClassName());

        HairOrderActivity orders = Robolectric.buildActivity(HairOrderActivity.class).setup().get();
        RecyclerView.ViewHolder booked = row(orders.findViewById(R.id.recycler_view), 0);
        assertEquals("已经预约    Tony老师", ((TextView) booked.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("预约时间    " + day, ((TextView) booked.itemView.findViewById(R.id.tv_time)).getText().toString());
    }
}
