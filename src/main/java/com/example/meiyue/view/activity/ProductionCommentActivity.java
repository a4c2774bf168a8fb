/*
 * Shows a paged list of comments on one piece of writing and lets the user post a comment on it or
 * a reply to another comment. Pull-to-refresh goes through initData, which re-reads the token and
 * intent extras and requests page 1; load-more raises mPage and asks for the next page, and a
 * failed load-more puts the page number back. Tapping a comment stores it in mModelBean and sets
 * mMessageType to 1, which clickSend then uses to pick the reply target. The screen is blocked
 * from commenting on the user's own writing or replying to the user's own comment, and after a
 * successful send the list reloads from page 1.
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
import com.example.meiyue.modle.net.bean.NetBaseBean;
import com.example.meiyue.modle.net.bean.ProductionCommentListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.ProductionCommentAdapter;
import com.example.meiyue.widget.recyclerview.divider.DividerColorItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ProductionCommentActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;

    private View data_null;

    /**
     * Viewing user's account number, read from the intent in initData; compared against comment
     * authors and the writing's author to block self-comments.
     */
    private String mAccountNo;

    private String mWritingNo;

    private SmartRefreshLayout mRefreshLayout;

    private String mToken;

    private ProductionCommentAdapter mAdapter;

    /**
     * Last page requested: reset to 1 by initData, raised by load-more, and lowered again when
     * that load-more fails.
     */
    private int mPage = 1;

    private EditText et_comment;

    private View btn_send;


    /**
     * 0 means a comment on the writing and 1 a reply to mModelBean; sent as the type and decides
     * whether a reply-target account is sent.
     */
    private int mMessageType;

    /**
     * Comment chosen as the reply target by tapping it; null means a top-level comment.
     */
    private ProductionCommentListBean.DataBean.ModelBean mModelBean;

    private String mUserImageUrl;


    private String mAuthorAccountNo;//发布者的账号id

    @Override
    protected void init() {
        mRecyclerView = findViewById(R.id.list_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        data_null = findViewById(R.id.data_null);
        et_comment = findViewById(R.id.et_comment);
        btn_send = findViewById(R.id.btn_send);
        mRefreshLayout = findViewById(R.id.sv);
        // Draws a 0.5dp divider, converted to pixels, between rows.
        mRecyclerView.addItemDecoration(new DividerColorItemDecoration(this, 0, DensityUtils.dip2px(ProductionCommentActivity.this, 0.5f), getResources().getColor(R.color.height_bg_register)));
        // Starts with no data; the first successful page fills it through setData.
        mAdapter = new ProductionCommentAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request. For example, from page 1 this asks for
                // page 2, and if that fails onError sets mPage back to 1, so the next load-more
                // asks for page 2 again.
                mPage++;
                requestData(mPage, mAccountNo, mWritingNo, mToken);
            }
        });
        mUserImageUrl = getIntent().getStringExtra("userImageUrl");
        btn_send.setOnClickListener(this);
        // autoRefresh fires the refresh listener registered above, so the first load also goes
        // through initData; posting it defers it until after init has returned.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        mAdapter.setOnClickListener(new ProductionCommentAdapter.ClickListener() {
            @Override
            public void click(boolean isClickImage, ProductionCommentListBean.DataBean.ModelBean modelBean) {
                // Tapping one's own comment clears any reply target and restores the plain hint
                // instead of setting a target.
                if (mAccountNo.equals(modelBean.getAccountNo())) {
                    Toast.makeText(mContext, "自己无法评论自己", Toast.LENGTH_SHORT).show();
                    mMessageType = 0;
                    mModelBean = null;
                    et_comment.setHint("输入评论");
                    return;
                }
                // Any other comment becomes the reply target, and the hint shows whose comment is
                // being answered.
                mMessageType = 1;
                mModelBean = modelBean;
                et_comment.requestFocus();
                et_comment.setHint("回复" + modelBean.getNickName());
            }
        });
    }


    private void initData() {
        // The token comes from two nested SPUtils lookups and is Base64-decoded; it is read again
        // on every reload rather than once in init.
        mToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
        mAccountNo = getIntent().getStringExtra("accountNo");
        mWritingNo = getIntent().getStringExtra("writingNo");
        mAuthorAccountNo = getIntent().getStringExtra("authorAccountNo");
        mPage = 1;
        requestData(mPage, mAccountNo, mWritingNo, mToken);
    }

    /**
     * Ends whichever indicator is running, so the same callbacks serve both refresh and load-more.
     */
    private void closeRefresh() {
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }


    /**
     * page is captured as final so the callbacks can tell a first page (replace) from a later one
     * (append) and roll back the right number.
     */
    private void requestData(final int page, String accountNo, String writingNo, String token) {
        Api.getUserServiceIml()
                .GetListCommentOfWritingHeader(token, page, writingNo, accountNo, this
                        , new ProgressSubscriber<ProductionCommentListBean>(false, this, new SubscriberOnNextListener<ProductionCommentListBean>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Only a load-more is rolled back; a failed page 1 leaves mPage at
                                // 1.
                                if (page > 1) {
                                    mPage = page - 1;
                                }
                                closeRefresh();
                            }

                            @Override
                            public void onNext(ProductionCommentListBean bean) {
                                closeRefresh();
                                // An empty later page leaves the list as it is, while an empty
                                // page 1 swaps the list for the empty-data view.
                                if (bean.getData().getModel() != null && bean.getData().getModel().size() > 0) {
                                    data_null.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    if (page == 1) {
                                        mAdapter.setData(bean.getData().getModel());
                                    } else {
                                        mAdapter.addData(bean.getData().getModel());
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
     * userImageUrl is read once in init, and the other three extras are read again on every reload
     * in initData.
     */
    public static void start(Context context, String accountNo, String writingNo, String autherAccountNo, String userImageUrl) {
        Intent starter = new Intent(context, ProductionCommentActivity.class);
        starter.putExtra("accountNo", accountNo);
        starter.putExtra("writingNo", writingNo);
        starter.putExtra("userImageUrl", userImageUrl);
        starter.putExtra("authorAccountNo", autherAccountNo);//发布者的账号id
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
        if (TextUtils.isEmpty(et_comment.getText().toString())) {
            Toast.makeText(mContext, "请输入评论信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // With no reply target, the comment goes to the writing itself, which is refused when the
        // user is its author; the input and reply state are reset.
        if (mModelBean == null && mAccountNo.equals(mAuthorAccountNo)) {
            Toast.makeText(mContext, "您无法评论自己", Toast.LENGTH_SHORT).show();
            mMessageType = 0;
            mModelBean = null;
            et_comment.setHint("输入评论");
            et_comment.setText("");
            et_comment.clearFocus();
            return;
        }
        ////当自己评论自己
        if (mModelBean != null && mAccountNo.equals(mModelBean.getAccountNo())) {
            // Replying to one's own comment is refused the same way.
            Toast.makeText(mContext, "您无法评论自己", Toast.LENGTH_SHORT).show();
            mMessageType = 0;
            mModelBean = null;
            et_comment.setHint("输入评论");
            et_comment.setText("");
            et_comment.clearFocus();
            return;
        }
        // With type 0 an empty string is sent as the reply-target account, and with type 1 the
        // target comment's account is sent, which relies on mModelBean being set whenever the type
        // is 1.
        Api.getUserServiceIml()
                .InsertProdcuitonComment(mMessageType, mToken, mAuthorAccountNo, mWritingNo, mMessageType == 0 ? "" : mModelBean.getAccountNo(), et_comment.getText().toString(), this,
                        new ProgressSubscriber<NetBaseBean>(this, new SubscriberOnNextListener<NetBaseBean>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // After a failed send the type follows the reply target.
                                // mModelBean is left unchanged.
                                mMessageType = mModelBean == null ? 0 : 1;
                            }

                            @Override
                            public void onNext(NetBaseBean s) {
                                // The type returns to 0 once the send succeeds. The list reloads
                                // from page 1 so that the new comment shows up.
                                mMessageType = 0;
                                // Reloads from page 1 with freshly read extras before the input
                                // box is cleared.
                                initData();
                                et_comment.setText("");
                                et_comment.setHint("输入评论");
                                et_comment.clearFocus();
                            }
                        }));
    }
}
