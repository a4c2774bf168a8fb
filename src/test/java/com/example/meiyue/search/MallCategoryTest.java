package com.example.meiyue.search;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.CommodityType;
import com.example.meiyue.view.activity.CommodityTypeMoreActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** J25: a mall category page with its "全部" tab and one tab per child category. */
@RunWith(RobolectricTestRunner.class)
public class MallCategoryTest extends ListLayoutTestBase {

    @Test
    public void categoryPageShowsTitleAndChildTabs() {
        CommodityType type = new Gson().fromJson("{\"success\":true,\"result\":{\"id\":1,\"typeName\":\"美发\",\"children\":["
                + "{\"id\":11,\"parentId\":1,\"typeName\":\"洗护\"},{\"id\":12,\"parentId\":1,\"typeName\":\"造型\"}]}}", CommodityType.class);
        Intent in = new Intent().putExtra(CommodityTypeMoreActivity.KEY_COMMODITY_TYPE, type).putExtra(CommodityTypeMoreActivity.KEY_FROME_TYPE, 0);
        CommodityTypeMoreActivity page = Robolectric.buildActivity(CommodityTypeMoreActivity.class, in).setup().get();
        assertEquals("美发", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        ViewPager pager = page.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        assertEquals("造型", pager.getAdapter().getPageTitle(2));
    }
}
