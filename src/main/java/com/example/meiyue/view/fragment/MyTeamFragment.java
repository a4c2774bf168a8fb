/*
 * Lists the chat groups the current account belongs to, using the NIM TeamService query, or shows
 * an empty-state message when there are none. init sets up the list and runs the query once;
 * loadData, the lazy-load hook of the base class, runs the same query again.
 */
package com.example.meiyue.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.view.adapter.MyTeamAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

public class MyTeamFragment extends BaseLazyFragment {
    private RecyclerView recycler_view;
    private RelativeLayout data_null;
    private TextView tv_message;
    private MyTeamAdapter mTeamAdapter;
    /**
     * Only the initial empty backing list for the adapter. Query results reach the adapter through
     * setData, because the callback parameter of the same name shadows this field.
     */
    List<Team> teams = new ArrayList<>();

    @Override
    protected void init(View view) {
        data_null = view.findViewById(R.id.data_null);
        tv_message = view.findViewById(R.id.tv_message);
        tv_message.setText("您还没有加入任何群聊哦!");
        recycler_view = view.findViewById(R.id.recycler_view);
        recycler_view.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(linearLayoutManager);
        mTeamAdapter = new MyTeamAdapter(getActivity(), teams);
        recycler_view.setAdapter(mTeamAdapter);
        getTeamList();
    }

    /**
     *获取群列表
     */
    private void getTeamList() {
        // The callback toggles between the list and the data_null placeholder depending on whether
        // any group came back.
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallback<List<Team>>() {
            @Override
            public void onSuccess(List<Team> teams) {
                if (teams.size() > 0) {
                    recycler_view.setVisibility(View.VISIBLE);
                    data_null.setVisibility(View.GONE);
                    mTeamAdapter.setData(teams);
                } else {
                    recycler_view.setVisibility(View.GONE);
                    data_null.setVisibility(View.VISIBLE);
                }
            }

            // On failure or exception the views keep whatever state they already had.
            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    /**
     * Re-queries each time the base class triggers a lazy load, so the list reflects joins or
     * leaves since init.
     */
    @Override
    protected void loadData() {
        getTeamList();
    }

    @Override
    public int getLayoutID() {
        return R.layout.team_list;
    }


}
