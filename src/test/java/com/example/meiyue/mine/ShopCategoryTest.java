package com.example.meiyue.mine;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.FindStoreDetailActivity;
import com.example.meiyue.view.activity.MainCampActivity;
import com.example.meiyue.view.activity.ShopInComeDetailsActivity;
import com.example.meiyue.view.fragment.ShopInComeFragment;
import com.example.meiyue.widget.x_tab.XTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** My store's category picker, showcase and income (nothing in the app starts these screens or hosts the income fragment; started as the manifest declares them). */
@RunWith(RobolectricTestRunner.class)
public class ShopCategoryTest extends StoreOwnerTestBase {

    private static String rowText(RecyclerView list, int id) {
        return ((TextView) row(list, 0).findViewById(id)).getText().toString();
    }

    /** The category picker lists the top-level categories (parent 0), stays open, and lists the picked one's sub-categories. */
    @Test
    public void shopCategoryPickerListsTheTopLevelCategories() {
        login();
        MainCampActivity camp = Robolectric.buildActivity(MainCampActivity.class).setup().get();
        RecyclerView left = camp.findViewById(R.id.recyclerViewLeft);
        await(() -> left.getAdapter() != null && left.getAdapter().getItemCount() == 2);
        assertEquals("美容美发", ((TextView) row(left, 0).findViewById(R.id.textView)).getText().toString());
        assertFalse(camp.isFinishing());
        // the first category is picked on opening: its sub-categories are listed on the right
        RecyclerView right = camp.findViewById(R.id.recyclerViewRight);
        await(() -> right.getAdapter() != null && right.getAdapter().getItemCount() == 1);
        assertEquals("美发店", rowText(right, R.id.textRight));
    }

    /** My store's showcase: header and offer, both tabs, and deleting a checked item. */
    @Test
    public void myShowcaseShowsBothTabsAndDeletesACheckedItem() throws InterruptedException {
        login();
        Intent i = new Intent().putExtra("leaderId", 9).putExtra("isMeSetting", true);
        FindStoreDetailActivity store = Robolectric.buildActivity(FindStoreDetailActivity.class, i).setup().get();
        TextView name = store.findViewById(R.id.tx_shop_name);
        await(() -> "九号小店".equals(name.getText().toString()));
        assertEquals("满100减20  |  活动", ((TextView) store.findViewById(R.id.tv_activity)).getText().toString());
        RecyclerView list = store.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("九号招牌洗护", rowText(list, R.id.tv_name));

        ((XTabLayout) store.findViewById(R.id.tabs)).getTabAt(1).select();
        // the environment tab shows pictures only: the name and price bar is hidden
        await(() -> list.getAdapter().getItemCount() == 1 && rowText(list, R.id.tv_name) != null
                && list.getChildAt(0).findViewById(R.id.ll_bottom).getVisibility() == View.GONE);
        store.findViewById(R.id.tv_mine_delete).performClick();
        rowText(list, R.id.tv_name);
        list.getChildAt(0).findViewById(R.id.img_check).performClick();
        store.findViewById(R.id.tv_mine_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        Thread.sleep(3100); // the reload after the delete reads the same URL: past the app's 3 s HTTP cache
        confirm.findViewById(R.id.btn_common_dialog_double_right).performClick();
        await(() -> ShadowToast.showedToast("删除成功"));
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    /** The store's offline income (ShopInComeFragment) and one record's detail. */
    @Test
    public void shopIncomeListsRecordsThatOpenTheirDetail() {
        login();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShopInComeFragment income = ShopInComeFragment.getInstance(3);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, income).commitNow();
        TextView total = income.getView().findViewById(R.id.tvEstimatedIncome);
        await(() -> "￥36.80".equals(total.getText().toString()));
        assertEquals("总订单1单", ((TextView) income.getView().findViewById(R.id.tvTip)).getText().toString());
        RecyclerView list = income.getView().findViewById(R.id.recycler_view);
        assertEquals("到店小丽", rowText(list, R.id.tvName));
        list.getChildAt(0).findViewById(R.id.rl_shopimcome).performClick();
        ShopInComeDetailsActivity detail = Robolectric.buildActivity(ShopInComeDetailsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("+ ￥128.0", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("订单编号:MY20190303009", ((TextView) detail.findViewById(R.id.tv_order_no)).getText().toString());
    }
}
