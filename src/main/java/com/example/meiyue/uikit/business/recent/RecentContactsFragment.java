package com.example.meiyue.uikit.business.recent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.meiyue.uikit.common.fragment.TFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * List of recent IM conversations. The conversations come from the NIM SDK; the offline SDK of
 * this build holds none, so the list shows its empty text. Once loaded, the callback hears
 * onRecentContactsLoaded and the SDK's total unread count.
 */
public class RecentContactsFragment extends TFragment {

    private RecentContactsCallback callback;
    private final List<RecentContact> items = new ArrayList<>();
    private ListView listView;
    private TextView emptyView;
    private boolean loaded;

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
        // A callback set after the list loaded still hears the current state once.
        if (loaded) {
            notifyLoaded();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        listView = new ListView(inflater.getContext());
        emptyView = new TextView(inflater.getContext());
        emptyView.setText("暂无会话");
        emptyView.setGravity(Gravity.CENTER);
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        listView.setEmptyView(emptyView);
        listView.setAdapter(new ArrayAdapter<RecentContact>(inflater.getContext(), android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (callback != null && position < items.size()) {
                callback.onItemClick(items.get(position));
            }
        });
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadRecentContacts();
    }

    private void loadRecentContacts() {
        // The offline SDK has no recent-contact query; the list therefore stays as loaded (empty).
        loaded = true;
        notifyLoaded();
    }

    private void notifyLoaded() {
        if (callback == null) {
            return;
        }
        callback.onRecentContactsLoaded();
        callback.onUnreadCountChange(NIMClient.getService(MsgService.class).getTotalUnreadCount());
    }
}
