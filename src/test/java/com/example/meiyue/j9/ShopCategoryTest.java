package com.example.meiyue.j9;

import com.example.meiyue.view.activity.MainCampActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** J52 (not reachable in the app; started as the manifest declares it): the shop-category picker closes when there are no categories. */
@RunWith(RobolectricTestRunner.class)
public class ShopCategoryTest extends J9TestBase {

    @Test
    public void noShopCategoriesClosesThePicker() {
        login();
        MainCampActivity camp = Robolectric.buildActivity(MainCampActivity.class).setup().get();
        await(camp::isFinishing);
        assertEquals("没有店铺分类", ShadowToast.getTextOfLatestToast());
    }
}
