package com.example.meiyue.school;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.modle.net.bean.LoginBeanV2;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.SPUtils;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Signs the school user in and keeps the session both ways the app reads it: the Retrofit session of AppTestBase and the
 * legacy one (SP "UserPhone" and the Base64 token under the phone) that GetModel/PostModel screens send as MemberToken.
 */
public abstract class LegacySessionTestBase extends AppTestBase {
    static final String PHONE = "13800000014";
    static String memberToken;

    @Before
    public void session() {
        LoginBeanV2 bean = signIn(PHONE);
        memberToken = bean.getResult().getOAuth2Output().getAccess_token();
        SPUtils.putString("UserPhone", "UserPhone", PHONE);
        SPUtils.putString(PHONE, "token", Base64Utils.encodeToString(memberToken));
        Hawk.put("LATITUDE", 22.54);
        Hawk.put("LONGITUDE", 113.95);
    }

    /** The view of list position {@code pos}, built and bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView rv, int pos) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
