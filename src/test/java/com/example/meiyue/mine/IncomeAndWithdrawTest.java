/*
 * Checks the income screens. From the Mine tab, ll_share_income and ll_proxy_num both open
 * EstimatedIncomeActivity, titled for share income or for invitations, whose lists are checked row
 * by row. The withdraw screen opens the amount detail; its date filter goes through
 * DatePickerActivity, whose result the test passes back to the page fragment by hand.
 * SearchIncomeActivity is built directly and driven by the keyboard search action with a known
 * order number, an unknown one and a product name.
 */
package com.example.meiyue.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.EditorInfo;

import com.example.meiyue.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.example.meiyue.view.activity.DatePickerActivity;
import com.example.meiyue.view.activity.SearchIncomeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import com.example.meiyue.modle.net.bean.UserDetailBean;
import com.example.meiyue.view.activity.EstimateIncomeDetailActivity;
import com.example.meiyue.view.activity.withdraw.AmountDetailActivity;
import com.example.meiyue.view.activity.EstimatedIncomeActivity;
import com.example.meiyue.view.activity.GetCrashActivity;
import com.example.meiyue.view.activity.MainActivityV2;
import com.example.meiyue.view.activity.withdraw.WithDrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Share income from the Mine tab, incentive income detail, its date filter and search. */
@RunWith(RobolectricTestRunner.class)
public class IncomeAndWithdrawTest extends StoreOwnerTestBase {

    @Test
    public void shareIncomeListsOrdersAndOpensTheDetail() {
        login();
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        // ll4 switches to the Mine tab, where the income entries live.
        main.findViewById(R.id.ll4).performClick();
        main.findViewById(R.id.ll_share_income).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EstimatedIncomeActivity.class.getName(), next.getComponent().getClassName());

        EstimatedIncomeActivity income = Robolectric.buildActivity(EstimatedIncomeActivity.class, next).setup().get();
        assertEquals("共享收益", ((TextView) income.findViewById(R.id.title)).getText().toString());
        RecyclerView list = income.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 1);
        // The estimated income shows with two decimals after the yuan sign.
        assertEquals("￥36.80", ((TextView) income.findViewById(R.id.tvEstimatedIncome)).getText().toString());
        View row = row(list, 0);
        assertEquals("小美", ((TextView) row.findViewById(R.id.tvGoodsName)).getText().toString());
        assertEquals("已到账", ((TextView) row.findViewById(R.id.tv_order_state)).getText().toString());
        // Tapping the goods area of a row opens the income detail.
        row.findViewById(R.id.ll_goods).performClick();
        assertEquals(EstimateIncomeDetailActivity.class.getName(),
                shadowOf(income).getNextStartedActivity().getComponent().getClassName());
    }

    /** 邀请关注: the users I brought in as proxies, by name and joining time. */
    @Test
    public void inviteListShowsMyProxyUsers() {
        login();
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        main.findViewById(R.id.ll4).performClick();
        // The proxy-count entry opens the same activity as share income, so the title is what
        // tells the two apart.
        main.findViewById(R.id.ll_proxy_num).performClick();
        EstimatedIncomeActivity invite = Robolectric.buildActivity(EstimatedIncomeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("邀请关注", ((TextView) invite.findViewById(R.id.title)).getText().toString());
        RecyclerView list = invite.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("九号下级代理", ((TextView) row(list, 0).findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("2019-03-06 10:00:00", ((TextView) row(list, 0).findViewById(R.id.tv_date)).getText().toString());
    }

    /** The balance screen opens the incentive income detail, which lists my incentive records. */
    @Test
    public void incentiveIncomeDetailListsMyRecords() {
        login();
        // An empty user bean as the "data" extra is enough for the withdraw screen to build and
        // open the amount detail.
        UserDetailBean.ResultBean.UserInfoDtoBean user = new UserDetailBean.ResultBean.UserInfoDtoBean();
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class,
                new Intent().putExtra("data", user)).setup().get();
        withdraw.findViewById(R.id.rlAmountDetail).performClick();
        Intent next = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(AmountDetailActivity.class.getName(), next.getComponent().getClassName());
        AmountDetailActivity detail = Robolectric.buildActivity(AmountDetailActivity.class, next).setup().get();
        RecyclerView list = detail.findViewById(R.id.rv_data);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("订单号:MY20190302009", ((TextView) row.findViewById(R.id.tv_code)).getText().toString());
        assertEquals("激励:￥5.5", ((TextView) row.findViewById(R.id.tv_income)).getText().toString());

        // date filter: the date bar opens the picker; confirming today shows the range and reloads the list
        ViewPager pager = detail.findViewById(R.id.viewPager);
        // The detail's first page fragment owns the date bar and the list.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        page.getView().findViewById(R.id.layout_date).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivity();
        assertEquals(DatePickerActivity.class.getName(), pick.getComponent().getClassName());
        DatePickerActivity picker = Robolectric.buildActivity(DatePickerActivity.class, pick).setup().get();
        picker.findViewById(R.id.tv_confirm).performClick();
        // The picker sets result code 1001 itself when confirmed.
        assertEquals(1001, shadowOf(picker).getResultCode());
        Intent range = shadowOf(picker).getResultIntent();
        // The picker was built on its own, so its result never reaches the fragment unless it is
        // delivered here with request code 1001.
        page.onActivityResult(1001, 1001, range);
        // Confirming without changing anything selects today as both ends, shown as the same
        // yyyy年MM月dd日 date on each side of a dash.
        String today = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date());
        assertEquals(today + "-" + today, ((TextView) page.getView().findViewById(R.id.tv_date_text)).getText().toString());
        SmartRefreshLayout refresh = page.getView().findViewById(R.id.smart_refresh);
        // the one record is of 2019-03-02: none of today's
        await(() -> !refresh.isRefreshing() && list.getAdapter().getItemCount() == 0);
    }

    /** Search (SearchIncomeActivity; its only opener EstimateIncomeFragmentV2 is hosted by nothing): by order number. */
    @Test
    public void incomeSearchFindsByOrderNumberOrShowsNone() {
        login();
        SearchIncomeActivity search = Robolectric.buildActivity(SearchIncomeActivity.class).setup().get();
        EditText key = search.findViewById(R.id.et_search);
        RecyclerView list = search.findViewById(R.id.rv_data);
        key.setText("MY20190302009");
        // Sends the same IME search action the keyboard's search key would.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> list.getAdapter().getItemCount() == 1);
        key.setText("MY00000000");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An unknown order number shows the empty view with its message.
        await(() -> search.findViewById(R.id.data_null).getVisibility() == View.VISIBLE);
        assertEquals("暂无搜索结果", ((TextView) search.findViewById(R.id.tv_message)).getText().toString());
        key.setText("修护洗发水");   // the product of the income's order item
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The empty view must hide again, so a later search with results clears the previous empty
        // state.
        await(() -> search.findViewById(R.id.data_null).getVisibility() != View.VISIBLE && list.getAdapter().getItemCount() == 1);
    }
}
