/*
 * Builds the category pages from JSON parsed with Gson, so the categories themselves need no
 * network. The first test passes a whole CommodityType and checks the title, and that the pager
 * holds one 全部 page plus one page per child. The second test passes only a parent's children and
 * title to the proxy page, then reads the goods from the first pager page.
 */
package com.example.meiyue.search;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.CommodityType;
import com.example.meiyue.view.activity.CommodityTypeMoreActivity;
import com.example.meiyue.view.activity.ProxyOtherTypeActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** A mall category page with its "全部" tab and one tab per child category; the proxy goods page's 全部 tab lists the goods under the parent. */
@RunWith(RobolectricTestRunner.class)
public class MallCategoryTest extends ListLayoutTestBase {

    @Test
    public void categoryPageShowsTitleAndChildTabs() {
        // The parent 美发 has two children, 洗护 and 造型.
        CommodityType type = new Gson().fromJson("{\"success\":true,\"result\":{\"id\":1,\"typeName\":\"美发\",\"children\":["
                + "{\"id\":11,\"parentId\":1,\"typeName\":\"洗护\"},{\"id\":12,\"parentId\":1,\"typeName\":\"造型\"}]}}", CommodityType.class);
        Intent in = new Intent().putExtra(CommodityTypeMoreActivity.KEY_COMMODITY_TYPE, type).putExtra(CommodityTypeMoreActivity.KEY_FROME_TYPE, 0);
        CommodityTypeMoreActivity page = Robolectric.buildActivity(CommodityTypeMoreActivity.class, in).setup().get();
        assertEquals("美发", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        ViewPager pager = page.findViewById(R.id.viewPager);
        // Two children plus the 全部 page give 3 pages, so 造型, the second child, sits at index 2.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        assertEquals("造型", pager.getAdapter().getPageTitle(2));
    }

    @Test
    public void proxyCategoryAllTabListsGoodsOfEveryChild() {
        CommodityType.ResultBean.ChildrenBeanX parent = new Gson().fromJson("{\"id\":2500,\"typeName\":\"护发\",\"children\":["
                + "{\"id\":2511,\"parentId\":2500,\"typeName\":\"精油\"},{\"id\":2512,\"parentId\":2500,\"typeName\":\"定型\"}]}",
                CommodityType.ResultBean.ChildrenBeanX.class);
        // The children are copied into an ArrayList, a Serializable type that the Intent extra
        // accepts.
        Intent in = new Intent().putExtra("data", new ArrayList<>(parent.getChildren())).putExtra("title", parent.getTypeName());
        ProxyOtherTypeActivity page = Robolectric.buildActivity(ProxyOtherTypeActivity.class, in).setup().get();
        ViewPager pager = page.findViewById(R.id.view_pager);
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        RecyclerView goods = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recycler_view);
        await(() -> goods.getAdapter().getItemCount() > 0);
        // The list is laid out before any row is read, so findViewByPosition has views to return.
        lay(goods);
        // Exactly two goods, 发油 and 发胶, are expected in the 全部 list under the parent.
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("发油", ((TextView) row(goods, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("发胶", ((TextView) row(goods, 1).findViewById(R.id.tv_name)).getText().toString());
    }
}
