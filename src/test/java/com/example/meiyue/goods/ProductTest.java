/*
 * Opens the product recommendation screen without signing in and checks its two category tabs. The
 * first tab must list only its own category's goods. The test then taps a good, replays the
 * started intent into the detail screen and checks the name and price there. It ends by tapping
 * buy while logged out, which must lead to the login screen.
 */
package com.example.meiyue.goods;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.ProductRecommendActivity;
import com.example.meiyue.view.activity.ShopProductDetailActivity;
import com.example.meiyue.view.activity.user.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 产品推荐 tabs per category → a category's goods → tap one → its detail (name, price). */
@RunWith(RobolectricTestRunner.class)
public class ProductTest extends BuyerTestBase {

    @Test
    public void recommendedCategoryListsGoodsThatOpenTheirDetail() {
        ProductRecommendActivity rec = Robolectric.buildActivity(ProductRecommendActivity.class).setup().get();
        ViewPager pager = rec.findViewById(R.id.view_pager);
        // The adapter is set only after the categories have loaded.
        awaitTicking(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("精选洗护", pager.getAdapter().getPageTitle(0).toString());

        android.support.v4.app.Fragment first = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        // The fragment's view is created after the fragment is attached, so the test waits for it
        // before looking up the list.
        awaitTicking(() -> first.getView() != null);
        RecyclerView goods = first.getView().findViewById(R.id.recycler_view);
        // Two waits: one for the data to arrive in the adapter, then one for laid-out rows,
        // because rowTexts reads attached children.
        awaitTicking(() -> goods.getAdapter().getItemCount() > 0);
        awaitTicking(() -> goods.getChildCount() > 0);
        assertTrue(rowTexts(goods, R.id.tv_name).contains("修护洗发水"));
        assertFalse(rowTexts(goods, R.id.tv_name).contains("丝绒口红")); // filed under the other category

        // A tap on the first row, which is 修护洗发水 as the detail check below shows.
        goods.getChildAt(0).findViewById(R.id.ll_item).performClick();
        Intent next = shadowOf(rec).getNextStartedActivity();
        assertEquals(ShopProductDetailActivity.class.getName(), next.getComponent().getClassName());
        ShopProductDetailActivity detail = Robolectric.buildActivity(ShopProductDetailActivity.class, next).setup().get();
        TextView name = detail.findViewById(R.id.tv_goods_tip);
        awaitTicking(() -> "修护洗发水".equals(name.getText().toString()));
        // The price is shown with two decimals.
        assertEquals("89.00", ((TextView) detail.findViewById(R.id.now_money)).getText().toString());

        // not logged in: buying leads to the login screen
        detail.findViewById(R.id.tv_buy).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
