package com.example.meiyue.market;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.StoreSearchBeanV2;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.view.activity.ManageTechActivityV2;
import com.example.meiyue.view.activity.ReportActivity;
import com.example.meiyue.view.activity.StoreSearchActivityV2;
import com.example.meiyue.view.activity.TechDetailFragmentContainerActivity;
import com.orhanobut.hawk.Hawk;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A technician's home page, started by the host with the technician id, shows the technician and the store. */
@RunWith(RobolectricTestRunner.class)
public class TechDetailTest extends AppTestBase {

    @Test
    public void homePageShowsTechnicianAndStore() {
        Intent start = new Intent(RuntimeEnvironment.application, TechDetailFragmentContainerActivity.class).putExtra("id", 7);
        TechDetailFragmentContainerActivity page = Robolectric.buildActivity(TechDetailFragmentContainerActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the page refreshes itself after a delay
        TextView name = page.findViewById(R.id.seller_name1);
        await(() -> "王发型师".equals(name.getText().toString()));
        assertEquals("美约发艺", ((TextView) page.findViewById(R.id.store_name)).getText().toString());
        assertEquals("12", ((TextView) page.findViewById(R.id.total_atten_num1)).getText().toString());
        assertEquals("+关注", ((TextView) page.findViewById(R.id.atten_seller1)).getText().toString());

        // the menu's 举报: the report screen offers the backend's reasons, as text
        page.findViewById(R.id.add).performClick();
        shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.advice_tech).performClick();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        RadioGroup reasons = report.findViewById(R.id.rg);
        await(() -> reasons.getChildCount() == 3);
        assertEquals("虚假信息", ((RadioButton) reasons.getChildAt(0)).getText().toString());
        assertEquals("其他", ((RadioButton) reasons.getChildAt(2)).getText().toString());
    }

    @Test
    public void swipingTheServiceBannerShowsThatServicesLikeCount() {
        Intent start = new Intent(RuntimeEnvironment.application, TechDetailFragmentContainerActivity.class).putExtra("id", 9);
        TechDetailFragmentContainerActivity page = Robolectric.buildActivity(TechDetailFragmentContainerActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView likes = page.findViewById(R.id.atn_like_num);
        await(() -> "5".equals(likes.getText().toString()));   // 剪发, the first service
        ViewGroup banner = page.findViewById(R.id.video_banner);
        ((ViewPager) ((ViewGroup) banner.getChildAt(0)).getChildAt(0)).setCurrentItem(1);   // 染发
        assertEquals("12", likes.getText().toString());
    }

    @Test
    public void leavingThePageWhileALikeIsUnderWayTakesTheAnswerWithoutAnError() throws Exception {
        signIn("13800013066");
        Intent start = new Intent(RuntimeEnvironment.application, TechDetailFragmentContainerActivity.class).putExtra("id", 9);
        ActivityController<TechDetailFragmentContainerActivity> page = Robolectric.buildActivity(TechDetailFragmentContainerActivity.class, start).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView likes = page.get().findViewById(R.id.atn_like_num);
        await(() -> "5".equals(likes.getText().toString()));
        page.get().findViewById(R.id.ll_like).performClick();
        page.pause().stop().destroy();   // the user leaves before the like's answer is back
        settleRequests();
        assertTrue(ShadowLog.getLogsForTag("网络请求error").isEmpty());   // the answer did not fail in the left page
        // the like went to the first service, 剪发, shown without a swipe
        assertTrue(backend.records("like").stream().anyMatch(r -> "9101".equals(String.valueOf(r.get("beLikedId")))));
    }

    @Test
    public void ownerMenuJoinStoreOpensStoreSearchWithTheirStore() {
        // the technician's own page: the page takes the signed-in user whose id is the technician id for its owner
        UserInfo.InfoBean me = new UserInfo.InfoBean();
        me.setId(7);
        Hawk.put("USER_INFO", me);
        MyApplication.ISLOGIN = true;
        // the last known location, which the nearby store search is sent with
        Hawk.put("LATITUDE", 22.54);
        Hawk.put("LONGITUDE", 114.06);
        Intent start = new Intent(RuntimeEnvironment.application, TechDetailFragmentContainerActivity.class).putExtra("id", 7);
        TechDetailFragmentContainerActivity page = Robolectric.buildActivity(TechDetailFragmentContainerActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView name = page.findViewById(R.id.seller_name1);
        await(() -> "王发型师".equals(name.getText().toString()));
        page.findViewById(R.id.add).performClick();
        shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.join_store).performClick();
        Intent search = shadowOf(page).getNextStartedActivity();
        assertEquals(StoreSearchActivityV2.class.getName(), search.getComponent().getClassName());
        assertEquals("王发型师", search.getStringExtra("name"));
        assertEquals(3, ((StoreSearchBeanV2.ResultBean.ItemsBean) search.getSerializableExtra("data")).getId());
        assertEquals("22.54", search.getStringExtra("mLatitude"));
        assertEquals("114.06", search.getStringExtra("mLongitude"));
    }

    @Test
    public void technicianLeavesTheStoreWhoseStaffListThenLacksThem() throws InterruptedException {
        signIn("13800013066");
        // the page's 加入门店 menu opens the store search with the technician's current store (TechDetailFragment)
        StoreSearchBeanV2.ResultBean.ItemsBean shop = new StoreSearchBeanV2.ResultBean.ItemsBean("钱店长的店", "人民路1号", "", 76);
        Intent start = new Intent(RuntimeEnvironment.application, StoreSearchActivityV2.class)
                .putExtra("businessType", "1").putExtra("data", shop).putExtra("name", "技师");
        StoreSearchActivityV2 search = Robolectric.buildActivity(StoreSearchActivityV2.class, start).setup().get();
        ((SearchView) search.findViewById(R.id.sv_new_search_activity)).setQuery("人民路", true);   // 城西门店 first, then the current store
        RecyclerView rows = search.findViewById(R.id.recycle_list);
        await(() -> bound(rows, "退出该门店"));
        assertEquals(2, rows.getAdapter().getItemCount());
        TextFinder.find(boundRow(rows, "退出该门店"), "退出该门店").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_dialog_double_right).performClick();
        await(() -> ShadowToast.showedToast("已退出该门店"));
        assertEquals(1, rows.getAdapter().getItemCount());   // the current store's own row goes, not the first
        assertTrue(bound(rows, "城西门店"));

        signIn("13800013076");   // the store's owner: the staff list no longer has the technician
        Thread.sleep(3100);   // the app's 3 s HTTP cache (one URL for every owner's staff list)
        Intent staff = new Intent(RuntimeEnvironment.application, ManageTechActivityV2.class).putExtra("isBarber", true);
        ManageTechActivityV2 page = Robolectric.buildActivity(ManageTechActivityV2.class, staff).setup().get();
        RecyclerView list = page.findViewById(R.id.recycle_list);
        await(() -> bound(list, "店员乙"));
        assertFalse(bound(list, "技师"));
    }

    /** Whether a row of {@code list}, bound by its own adapter (laid out or not), shows {@code text}. */
    private static boolean bound(RecyclerView list, String text) {
        return boundRow(list, text) != null;
    }

    /** The first row of {@code list}, bound by its own adapter (laid out or not), that shows {@code text}, or null. */
    @SuppressWarnings("unchecked")
    private static View boundRow(RecyclerView list, String text) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            if (TextFinder.shows(h.itemView, text)) return h.itemView;
        }
        return null;
    }
}
