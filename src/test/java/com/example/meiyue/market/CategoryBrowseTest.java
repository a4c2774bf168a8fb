/*
 * Launches the nearby-recommendation list with a one-element category list holding category id 69
 * in the "position" extra. It waits for the backend-fed list to contain the service row, taps that
 * row and checks that the next started activity is the video pager. No other activity may be
 * started before the tap, because getNextStartedActivity returns the oldest one.
 */
package com.example.meiyue.market;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.HairIndexListBean;
import com.example.meiyue.view.activity.NearbyRecomArisanActivity;
import com.example.meiyue.view.activity.TechVideoPageListActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The "more" list of a service category shows that category's services; a tap opens the video pager. */
@RunWith(RobolectricTestRunner.class)
public class CategoryBrowseTest extends AppTestBase {

    @Test
    public void categoryListsItsServices() {
        HairIndexListBean.ResultBean.BeautifulTypeListBean dye = new HairIndexListBean.ResultBean.BeautifulTypeListBean();
        dye.setId(69);
        dye.setName("染发");
        ArrayList<HairIndexListBean.ResultBean.BeautifulTypeListBean> types = new ArrayList<>();
        types.add(dye);
        // Despite its name, the "position" key carries the whole one-element category list, not a
        // position number.
        Intent start = new Intent(RuntimeEnvironment.application, NearbyRecomArisanActivity.class).putExtra("position", types);
        NearbyRecomArisanActivity page = Robolectric.buildActivity(NearbyRecomArisanActivity.class, start).setup().get();
        RecyclerView rows = page.findViewById(R.id.recycle_list);
        // Rows arrive asynchronously after setup, so the tap waits until a row with that text is
        // on screen.
        await(() -> TextFinder.row(rows, "挑染") != null);
        TextFinder.row(rows, "挑染").performClick();
        // The row tap must hand control to the video pager activity and not to some other screen.
        assertEquals(TechVideoPageListActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
