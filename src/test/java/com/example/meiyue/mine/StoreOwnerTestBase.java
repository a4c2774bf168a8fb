package com.example.meiyue.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.app.MyApplication;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;

/** Signs in the seeded store owner of stubs/backend/seed/mine.json (or another of its users) with the keys the Mine screens read. */
public abstract class StoreOwnerTestBase extends AppTestBase {
    static final String PHONE = "13800000009";

    @Before
    public void loggedOut() {
        MyApplication.ISLOGIN = false;
        MyApplication.Token = null;
    }

    /** Lays {@code list} out on a phone-sized screen and returns its row {@code i}. */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    /** AppTestBase.signIn, then the keys getUserInfo writes. */
    protected static void login() {
        login(PHONE, 9);
    }

    /** The same for another seeded user of mine.json. */
    protected static void login(String phone, int id) {
        signIn(phone);
        Hawk.put("username", phone);
        Hawk.put("userid", id);
        Hawk.put("leaderId", id);
        Hawk.put("name", "九号店主");
    }
}
