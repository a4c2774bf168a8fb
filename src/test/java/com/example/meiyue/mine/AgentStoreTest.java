/*
 * open builds an agent store from a store-owner id with the associated-commodity flag set to
 * false. One test follows store 1 and waits for the label to flip. The other proxies product 909
 * from its detail page, checks the backend record, triggers the WeChat share and watches the SDK
 * log. It then opens my own store and checks that it hides follow and shows a QR code.
 */
package com.example.meiyue.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.AgentCommodityStoreActivity;
import com.example.meiyue.view.activity.ShopProductDetailActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Proxy a product into my store and open it; another agent's store can be followed. */
@RunWith(RobolectricTestRunner.class)
public class AgentStoreTest extends StoreOwnerTestBase {

    private static AgentCommodityStoreActivity open(int storeUserId) {
        Intent i = new Intent().putExtra(AgentCommodityStoreActivity.KEY_USER_STORE_ID, storeUserId)
                .putExtra(AgentCommodityStoreActivity.KEY_IS_ASSOCIATED_COMODITY, false);
        return Robolectric.buildActivity(AgentCommodityStoreActivity.class, i).setup().get();
    }

    @Test
    public void otherAgentsStoreCanBeFollowed() {
        login();
        AgentCommodityStoreActivity store = open(1);
        TextView name = store.findViewById(R.id.tvStoreName);
        // The store name loads with the store's data, so the follow button is read only after it
        // appears.
        await(() -> "测试用户的推荐".equals(name.getText().toString()));
        TextView follow = store.findViewById(R.id.tvAttention);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        // The label changes only after the follow request is answered.
        await(() -> "已关注".equals(follow.getText().toString()));
    }

    /** Entry: a product's detail; 代理 proxies it into my store (the button turns 去推广), 店铺 opens my own store. */
    @Test
    public void proxyAProductThenOpenMyOwnStore() {
        login();
        Hawk.put("proxyLevel", "1"); // as getUserInfo stores it for an agent
        ShopProductDetailActivity detail = Robolectric.buildActivity(ShopProductDetailActivity.class,
                new Intent().putExtra("id", 909)).setup().get();
        TextView goods = detail.findViewById(R.id.tv_goods_tip);
        await(() -> "九号代理护发精油".equals(goods.getText().toString()));
        TextView share = detail.findViewById(R.id.ll_share);
        share.performClick();
        // The share button's text turns 去推广 once the proxy request succeeds.
        await(() -> "去推广".equals(share.getText().toString()));
        // Exactly one proxy record for commodity 909 created by user 9, the id this count uses for
        // the logged-in user.
        assertEquals(1, backend.records("commodityProxy").stream().filter(r -> "909".equals(String.valueOf(r.get("commodityId")))
                && "9".equals(String.valueOf(r.get("creatorUserId")))).count());

        // promote: the share goes to the WeChat mini-program, which the real SDK refuses without WeChat
        detail.findViewById(R.id.img_share).performClick();
        // A "sendReq failed" line under the WeChat SDK's log tag shows the share request reached
        // the SDK.
        await(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));

        detail.findViewById(R.id.llStore).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        AgentCommodityStoreActivity store = Robolectric.buildActivity(AgentCommodityStoreActivity.class, next).setup().get();
        TextView name = store.findViewById(R.id.tvStoreName);
        await(() -> "九号店主的推荐".equals(name.getText().toString()));
        // My own store hides the follow button and shows the QR code, unlike another agent's
        // store.
        assertEquals(View.GONE, store.findViewById(R.id.tvAttention).getVisibility());
        assertEquals(View.VISIBLE, store.findViewById(R.id.imgQRCode).getVisibility());
    }
}
