/*
 * Follows the shop search from the box in type 4 to the shop result list, then on to a shop.
 * Whether a shop opens depends on the static login flag MyApplication.ISLOGIN. The second test
 * opens the result screen directly with a content extra, then searches again there for a name that
 * has no match.
 */
package com.example.meiyue.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.view.activity.PublicSearchActivity;
import com.example.meiyue.view.activity.ShopSearchActivity;
import com.example.meiyue.view.activity.StoreDetailShowActivity;
import com.example.meiyue.view.activity.user.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The shop search box (PublicSearchActivity type 4) -> ShopSearchActivity -> a shop. */
@RunWith(RobolectricTestRunner.class)
public class SearchShopsTest extends ListLayoutTestBase {

    @Test
    public void searchFindsShopAndOpensIt() {
        Intent in = new Intent().putExtra("type", 4).putExtra("proxyUserId", 0);
        in.setClass(org.robolectric.RuntimeEnvironment.getApplication(), PublicSearchActivity.class);
        PublicSearchActivity box = Robolectric.buildActivity(PublicSearchActivity.class, in).setup().get();
        EditText edit = box.findViewById(R.id.edit_filter);
        // Type 4 sets the field's hint to the shop/address prompt.
        assertEquals("搜索门店/地址", edit.getHint().toString());
        edit.setText("约茶");
        box.findViewById(R.id.tv_search).performClick();
        Intent next = shadowOf(box).getNextStartedActivity();
        assertEquals(ShopSearchActivity.class.getName(), next.getComponent().getClassName());
        // The query reaches the shop list under the content extra.
        assertEquals("约茶", next.getStringExtra("content"));

        ShopSearchActivity shops = Robolectric.buildActivity(ShopSearchActivity.class, next).setup().get();
        RecyclerView list = shops.findViewById(R.id.recycler_view);
        // The test waits for the single matching shop before it reads that shop's row.
        await(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("约茶（南山店）", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The discount line carries the shop's rate, 8.5.
        assertEquals("享8.5折优惠", ((TextView) row.findViewById(R.id.tv_discount)).getText().toString());

        row.findViewById(R.id.ll_item).performClick();   // a guest is sent to log in
        assertEquals(UserLoginActivity.class.getName(), shadowOf(shops).getNextStartedActivity().getComponent().getClassName());
        // ISLOGIN is static and shared by every test in the process. It is reset in finally so
        // that a failed assertion cannot leave later tests logged in.
        MyApplication.ISLOGIN = true;
        try {
            row.findViewById(R.id.ll_item).performClick();
            assertEquals(StoreDetailShowActivity.class.getName(), shadowOf(shops).getNextStartedActivity().getComponent().getClassName());
        } finally {
            MyApplication.ISLOGIN = false;
        }
    }

    @Test
    public void noMatchShowsEmptyView() {
        ShopSearchActivity shops = Robolectric.buildActivity(ShopSearchActivity.class,
                new Intent().putExtra("content", "约茶")).setup().get();
        RecyclerView list = shops.findViewById(R.id.recycler_view);
        // The first load from the content extra must finish with its one row. That way the empty
        // view seen later comes from the second search.
        await(() -> list.getAdapter().getItemCount() == 1);
        ((EditText) shops.findViewById(R.id.edit_filter)).setText("没有这家店");
        shops.findViewById(R.id.tv_search).performClick();
        View empty = shops.findViewById(R.id.data_null);
        // With no match, the empty view becomes visible and the list itself is hidden.
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }
}
