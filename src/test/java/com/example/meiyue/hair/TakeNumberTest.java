/*
 * Drives the stylist take-number screen under Robolectric, with one stylist and two cut skills
 * passed in the launch intent. A first tap on the take-number button with no row ticked must raise
 * a toast. Ticking the second row's check must show that row's price with two decimals. A second
 * tap must then launch the pay screen.
 */
package com.example.meiyue.hair;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.StoreHairBean;
import com.example.meiyue.view.activity.PayStylistTakenoActivity;
import com.example.meiyue.view.activity.StylistTakeNoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Take a number with a stylist: no item picked is refused, a picked item is priced and goes on to paying. */
@RunWith(RobolectricTestRunner.class)
public class TakeNumberTest extends SignedInCustomerTestBase {

    /**
     * Builds one skill row. Every row gets the same sku name and the caller's item name and price,
     * and both rows below pass sku id 1, so the rows differ only by item name and price.
     */
    private static StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean skill(int sku, String name, double price) {
        StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean s = new StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean();
        s.setSkuId(sku);
        s.setSkuName("剪发");
        s.setSkuItemName(name);
        s.setPrice(price);
        return s;
    }

    @Test
    public void pickAnItemThenPay() {
        StoreHairBean.ResultBean.ItemsBean tony = new StoreHairBean.ResultBean.ItemsBean();
        tony.setId(61);
        tony.setSubName("Tony老师");
        // Row order matters: position 1 is the 98 item that the test ticks later.
        tony.setLeaderCutSkillList(Arrays.asList(skill(1, "洗剪吹", 68), skill(1, "精剪", 98)));
        StylistTakeNoActivity take = Robolectric.buildActivity(StylistTakeNoActivity.class,
                new Intent().putExtra("bean", tony).putExtra("storename", "悦发沙龙（海岸城店）")).setup().get();

        take.findViewById(R.id.tv_takeno).performClick();
        // With no row checked, the take-number tap must end in this toast.
        assertEquals("请选择美发项目", ShadowToast.getTextOfLatestToast());

        RecyclerView.ViewHolder second = row(take.findViewById(R.id.recycler_view), 1);
        second.itemView.findViewById(R.id.cardview_check).performClick();
        // Ticking position 1 sets the shown total to that row's price of 98, formatted with two
        // decimals as 98.00.
        assertEquals("98.00", ((TextView) take.findViewById(R.id.tv_price)).getText().toString());
        take.findViewById(R.id.tv_takeno).performClick();
        // getNextStartedActivity hands back the oldest started intent not yet taken. The assertion
        // therefore also relies on the refused first tap having started nothing.
        Intent pay = shadowOf(take).getNextStartedActivity();
        assertEquals(PayStylistTakenoActivity.class.getName(), pay.getComponent().getClassName());
    }
}
