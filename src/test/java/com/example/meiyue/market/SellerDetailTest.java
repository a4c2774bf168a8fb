/*
 * Checks a seller's pages as Robolectric builds them from a start intent carrying the seller or
 * product id. Each test waits for the seller's or product's name and only then reads the other
 * fields the same load fills. One test puts a user whose id equals the seller id into Hawk, which
 * makes the page its owner's, and follows the owner menu's join-store item to the salesperson
 * store search. Another starts that search directly with a current store and leaves that store.
 * Hawk entries and MyApplication.ISLOGIN are set by hand where signIn is not used.
 */
package com.example.meiyue.market;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.StoreSearchBeanV2;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.view.activity.SalemanSearchActivityV2;
import com.example.meiyue.view.activity.SellerDetailFragmentContainerActivity;
import com.example.meiyue.view.activity.SellerProductDetailFragmentContainerActivity;
import com.orhanobut.hawk.Hawk;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A seller's home page and a product page of the seller, started by the host with the seller id, shows the seller, followers and follow state. */
@RunWith(RobolectricTestRunner.class)
public class SellerDetailTest extends AppTestBase {

    @Test
    public void homePageShowsSeller() {
        Intent start = new Intent(RuntimeEnvironment.application, SellerDetailFragmentContainerActivity.class).putExtra("id", 8);
        SellerDetailFragmentContainerActivity page = Robolectric.buildActivity(SellerDetailFragmentContainerActivity.class, start).setup().get();
        // Lets posts delayed on the paused main looper run through 3 s of virtual time before any
        // view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView name = page.findViewById(R.id.seller_name1);
        // The name arriving marks the page's data as loaded, so the follower count and follow
        // label are read only after it.
        await(() -> "李导购".equals(name.getText().toString()));
        assertEquals("21", ((TextView) page.findViewById(R.id.total_atten_num1)).getText().toString());
        assertEquals("已关注", ((TextView) page.findViewById(R.id.atten_seller1)).getText().toString());
    }

    @Test
    public void ownerMenuJoinStoreOpensStoreSearchWithTheirStore() {
        // the seller's own page: the page takes the signed-in user whose id is the seller id for its owner
        UserInfo.InfoBean me = new UserInfo.InfoBean();
        // The id must equal the page's seller id, 8, for the owner menu with its join-store item
        // to be the one shown.
        me.setId(8);
        Hawk.put("USER_INFO", me);
        MyApplication.ISLOGIN = true;
        // the last known location, which the nearby store search is sent with
        Hawk.put("LATITUDE", 22.54);
        // Both are stored as doubles, and the search intent at the end carries them as the strings
        // "22.54" and "114.06".
        Hawk.put("LONGITUDE", 114.06);
        Intent start = new Intent(RuntimeEnvironment.application, SellerDetailFragmentContainerActivity.class).putExtra("id", 8);
        SellerDetailFragmentContainerActivity page = Robolectric.buildActivity(SellerDetailFragmentContainerActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView name = page.findViewById(R.id.seller_name1);
        await(() -> "李导购".equals(name.getText().toString()));
        page.findViewById(R.id.add1).performClick();
        // The menu is a PopupWindow, so it is reached through the application shadow's latest
        // popup rather than through the activity's views.
        shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.join_store).performClick();
        Intent search = shadowOf(page).getNextStartedActivity();
        assertEquals(SalemanSearchActivityV2.class.getName(), search.getComponent().getClassName());
        assertEquals("李导购", search.getStringExtra("name"));
        // The store id 4 is not set by the test; it arrives with the seller's data loaded for the
        // page.
        assertEquals(4, ((StoreSearchBeanV2.ResultBean.ItemsBean) search.getSerializableExtra("data")).getId());
        assertEquals("22.54", search.getStringExtra("mLatitude"));
        assertEquals("114.06", search.getStringExtra("mLongitude"));
    }

    @Test
    public void productPageShowsCommodityAndSeller() {
        Intent start = new Intent(RuntimeEnvironment.application, SellerProductDetailFragmentContainerActivity.class).putExtra("id", 6701);
        SellerProductDetailFragmentContainerActivity page = Robolectric.buildActivity(SellerProductDetailFragmentContainerActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView name = page.findViewById(R.id.goods_name);
        await(() -> "连衣裙".equals(name.getText().toString()));
        assertEquals("李导购", ((TextView) page.findViewById(R.id.seller_name)).getText().toString());
        assertEquals("美约服饰店", ((TextView) page.findViewById(R.id.store_name)).getText().toString());
    }

    @Test
    public void salespersonLeavesTheirStore() {
        signIn("13800013068");
        // the page's 加入门店 menu opens the salesperson's store search with the current store (SellerDetailFragment)
        StoreSearchBeanV2.ResultBean.ItemsBean shop = new StoreSearchBeanV2.ResultBean.ItemsBean("赵销售小店", "广东省广州市天河区体育西路3号", "", 68);
        // The search is started with no seller page in front, from the extras that page sends:
        // business type "0", the salesperson's name and the current store item.
        Intent start = new Intent(RuntimeEnvironment.application, SalemanSearchActivityV2.class)
                .putExtra("businessType", "0").putExtra("name", "赵销售").putExtra("data", shop);
        SalemanSearchActivityV2 search = Robolectric.buildActivity(SalemanSearchActivityV2.class, start).setup().get();
        RecyclerView rows = search.findViewById(R.id.recycle_list);
        // row picks the list row that shows the leave text, and find then gets the view carrying
        // that text inside it, which takes the click.
        TextFinder.find(TextFinder.row(rows, "退出该门店"), "退出该门店").performClick();
        // Confirms leaving through the right button of the common two-button dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_dialog_double_right).performClick();
        await(() -> ShadowToast.showedToast("已退出该门店"));
        // After the toast, no row of the list may still show the leave text.
        assertNull(TextFinder.row(rows, "退出该门店"));
    }
}
