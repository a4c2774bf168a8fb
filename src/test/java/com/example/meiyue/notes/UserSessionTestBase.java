package com.example.meiyue.notes;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.orhanobut.hawk.Hawk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.AppTestBase;

/** Signs a seeded user in (AppTestBase.signIn) and keeps its user info and Hawk keys as the login screen does; finds shown texts. */
public abstract class UserSessionTestBase extends AppTestBase {
    static void login(String phone) {
        signIn(phone);
        Object[] got = new Object[1];
        UserInfo info = null;
        // the app's HTTP cache answers this token-keyed GET by URL for 3 s: after another user's login,
        // ask again until the answer is this user's
        for (int i = 0; i < 5 && (info == null || !phone.equals(info.getResult().getUserName())); i++) {
            if (i > 0) sleep(1000);
            got[0] = null;
            Api.getUserServiceIml().obtainUserInfo(MyApplication.Token, null, subscriber(got));
            await(() -> got[0] != null);
            info = (UserInfo) got[0];
        }
        MyApplication.getInstance().mUserInfo = info;
        Hawk.put("userid", info.getResult().getId());
        Hawk.put("proxyLevel", info.getResult().getProxyLevel());
        Hawk.put("barcode", info.getResult().getBarcode());
        Hawk.put("name", info.getResult().getName());
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** await for the slower chains (compress, upload, then post): three of AppTestBase's waits. */
    static void awaitSlow(java.util.function.BooleanSupplier done) {
        for (int i = 0; ; i++) {
            try {
                await(done);
                return;
            } catch (AssertionError e) {
                if (i == 2) throw e;
            }
        }
    }

    /** The shown TextView under root whose text is text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The list row (item view) that shows text. */
    static View rowWith(View root, String text) {
        View v = findText(root, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** A row of the list, bound by its own adapter (rows below the screen too), that holds text, or null. */
    @SuppressWarnings("unchecked")
    static View boundRow(RecyclerView list, String text) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            if (holds(h.itemView, text)) return h.itemView;
        }
        return null;
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
