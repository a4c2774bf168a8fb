package com.example.meiyue.j9;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.AgentCommodityStoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** J29: another agent's store can be followed; my own store shows no follow button. */
@RunWith(RobolectricTestRunner.class)
public class AgentStoreTest extends J9TestBase {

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
        await(() -> "测试用户的推荐".equals(name.getText().toString()));
        TextView follow = store.findViewById(R.id.tvAttention);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        await(() -> "已关注".equals(follow.getText().toString()));
    }

    @Test
    public void ownStoreHidesFollow() {
        login();
        AgentCommodityStoreActivity store = open(9);
        TextView name = store.findViewById(R.id.tvStoreName);
        await(() -> "九号店主的推荐".equals(name.getText().toString()));
        assertEquals(View.GONE, store.findViewById(R.id.tvAttention).getVisibility());
        assertEquals(View.VISIBLE, store.findViewById(R.id.imgQRCode).getVisibility());
    }
}
