package com.example.meiyue.j7;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.SupplierBrandActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28: a cart/order store row → SupplierBrandActivity: the seller's name, follow state and goods (全部 tab). */
@RunWith(RobolectricTestRunner.class)
public class SupplierTest extends J7Base {

    @Test
    public void storefrontShowsSellerAndGoods() {
        login();
        SupplierBrandActivity.startActivity(RuntimeEnvironment.application, 1, null);
        SupplierBrandActivity store = Robolectric.buildActivity(SupplierBrandActivity.class,
                shadowOf(RuntimeEnvironment.application).getNextStartedActivity()).setup().get();
        TextView name = store.findViewById(R.id.tvStoreName);
        awaitTicking(() -> "美约旗舰店".contentEquals(name.getText()));
        assertEquals("关注", ((TextView) store.findViewById(R.id.tvAttention)).getText().toString());
        ViewPager pager = store.findViewById(R.id.viewPager);
        assertEquals("全部", pager.getAdapter().getPageTitle(0).toString());
        RecyclerView goods = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0)
                .getView().findViewById(R.id.recycler_view);
        awaitTicking(() -> goods.getChildCount() > 0);
        assertTrue(rowTexts(goods, R.id.tvCommodityName).contains("修护洗发水"));
    }
}
