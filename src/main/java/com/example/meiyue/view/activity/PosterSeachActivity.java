/*
 * Searches posters by a submitted query and shows the results in a two-column grid with
 * pull-to-refresh and load-more. Submitting a query stores it on the presenter and triggers a
 * refresh, and the refresh and load-more listeners ask the presenter for a page. Results come back
 * through bindDataToView, which replaces the grid, and bindMoreDataToView, which appends to it.
 * The page field is shared between the listeners and those callbacks. initView also posts an
 * automatic refresh when the screen opens, before any query is submitted.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.GetPagedPosterListBean;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.presenter.PostSearchPresenterImI;
import com.example.meiyue.view.adapter.BannerListItemAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;

public class PosterSeachActivity extends BaseFrameActivity<GetPagedPosterListBean> implements View.OnClickListener, SearchView.OnQueryTextListener {

    private RecyclerView mRecycle_list;
    private BannerListItemAdapter mArtisanSearchRecycleAdapter;
    private SearchView mSv_new_search_activity;
    private ImageView mImg_back;
    protected SmartRefreshLayout mRefreshLayout;
    protected View mData_null;

    /**
     * Current page number. It is reset to 1 on refresh, advanced on load-more, and stepped back
     * when a later page comes back empty or unsuccessful.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poster_search;
    }

    /**
     * Created in getPresenter and kept here so the listeners can request pages and
     * onQueryTextSubmit can set the query. The listeners skip their requests while it is still
     * null.
     */
    private PostSearchPresenterImI mPostSearchPresenterImI;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false and doing no work means typing alone triggers no search; only submitting
        // does.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // The query is stored before the posted autoRefresh runs, so the refresh listener's page 1
        // request uses it. Returning false leaves SearchView's own submit handling in place.
        mPostSearchPresenterImI.SearchStr = query;
        mRefreshLayout.post(new Runnable() {

            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        return false;
    }

    @Override
    protected BasePresenter getPresenter() {
        mPostSearchPresenterImI = new PostSearchPresenterImI(this);
        return mPostSearchPresenterImI;
    }

    @Override
    public void bindDataToView(GetPagedPosterListBean bean) {
        // A successful response with items replaces the grid. No items, or an unsuccessful
        // response, shows the empty view for this fresh page.
        if (bean.isSuccess()) {
            if (bean.getResult().getItems() != null && bean.getResult().getItems().size() > 0) {
                mData_null.setVisibility(View.GONE);
                mRecycle_list.setVisibility(View.VISIBLE);
                mArtisanSearchRecycleAdapter.setData(bean.getResult().getItems());
            } else {
                mData_null.setVisibility(View.VISIBLE);
                mRecycle_list.setVisibility(View.GONE);
            }
        } else {
            mData_null.setVisibility(View.VISIBLE);
            mRecycle_list.setVisibility(View.GONE);
        }

        closeResreshLayout();
    }

    @Override
    public void bindMoreDataToView(GetPagedPosterListBean bean) {
        if (bean.isSuccess()) {
            if (bean.getResult().getItems() != null && bean.getResult().getItems().size() > 0) {
                mData_null.setVisibility(View.GONE);
                mRecycle_list.setVisibility(View.VISIBLE);
                mArtisanSearchRecycleAdapter.addData(bean.getResult().getItems());
            } else if (page > 1) {
                page -= 1;
            }
        } else if (page > 1) {
            page -= 1;
        }
        closeResreshLayout();
    }

    /**
     * Stops whichever of the refresh and load-more indicators is running; both bind callbacks end
     * here.
     */
    private void closeResreshLayout() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }

        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
    }


    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        initView();
    }

    private void initView() {
        mImg_back = (ImageView) findViewById(R.id.img_back);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.spring_list);
        mData_null = findViewById(R.id.data_null);
        mSv_new_search_activity = (SearchView) findViewById(R.id.sv_new_search_activity);
        // The posted autoRefresh runs after initView returns, so the adapter and listeners set up
        // below already exist when it fires onRefresh.
        mRefreshLayout.post(new Runnable() {

            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        mRecycle_list = (RecyclerView) findViewById(R.id.recycle_list);
        // Two columns; the adapter starts empty until bindDataToView supplies items.
        mRecycle_list.setLayoutManager(new GridLayoutManager(this, 2));
        mArtisanSearchRecycleAdapter = new BannerListItemAdapter();
        mRecycle_list.setAdapter(mArtisanSearchRecycleAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mPostSearchPresenterImI != null) {
                    page = 1;
                    mPostSearchPresenterImI.requestNetWorld(page);
                }
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (mPostSearchPresenterImI != null) {
                    // The page is advanced before the request; a failed or empty page steps it back.
                    page += 1;
                    mPostSearchPresenterImI.requestNetWorld(page);
                }
            }
        });
        mRecycle_list.setBackgroundColor(Color.parseColor("#f4f5f7"));
        initSearchView();
        initEvent();
    }

    protected void initEvent() {
        mSv_new_search_activity.setOnQueryTextListener(this);
        mImg_back.setOnClickListener(this);
    }

    private void initSearchView() {
        // SearchView does not expose its text field directly, so it is found through the
        // framework's internal id, looked up by name.
        int textViewId = getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) mSv_new_search_activity.findViewById(textViewId);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        textView.setHintTextColor(getResources().getColor(R.color.hint_color));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        textView.setLayoutParams(params);

        int magId = mSv_new_search_activity.getContext().getResources().getIdentifier("android:id/search_mag_icon", null, null);
        ImageView magImage = (ImageView) mSv_new_search_activity.findViewById(magId);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are plain pixels, not converted from dp.
        params1.leftMargin = 12;
        params1.rightMargin = 12;
        magImage.setLayoutParams(params1);

        if (mSv_new_search_activity != null) {
            // Any failure here, such as the field being absent from this platform's SearchView, is
            // printed and ignored, so only the transparent background is lost.
            try {     //--拿到字节码
                Class<?> argClass = mSv_new_search_activity.getClass();
                //--指定某个私有属性,mSearchPlate是搜索框父布局的名字
                Field ownField = argClass.getDeclaredField("mSearchPlate");
                //--暴力反射,只有暴力反射才能拿到私有属性
                ownField.setAccessible(true);
                View mView = (View) ownField.get(mSv_new_search_activity);
                //--设置背景
                mView.setBackgroundColor(Color.TRANSPARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down events are checked. KeyBoardUtils.isShouldHideInput decides for the
        // focused view whether to hide the keyboard, and the event then goes on to normal
        // dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideInput(v, ev)) {
                KeyBoardUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void emptySv(String str) {
        // Looks up the internal text field the same way initSearchView does and replaces its text
        // with str.
        int id = mSv_new_search_activity.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        //取得输入框，并设置输入文字
        EditText textView = (EditText) mSv_new_search_activity.findViewById(id);
        textView.setText(str);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PosterSeachActivity.class));
    }
}
