/*
 * One test logs in as agent 7702, searches stock from SearchMainActivity and replays the started
 * intent into SearchGoodsActivity. It then proxies the found product and checks two stores'
 * shelves through shelf(). It also opens the broker page, removes the proxy, and checks the
 * backend records and the other agent's shelf once the HTTP cache window has passed. The other
 * test checks the not-logged-in toast of the broker-add page, then an order detail opened with an
 * order id and profit.
 */
package com.example.meiyue.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.AgentCommodityStoreActivity;
import com.example.meiyue.view.activity.AgentDetailActivity;
import com.example.meiyue.view.activity.MyAgentAddActivity;
import com.example.meiyue.view.activity.MyAgentOrderDetailActivity;
import com.example.meiyue.view.activity.SearchGoodsActivity;
import com.example.meiyue.view.activity.SearchMainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Nothing in the app starts SearchMainActivity (started as the manifest declares it): search stock, take a product on (my store lists it, another agent's doesn't), open its broker page, take it off again (another agent's proxy of it stays). */
@RunWith(RobolectricTestRunner.class)
public class AgentStockTest extends StoreOwnerTestBase {

    @Test
    public void searchStockAddAProductAndOpenItsDetail() throws InterruptedException {
        // 7702 is the creatorUserId the proxy records are checked against after removal.
        login("13800077002", 7702);
        Hawk.put("proxyLevel", "1"); // as getUserInfo stores it for an agent
        Hawk.put("DEFAULT_CITY_ID", 1);
        SearchMainActivity search = Robolectric.buildActivity(SearchMainActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_filter)).setText("九号代理");
        search.findViewById(R.id.tv_search).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        // The search term travels to the next screen as this extra.
        assertEquals("九号代理", next.getStringExtra("fillter"));

        SearchGoodsActivity goods = Robolectric.buildActivity(SearchGoodsActivity.class, next).setup().get();
        ViewPager pager = goods.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null);
        assertEquals("全部", pager.getAdapter().getPageTitle(0).toString());
        // instantiateItem returns the first page's fragment, but its view exists only once the
        // pager has attached it, hence the wait.
        Fragment all = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        await(() -> all.getView() != null);
        RecyclerView list = all.getView().findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("九号代理护发精油", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("利润￥9.0元", ((TextView) row.findViewById(R.id.tv_profit)).getText().toString());
        // img_add toggles the proxy: this first click adds it, and the later click on the same row
        // removes it.
        row.findViewById(R.id.img_add).performClick();
        await(() -> ShadowToast.showedToast("添加成功"));
        RecyclerView mine = shelf(7702);
        await(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals("九号代理护发精油", ((TextView) row(mine, 0).findViewById(R.id.tv_name)).getText().toString());
        // Agent 7701's store holds exactly one item.
        RecyclerView others = shelf(7701);
        await(() -> others.getAdapter().getItemCount() == 1);
        row.findViewById(R.id.ll_item).performClick();
        Intent detail = shadowOf(goods).getNextStartedActivity();
        assertEquals(AgentDetailActivity.class.getName(), detail.getComponent().getClassName());
        AgentDetailActivity broker = Robolectric.buildActivity(AgentDetailActivity.class, detail).setup().get();
        TextView goodsName = broker.findViewById(R.id.tv_goods_tip);
        await(() -> "九号代理护发精油".equals(goodsName.getText().toString()));
        assertEquals("利润:9.0元", ((TextView) broker.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(View.VISIBLE, broker.findViewById(R.id.img_agent).getVisibility());

        // un-proxying takes my proxy of the good away; another agent's store still lists its own
        row(list, 0).findViewById(R.id.img_add).performClick();
        await(() -> ShadowToast.showedToast("删除代理商品成功"));
        // No proxy record may remain for commodity 909 with creator 7702; String.valueOf copes
        // with ids stored as numbers.
        assertEquals(0, backend.records("commodityProxy").stream().filter(r -> "909".equals(String.valueOf(r.get("commodityId")))
                && "7702".equals(String.valueOf(r.get("creatorUserId")))).count());
        Thread.sleep(3100); // the app's HTTP cache (OkClient) answers a GET repeated within 3 s from the last answer
        RecyclerView theirs = shelf(7701);
        await(() -> theirs.getAdapter().getItemCount() == 1);
        assertEquals("九号代理护发精油", ((TextView) row(theirs, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(R.drawable.add_agent, mark(row(theirs, 0)));

        ((EditText) goods.findViewById(R.id.edit_filter)).setText("  ");
        goods.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    /** The first tab's goods of the agent store of {@code userId}. */
    private static RecyclerView shelf(int userId) {
        // The store is opened with only the store-owner id extra, so one helper serves any agent.
        AgentCommodityStoreActivity store = Robolectric.buildActivity(AgentCommodityStoreActivity.class,
                new Intent().putExtra(AgentCommodityStoreActivity.KEY_USER_STORE_ID, userId)).setup().get();
        ViewPager shelves = store.findViewById(R.id.viewPager);
        await(() -> shelves.getAdapter() != null);
        Fragment shelf = (Fragment) shelves.getAdapter().instantiateItem(shelves, 0);
        await(() -> shelf.getView() != null);
        return shelf.getView().findViewById(R.id.recycler_view);
    }

    /** The drawable of a store row's proxy mark (add_agent: not proxied by me). */
    private static int mark(View row) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, which the test
        // compares with R.drawable values.
        return shadowOf(((ImageView) row.findViewById(R.id.img_add)).getDrawable()).getCreatedFromResId();
    }

    /** The agent order detail (opened with its order id and profit) and the broker page's login check. */
    @Test
    public void agentOrderDetailShowsTheRefundAndNoExpressAndBrokerPageNeedsLogin() {
        // Built before login, so its login check shows the toast right after setup.
        MyAgentAddActivity broker = Robolectric.buildActivity(MyAgentAddActivity.class).setup().get();
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        login();
        // The profit shown comes from this extra, so 12.5 appears as "12.5".
        Intent i = new Intent().putExtra("order_id", 9801).putExtra("order_profit", 12.5);
        MyAgentOrderDetailActivity order = Robolectric.buildActivity(MyAgentOrderDetailActivity.class, i).setup().get();
        TextView time = order.findViewById(R.id.tvTime);
        // The order time arrives with the order's data, which marks the screen as loaded.
        await(() -> "2019-03-09 09:00:00".equals(time.getText().toString()));
        assertEquals("九号代理护发精油", ((TextView) order.findViewById(R.id.tvCommodityName)).getText().toString());
        assertEquals("12.5", ((TextView) order.findViewById(R.id.tvProfit)).getText().toString());
        assertEquals("买家已申请退款", ((TextView) order.findViewById(R.id.tvOtherTip)).getText().toString());
        assertEquals("暂无物流信息", ((TextView) order.findViewById(R.id.tvExpressMsg)).getText().toString());
        order.findViewById(R.id.rlExpressDetail).performClick();
        assertEquals("暂无物流信息", ShadowToast.getTextOfLatestToast());
    }
}
