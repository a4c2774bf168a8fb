/*
 * Shows a paged list of comments on one item, whose id comes from the "beCommentedId" extra, and
 * lets a logged-in user post a comment or a reply. init wires the views and listeners, then posts
 * an autoRefresh. That fires onRefresh, which calls initData and loads page 1 through requestData.
 * Load-more advances mPage and requests the next page; a failed load-more request rolls mPage
 * back. Tapping a row sets the reply target mModelBean, which clickSend posts to instead of
 * mBeCommentedId. Leaving through the header back button or the back key returns beCommentedId and
 * the latest totalCount with RESULT_OK.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.app.ActivitiesManager;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.GetPagedCommentBean;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.PostCommentBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.ProductionCommentAdapterV22;
import com.example.meiyue.widget.HeadView;
import com.example.meiyue.widget.recyclerview.divider.DividerColorItemDecoration;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论详情列表
 */
public class ProductionCommentActivityV22 extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_production_list;
    }

    private ProductionCommentAdapterV22 mAdapter;
    private RecyclerView mRecyclerView;
    private View data_null;
    /**
     * Current 1-based page. It is raised before each load-more request and restored by
     * requestData's onError if that request fails.
     */
    private int mPage = 1;
    /**
     * Filled from the intent in initData, not in init, and is -1 when the extra is absent; it is
     * also sent back in the result intent.
     */
    private int mBeCommentedId;
    private int mMessageType = 0;
    /**
     * Updated only by a successful, non-empty page response, so an empty or failed reload leaves
     * the previous count in the result (0 if none arrived).
     */
    private int mTotalCount; //总数
    /**
     * When null, a post targets mBeCommentedId; otherwise it targets this comment's id as a reply.
     */
    private GetPagedCommentBean.ResultBean.ItemsBean mModelBean;  //回复哪个人的实体类
    private EditText et_comment;
    private SmartRefreshLayout mRefreshLayout;
    private View btn_send;
    /**
     * Stays 0 when no stored user info exists.
     */
    private int userId;

    //绑定视图
    @Override
    protected void init() {
        HeadView Head = (HeadView) findViewById(R.id.head);
        // Does the same as onBackPressed so that both exits return the id and the comment count to
        // the caller.
        Head.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("beCommentedId", mBeCommentedId);
                intent.putExtra("totalCount", mTotalCount);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        String name = getIntent().getStringExtra("name");
        // The title is replaced only for a non-empty name; otherwise the header keeps its layout
        // text.
        if (!TextUtils.isEmpty(name)) {
            Head.CenterText.setText(name + "的评论");
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.list_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        data_null = findViewById(R.id.data_null);
        et_comment = (EditText) findViewById(R.id.et_comment);
        // The keyboard's send action goes through the same clickSend as the button. Returning true
        // consumes it; any other action returns false so default handling still applies.
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    clickSend();
                    return true;
                } else {
                    return false;
                }
            }
        });
        btn_send = findViewById(R.id.btn_send);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.sv);

        mRecyclerView.addItemDecoration(new DividerColorItemDecoration(this, LinearLayoutManager.HORIZONTAL,
                DensityUtils.dip2px(this, 0.5f), getResources().getColor(R.color.height_bg_register)));
        // Starts with no data; the first page response fills it through setData.
        mAdapter = new ProductionCommentAdapterV22(null);
        mRecyclerView.setAdapter(mAdapter);

        // Reads the stored user under the Hawk key "USER_INFO"; if nothing is stored, userId keeps
        // its default of 0.
        UserInfo.InfoBean userInfo = Hawk.get("USER_INFO", null);
        if (userInfo != null) {
            userId = userInfo.getId();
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
                // The page is advanced before the request. For example, going from 2 to 3 and then
                // failing makes onError set mPage back to 2, so the next load-more asks for 3
                // again.
                mPage++;
                requestData(mPage, mBeCommentedId, 0);
            }
        });
        btn_send.setOnClickListener(this);

        // Deferred to the view's message queue so it runs after init returns. autoRefresh then
        // triggers the onRefresh listener above, which loads the first page.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        mAdapter.setOnClickListener(new ProductionCommentAdapterV22.ClickListener() {
            @Override
            public void click(boolean isSelf, GetPagedCommentBean.ResultBean.ItemsBean itemsBean) {
                // Tapping one's own comment shows a toast and clears the reply target, so the next
                // post goes to the commented item itself.
                if (isSelf) {
                    Toast.makeText(mContext, "自己无法评论自己", Toast.LENGTH_SHORT).show();
                    mMessageType = 1;
                    mModelBean = null;
                    et_comment.setHint("输入评论");
                } else {
                    // Any other row becomes the reply target, and the hint shows that commenter's
                    // name.
                    mMessageType = 0;
                    mModelBean = itemsBean;
                    et_comment.requestFocus();
                    et_comment.setHint("回复" + itemsBean.getName());
                }
            }
        });
    }

    private void initData() {
        // Re-reads the id and resets to page 1, so a pull-to-refresh and the reload after a
        // successful post both rebuild the list from the start.
        mBeCommentedId = getIntent().getIntExtra("beCommentedId", -1);
        mPage = 1;
        requestData(mPage, mBeCommentedId, 0);
    }


    //设置 列表关闭
    private void closeRefresh() {
        // Ends whichever indicator is active. It is called on both success and error so a spinner
        // is not left running.
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    public static void start(Context context, int beCommentedId, String name) {
        Intent intent = new Intent(context, ProductionCommentActivityV22.class);
        intent.putExtra("name", name);
        intent.putExtra("beCommentedId", beCommentedId);
        context.startActivity(intent);
    }

    /**
     * Builds the same intent as start without launching it, so a caller can start it for a result
     * and read beCommentedId and totalCount back.
     */
    public static Intent getIntent(Context context, int beCommentedId, String name) {
        Intent intent = new Intent(context, ProductionCommentActivityV22.class);
        intent.putExtra("name", name);
        intent.putExtra("beCommentedId", beCommentedId);
        return intent;
    }

    /**
     * 获取评论的网络请求
     */
    private void requestData(final int page, int beCommentedId, int messageType) {
        // page is final so the callbacks below know which page they answer. Both callers pass 0 as
        // the message type.
        Api.getUserServiceIml().GetPagedComment(MyApplication.Token, beCommentedId, messageType, page, this
                , new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<GetPagedCommentBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a load-more page is rolled back; page 1 has nothing to undo.
                        if (page > 1) {
                            mPage = page - 1;
                        }
                        closeRefresh();
                    }

                    @Override
                    public void onNext(GetPagedCommentBean getPagedCommentBean) {
                        closeRefresh();

                        // A null, unsuccessful or empty response switches to the empty view only
                        // on page 1. On later pages the list keeps its earlier items, and
                        // mTotalCount is not touched.
                        if (getPagedCommentBean == null || !getPagedCommentBean.isSuccess() || getPagedCommentBean.getResult().getItems() == null
                                || getPagedCommentBean.getResult().getItems().size() <= 0) {
                            if (page == 1) {
                                data_null.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // The sticky event is posted only while ActivitiesManager reports
                            // UserinfoHomeActivity as existing.
                            if (ActivitiesManager.getInstance().isExist(UserinfoHomeActivity.class)) {
                                EventBus.getDefault().postSticky(new MessageEvent<>(685));
                            }
                            mTotalCount = getPagedCommentBean.getResult().getTotalCount();
                            data_null.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);

                            // Page 1 replaces the adapter data and later pages append, so a
                            // refresh does not duplicate rows.
                            if (page == 1) {
                                mAdapter.setData(getPagedCommentBean.getResult().getItems());
                            } else {
                                mAdapter.addData(getPagedCommentBean.getResult().getItems());
                            }
                        }
                    }
                }));
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("beCommentedId", mBeCommentedId);
        intent.putExtra("totalCount", mTotalCount);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                clickSend();
            default:
                break;
        }
    }

    private void clickSend() {
        if (MyApplication.ISLOGIN) {
            // Only empty text is rejected; whitespace-only text is still posted.
            if (TextUtils.isEmpty(et_comment.getText().toString())) {
                Toast.makeText(mContext, "请输入评论信息", Toast.LENGTH_SHORT).show();
                return;
            }
            // With mModelBean set to a comment with id 57, the post goes to 57; with it null, the
            // post goes to the item from the intent.
            int beCommentedId = mModelBean == null ? mBeCommentedId : mModelBean.getId();

            Api.getUserServiceIml().PostComment(MyApplication.Token, et_comment.getText().toString(), beCommentedId, 0, this
                    , new ProgressSubscriber<>(this, new SubscriberOnNextListener<PostCommentBean>() {
                        @Override
                        public void onNext(PostCommentBean postCommentBean) {
                            // On success the reply target is cleared and the list is reloaded from
                            // page 1, so the new comment appears. The input is then reset to its
                            // plain "输入评论" hint.
                            mModelBean = null;
                            initData();
                            et_comment.setText("");
                            et_comment.setHint("输入评论");
                            et_comment.clearFocus();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mMessageType = 1;
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            mMessageType = 1;
                        }
                    }
                    ));
        } else {
            // A user who is not logged in is sent to WelcomeActivity instead of posting.
            WelcomeActivity.star(this);
        }
    }
}
