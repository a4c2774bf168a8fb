/*
 * Lists the fans of a user page by page, with pull-to-refresh and load-more. The user id comes
 * from the launching intent's "id" extra, and the header title depends on whether that id matches
 * the signed-in user. initChildEvent wires refresh, load-more, back and item clicks, then posts an
 * automatic refresh, so the first page loads through the same refresh path. requestData fetches
 * the current page into mAttentionList, which the adapter shares: the first page replaces the list
 * and later pages append to it.
 */
package com.example.meiyue.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseActivity;
import com.example.meiyue.modle.net.bean.AttentionListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.activity.UserinfoHomeActivity;
import com.example.meiyue.view.adapter.UserFansAdapter;
import com.example.meiyue.widget.HeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝
 */
public class UserFansActivity extends BaseActivity implements UserFansAdapter.ItemClickListener {

    private RecyclerView recyclerView;
    private UserFansAdapter mUserFansAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    private HeadView headView;

    private int mUserId;
    private static final String KEY_USER_ID = "userId";
    /**
     * The page index is 1-based. A refresh resets it to 1, and load-more increments it before
     * requesting.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * The adapter is built with this same list instance, and each response is also pushed to it
     * through setData.
     */
    private List<AttentionListBean.ResultBean.ItemsBean> mAttentionList = new ArrayList<>();

    public static void startActivity(Context context, int userId) {
        Intent intent = new Intent();
        intent.setClass(context, UserFansActivity.class);
        // The "id" key must match the one read in initData.
        intent.putExtra("id", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_fans;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle saveInstanceState) {
        super.initChildView(saveInstanceState);
        headView = findViewById(R.id.headView);
        recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mUserFansAdapter = new UserFansAdapter(this, mAttentionList);
        recyclerView.setAdapter(mUserFansAdapter);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);

        // This must run after headView is found above, because initData writes the title into it.
        initData();
    }

    private void initData() {
        // The value is -1 when the extra is missing, so the title falls back to the other-user
        // text unless the signed-in id is also -1.
        mUserId = getIntent().getIntExtra("id", -1);
        // This assumes the signed-in user's info is already loaded; a null at any step of this
        // chain would throw here.
        int userId = MyApplication.getInstance().mUserInfo.getResult().getId();
        Boolean isSelf = mUserId == userId;
        headView.CenterText.setText(isSelf ? "我的粉丝" : "Ta的粉丝");
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        mUserFansAdapter.setItemListener(this);
        //下拉刷新功能
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                requestData();
            }
        });
        //上拉加载更多功能
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The increment happens before the request; onError rolls it back if the page
                // fails.
                pageIndex++;
                requestData();
            }
        });
        headView.back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserFansActivity.this.finish();
            }
        });

        // Posting defers autoRefresh until the layout is attached. The refresh it starts calls
        // onRefresh above, which loads page 1.
        smartRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                smartRefreshLayout.autoRefresh();
            }
        });

    }

    @Override
    public void bindDataToView(Object data) {}

    @Override
    public void bindMoreDataToView(Object data) {}

    private void requestData() {
        Api.getShopServiceIml().obtainUserFans(mUserId + "", "2", pageIndex, pageSize,
            this, new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<AttentionListBean>() {
                    @Override
                    public void onNext(AttentionListBean attentionListBean) {
                        // The indicator is closed before the success check, so an unsuccessful
                        // response still stops the spinner.
                        closeRefresh();
                        if (attentionListBean.isSuccess()) {
                            // Only page 1 clears the list. For example, after pages 1 and 2 of 10
                            // items each the list holds 20, and a refresh brings it back to the 10
                            // items of page 1.
                            if (pageIndex == 1) mAttentionList.clear();
                            mAttentionList.addAll(attentionListBean.getResult().getItems());
                            mUserFansAdapter.setData(mAttentionList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This check runs before closeRefresh, because closeRefresh ends the
                        // loading state. For example, if page 3 fails, pageIndex drops back to 2,
                        // so the next load-more asks for page 3 again.
                        if (smartRefreshLayout.isLoading() && pageIndex > 1) pageIndex--;
                        closeRefresh();
                    }
                }));
    }

    /**
     * Refreshing is checked first, and only one of the two indicators is finished per call.
     */
    private void closeRefresh() {
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        } else if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void clickItem(int position, AttentionListBean.ResultBean.ItemsBean mAttentionBean) {
        // Tapping a fan opens that fan's profile, using the user id from the tapped item.
        UserinfoHomeActivity.startActivity(this,mAttentionBean.getUserId());
    }
}
