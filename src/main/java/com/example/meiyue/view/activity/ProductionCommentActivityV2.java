/*
 * Shows the same paged comment screen, backed by a different API that keys comments by a numeric
 * id passed in as "beCommentedId" and always uses comment type 1 both for listing and for posting.
 * Refresh, load-more and the rollback of a failed page work as in the other comment screen, with
 * the token taken from MyApplication. Tapping a comment opens ProductionCommentActivityV22 for
 * that comment instead of setting a reply target. Sending requires MyApplication.ISLOGIN;
 * otherwise WelcomeActivity is opened and nothing is posted. A successful post reloads the list
 * from page 1.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.GetPagedCommentBean;
import com.example.meiyue.modle.net.bean.PostCommentBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.ProductionCommentAdapterV2;
import com.example.meiyue.widget.recyclerview.divider.DividerColorItemDecoration;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ProductionCommentActivityV2 extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;

    private View data_null;

    /**
     * Id whose comments are listed; read from the intent on each reload, -1 when the extra is
     * absent.
     */
    private int mBeCommentedId;

    private SmartRefreshLayout mRefreshLayout;

    /**
     * Id of the stored user, left at 0 when no user info is saved.
     */
    private int userId;

    private ProductionCommentAdapterV2 mAdapter;

    private int mPage = 1;

    private EditText et_comment;

    private View btn_send;


    /**
     * Starts at 1 and is set back to 1 after a send fails or completes.
     */
    private int mMessageType = 1;

    /**
     * When non-null, its id replaces mBeCommentedId as the target of a posted comment.
     */
    private GetPagedCommentBean.ResultBean.ItemsBean mModelBean;

    @Override
    protected void init() {
        mRecyclerView = findViewById(R.id.list_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        data_null = findViewById(R.id.data_null);
        et_comment = findViewById(R.id.et_comment);
        btn_send = findViewById(R.id.btn_send);
        mRefreshLayout = findViewById(R.id.sv);
        mRecyclerView.addItemDecoration(new DividerColorItemDecoration(this, 0, DensityUtils.dip2px(ProductionCommentActivityV2.this, 0.5f), getResources().getColor(R.color.height_bg_register)));
        mAdapter = new ProductionCommentAdapterV2(null);
        mRecyclerView.setAdapter(mAdapter);
        // Hawk returns the given default, null, when nothing is stored under "USER_INFO".
        UserInfo.InfoBean infoBean = Hawk.get("USER_INFO", null);
        if (infoBean != null) {
            userId = infoBean.getId();
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request and lowered again in onError if it fails; the comment
                // type is always 1.
                mPage++;
                requestData(mPage, mBeCommentedId, 1);
            }
        });
        btn_send.setOnClickListener(this);
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        mAdapter.setOnClickListener(new ProductionCommentAdapterV2.ClickListener() {
            @Override
            public void click(boolean isClickImage, GetPagedCommentBean.ResultBean.ItemsBean itemsBean) {
                // Opens a separate screen with the tapped comment's id and name rather than
                // replying inline.
                ProductionCommentActivityV22.start(ProductionCommentActivityV2.this,itemsBean.getId(),itemsBean.getName());
            }
        });
    }

    private void initData() {
        mBeCommentedId = getIntent().getIntExtra("beCommentedId",-1);

        // Every refresh starts again from the first page.
        mPage = 1;
        requestData(mPage, mBeCommentedId, 1);
    }

    private void closeRefresh() {
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    private void requestData(final int page, int beCommentedId, int commentType) {
        Api.getUserServiceIml()
                .GetPagedComment(MyApplication.Token, beCommentedId,commentType, page, this
                        , new ProgressSubscriber<GetPagedCommentBean>(false, null, new SubscriberOnNextListener<GetPagedCommentBean>() {

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (page > 1) {
                                    mPage = page - 1;
                                }
                                closeRefresh();
                            }

                            @Override
                            public void onNext(GetPagedCommentBean bean) {
                                closeRefresh();
                                // A null bean, an unsuccessful response and an empty item list are
                                // all treated alike, so on page 1 each one shows the empty-data
                                // view.
                                if (bean != null && bean.isSuccess() && bean.getResult().getItems() != null && bean.getResult().getItems().size() > 0) {
                                    data_null.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    // Page 1 replaces the adapter's data, and later pages append
                                    // to it.
                                    if (page == 1) {
                                        mAdapter.setData(bean.getResult().getItems());
                                    } else {
                                        mAdapter.addData(bean.getResult().getItems());
                                    }
                                } else {
                                    if (page == 1) {
                                        data_null.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }));
    }


    /**
     * Only the id is passed; the token and login state come from MyApplication.
     */
    public static void start(Context context, int beCommentedId) {
        Intent starter = new Intent(context, ProductionCommentActivityV2.class);
        starter.putExtra("beCommentedId", beCommentedId);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_production_list;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send) {
            clickSend();
        }
    }

    private void clickSend() {
        // Not logged in: opens WelcomeActivity and returns, leaving the typed text in place.
        if(!MyApplication.ISLOGIN){
            WelcomeActivity.star(this);
            return;
        }
        if (TextUtils.isEmpty(et_comment.getText().toString())) {
            Toast.makeText(mContext, "请输入评论信息", Toast.LENGTH_SHORT).show();
            return;
        }
       // Posts under the selected comment's id when one is set, otherwise under the screen's own
       // id.
       int beCommentedId = mModelBean==null?mBeCommentedId:mModelBean.getId();
        Api.getUserServiceIml()
                .PostComment(MyApplication.Token,et_comment.getText().toString(),beCommentedId,1, this,
                        new ProgressSubscriber<PostCommentBean>(this, new SubscriberOnNextListener<PostCommentBean>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mMessageType = 1;
                            }

                            @Override
                            public void onNext(PostCommentBean bean) {
                                // Reloads page 1 so the new comment shows, then clears the input
                                // and restores the hint.
                                initData();
                                et_comment.setText("");
                                et_comment.setHint("输入评论");
                                et_comment.clearFocus();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                // Runs after a successful send, so mMessageType ends at 1
                                // whichever way the request finishes.
                                mMessageType = 1;
                            }
                        }));
    }
}
