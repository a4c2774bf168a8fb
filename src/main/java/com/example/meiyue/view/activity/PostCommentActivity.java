/*
 * Shows a paged list of comments for one commented item and posts new comments to it. The target
 * id and type arrive as intent extras, and init wires the views and listeners. A posted
 * autoRefresh then triggers the first page load through the refresh listener. requestData serves
 * both refresh and load-more and shares mPage with those listeners, and a successful post reloads
 * page 1. Leaving through the back key or the header back button returns the last server total
 * count as the result code.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.GetPagedCommentBean;
import com.example.meiyue.modle.net.bean.PostCommentBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.PostCommetnAdapter;
import com.example.meiyue.widget.HeadView;
import com.example.meiyue.widget.recyclerview.divider.DividerColorItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class PostCommentActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private PostCommetnAdapter mAdapter;
    private View data_null;
    private EditText et_comment;
    private View btn_send;
    /**
     * When non-null, its id replaces the intent's beCommentedId as the target of a new comment in
     * clickSend.
     */
    private GetPagedCommentBean.ResultBean.ItemsBean mModelBean;

    private int mPage = 1;
    private int mMessageType = 0;
    private SmartRefreshLayout mRefreshLayout;

    private int mBeCommentedId;
    private int mType;
    /**
     * Server-reported comment total from the latest non-empty page, handed back through setResult
     * as the result code when leaving; a total of 12 yields result code 12.
     */
    private int totalCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_production_list;
    }

    @Override
    protected void init() {
        HeadView headView = (HeadView) findViewById(R.id.head);
        headView.CenterText.setText("评论");
        headView.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(totalCount);
                finish();
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.list_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        data_null = findViewById(R.id.data_null);
        et_comment = (EditText) findViewById(R.id.et_comment);
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sends only when the editor action is the send action.
                // Other actions return false, leaving default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    clickSend();
                    return true;
                }
                return false;
            }
        });
        btn_send = findViewById(R.id.btn_send);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.sv);
        mRecyclerView.addItemDecoration(new DividerColorItemDecoration(this, 0, DensityUtils.dip2px(this, 0.5f), getResources().getColor(R.color.height_bg_register)));
        // The adapter gets the intent's type plus one, so the default type 0 passes 1. It starts
        // with no data until the first page arrives.
        mAdapter = new PostCommetnAdapter(null, getIntent().getIntExtra("type", 0) + 1, true, this);
        mRecyclerView.setAdapter(mAdapter);

        // -1 is used when no id was passed in, and the value is sent to the server unchanged.
        mBeCommentedId = getIntent().getIntExtra("beCommentedId", -1);
        mType = getIntent().getIntExtra("type", 0);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and stepped back if the request fails.
                mPage++;
                requestData(mPage, mBeCommentedId, mType);
            }

        });
        btn_send.setOnClickListener(this);

        // autoRefresh is posted so it runs after init returns, when the listeners and adapter are
        // in place. It fires onRefresh, which loads page 1.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Like the header back button, this returns totalCount as the result code before
        // finishing.
        setResult(totalCount);
        finish();
    }

    //刷新
    private void initData() {
        // Resetting to 1 makes the response replace the adapter's data rather than append to it.
        mPage = 1;
        requestData(mPage, mBeCommentedId, mType);
    }

    /**
     * Called from both the success and error paths, so whichever spinner is running, load-more or
     * refresh, stops.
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
     * page is captured as final so the callbacks know which request they answer even after mPage
     * has moved on.
     */
    private void requestData(final int page, int beCommentedId, int type) {
        Api.getUserServiceIml().GetPagedComment(MyApplication.Token, beCommentedId, type, page, this, new ProgressSubscriber<GetPagedCommentBean>(false, null, new SubscriberOnNextListener<GetPagedCommentBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Steps back only for a load-more page that is still current. If load-more set
                // mPage to 3 and that request fails, mPage becomes 2; if a refresh reset mPage to
                // 1 in the meantime, it is left alone.
                if (page > 1 && mPage == page) {
                    mPage = page - 1;
                }
                closeRefresh();
            }

            @Override
            public void onNext(GetPagedCommentBean bean) {
                closeRefresh();
                // Items replace the list for page 1 and are appended for later pages. An empty or
                // unsuccessful later page changes nothing visible, while for page 1 the empty view
                // is shown instead.
                if (bean != null&&bean.isSuccess()) {
                    if (bean.getResult().getItems() != null && bean.getResult().getItems().size() > 0) {
                        totalCount = bean.getResult().getTotalCount();
                        data_null.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        if (page == 1) {
                            mAdapter.setData(bean.getResult().getItems());
                        } else {
                            mAdapter.addData(bean.getResult().getItems());
                        }
                    } else if (page == 1) {
                        data_null.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                } else if (page == 1) {
                    data_null.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        }));
    }

    public static void start(Context context, int beCommentedId, int type) {
        Intent intent = new Intent(context, PostCommentActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("beCommentedId", beCommentedId);
        context.startActivity(intent);
    }

    /**
     * Builds the extras only, with no target component, so the caller supplies the destination.
     * Being static with parameters, it does not replace the activity's own getIntent() used in
     * init and clickSend.
     */
    public static Intent getIntent(int beCommentedId, int type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("beCommentedId", beCommentedId);
        return intent;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send: {
                clickSend();
            }
            break;
        }
    }

    private void clickSend() {
        // Users who are not logged in are sent to WelcomeActivity and nothing is posted.
        if (!MyApplication.ISLOGIN) {
            WelcomeActivity.star(this);
            return;
        }

        // Only zero-length text is rejected; whitespace-only text is still posted.
        if (TextUtils.isEmpty(et_comment.getText().toString())) {
            Toast.makeText(mContext, "请输入评论信息", Toast.LENGTH_SHORT).show();
            return;
        }

        int beCommentedId = (mModelBean == null) ? mBeCommentedId : mModelBean.getId();

        // The type comes straight from the launching intent, matching what the list was loaded
        // with.
        Api.getUserServiceIml().PostComment(MyApplication.Token, et_comment.getText().toString(), beCommentedId, getIntent().getIntExtra("type", 0), PostCommentActivity.this, new ProgressSubscriber<PostCommentBean>(PostCommentActivity.this, new SubscriberOnNextListener<PostCommentBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mMessageType = 1;
            }

            @Override
            public void onNext(PostCommentBean bean) {
                // Reloading page 1 brings the new comment into the list, then the input is cleared
                // and unfocused.
                initData();
                et_comment.setText("");
                et_comment.setHint("输入评论");
                et_comment.clearFocus();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mMessageType = 1;
            }
        }));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down events are checked. KeyBoardUtils.isShouldHideInput decides from the
        // focused view and the event whether to hide the keyboard, and the event is always passed
        // on to normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideInput(v, ev)) {
                KeyBoardUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
