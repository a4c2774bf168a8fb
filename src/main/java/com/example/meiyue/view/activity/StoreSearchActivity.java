/*
 * Shows a searchable list of stores backed by StoreSearchPresenterImI and a StoreSearchAdapter
 * inside a SmartRefreshLayout. A pull-to-refresh sets page to 1 and asks the presenter for it. A
 * load-more raises page by one and asks again. A submitted query is first stored in the presenter
 * and then fires the same refresh, so the new text goes out with page 1. The presenter's reply
 * comes back through bindDataToView, which switches between the list and the empty view and then
 * stops whichever spinner is running.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.StoreSearchBeanV2;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.presenter.StoreSearchPresenterImI;
import com.example.meiyue.view.adapter.StoreSearchAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Acts as the view for its own presenter. It also listens to the back button and the SearchView,
 * and takes row taps from the adapter through onClickBack, which does nothing here.
 */
public class StoreSearchActivity extends BaseFrameActivity<StoreSearchBeanV2> implements View.OnClickListener, SearchView.OnQueryTextListener, StoreSearchAdapter.onClickItemCallBack {

    private ImageView mImg_back;
    private SearchView mSv_new_search_activity;
    private RecyclerView mRecycle_list;
    private StoreSearchAdapter mArtisanSearchRecycleAdapter;
    private StoreSearchPresenterImI mArtisanSearchPresenteImI;
    private String mTeachNo;
    /**
     * Page number sent to the presenter. A refresh sets it to 1 and each load-more adds one, so a
     * refresh followed by two load-mores asks for pages 1, 2 and 3. Only a refresh lowers it
     * again.
     */
    private int page;
    protected SmartRefreshLayout mRefreshLayout;
    protected View mData_null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_search;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // The text is stored before the refresh runs, so the request that the refresh listener
        // sends already carries it.
        mArtisanSearchPresenteImI.setSearchStr(s);
        // The refresh is posted to the view's message queue, so it starts after this SearchView
        // callback has returned.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        // Returning false lets the SearchView also carry out its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Typing alone sends nothing; only a submit starts a search.
        return false;
    }

    @Override
    protected BasePresenter getPresenter() {
        String baseDecodeToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
        String iPAddress = GetPhoneIP.getIPAddress(this);
        mTeachNo = getIntent().getStringExtra("teachNo");
        // Apart from this activity as its view, the presenter gets four empty strings. It is kept
        // in a field because the submit handler and both refresh listeners call it directly.
        mArtisanSearchPresenteImI = new StoreSearchPresenterImI(this,"","","","");
        return mArtisanSearchPresenteImI;
    }

    @Override
    public void bindDataToView(StoreSearchBeanV2 models) {
        // The presenter answers with StoreSearchBeanV2. A failure shows the empty view, the same
        // as a null or empty item list.
        if (models.isSuccess()){
            if (models.getResult().getItems() != null && models.getResult().getItems().size() > 0){
                mData_null.setVisibility(View.GONE);
                mRecycle_list.setVisibility(View.VISIBLE);
                mArtisanSearchRecycleAdapter.setData(models.getResult().getItems());
            }else{
                mData_null.setVisibility(View.VISIBLE);
                mRecycle_list.setVisibility(View.GONE);
            }
        }else{
            mData_null.setVisibility(View.VISIBLE);
            mRecycle_list.setVisibility(View.GONE);
        }
        // This runs on every branch, so the spinner stops even when the reply failed or was empty.
        closeResreshLayout();
    }

    @Override
    public void bindMoreDataToView(StoreSearchBeanV2 models) {
    }

    /**
     * The same method closes both a pull-to-refresh and a load-more, so each state is checked and
     * only the active one is finished.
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
        mImg_back = findViewById(R.id.img_back);
        mRefreshLayout = findViewById(R.id.spring_list);
        mData_null = findViewById(R.id.data_null);
        mRecycle_list = findViewById(R.id.recycle_list);
        //创建一个线性LinearLayoutManager
        mRecycle_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecycle_list.setBackgroundColor(Color.WHITE);
        //设置适配器
        mArtisanSearchRecycleAdapter = new StoreSearchAdapter(this, new ArrayList<>(), 0);
        mRecycle_list.setAdapter(mArtisanSearchRecycleAdapter);
        // Row taps from the adapter come back to onClickBack on this activity.
        mArtisanSearchRecycleAdapter.setOnClickItemItemBack(this);

        mSv_new_search_activity = (SearchView) findViewById(R.id.sv_new_search_activity);

        //加载数据
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh and load-more do nothing while the presenter field is still null.
                if (null != mArtisanSearchPresenteImI) {
                    page = 1;
                    mArtisanSearchPresenteImI.requestNetWorld(page);
                }

            }

        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (null != mArtisanSearchPresenteImI) {

                    page = page + 1;
                    mArtisanSearchPresenteImI.requestNetWorld(page);
                }
            }
        });

        // An automatic refresh on open requests page 1 before any query has been submitted.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        // Both calls use mSv_new_search_activity, so they come after it has been looked up.
        initSearchView();
        initEvent();
    }

    protected void initEvent() {
        mSv_new_search_activity.setOnQueryTextListener(this);
        mImg_back.setOnClickListener(this);
    }


    /**
     * 设置searchview
     */
    private void initSearchView() {
        //获取到TextView的ID
        int searchTextId = getResources().getIdentifier("android:id/search_src_text", null, null);
        //获取到TextView的控件
        TextView searchText = (TextView) mSv_new_search_activity.findViewById(searchTextId);
        //设置输入框的字体
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        searchText.setHintTextColor(getResources().getColor(R.color.hint_color));
        //输入框内字体剧中
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.gravity = Gravity.CENTER;
        searchText.setLayoutParams(linearParams);
        //输入框距放大镜及关闭按钮距离
        int id = mSv_new_search_activity.getContext().getResources().getIdentifier("android:id/search_mag_icon", null, null);
        ImageView magImage = (ImageView) mSv_new_search_activity.findViewById(id);
        LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // LayoutParams margins are raw pixels, here 12 on each side, and are not scaled for screen
        // density.
        linearParams2.leftMargin = 12;
        linearParams2.rightMargin = 12;
        magImage.setLayoutParams(linearParams2);
        //去除线条
        if (mSv_new_search_activity != null) {
            try {
                Class<?> argClass = mSv_new_search_activity.getClass();
                //指定某个私有属性,mSearchPlate是搜索框父布局的名字
                Field ownField = argClass.getDeclaredField("mSearchPlate");
                //权限设置
                ownField.setAccessible(true);
                // mSearchPlate is a private field of the platform SearchView. If it is missing or
                // can't be read, the catch logs the exception and the plate keeps its default
                // background.
                View mView = (View) ownField.get(mSv_new_search_activity);
                //设置背景
                mView.setBackgroundColor(Color.TRANSPARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the decision to hide the keyboard is made once, at the
        // start of each touch. The event is then dispatched as usual either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideInput(v, ev)) {
                KeyBoardUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Writes the given text into the SearchView's inner EditText, which it finds by the platform
     * id search_src_text.
     */
    private void emptySv(String string) {
        //获取到TextView的ID
        int searchTextId = mSv_new_search_activity.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        //获取到TextView的控件
        EditText searchText = (EditText) mSv_new_search_activity.findViewById(searchTextId);
        //设置输入框的内容
        searchText.setText(string);
    }

    /**
     * Uses startActivity rather than startActivityForResult, so no result reaches the caller. The
     * teachNo and name extras travel with the intent.
     */
    public static void startSelfActivity(Activity activity, String teachNo, String name) {
        Intent intent = new Intent(activity, StoreSearchActivity.class);
        intent.putExtra("teachNo", teachNo);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the screen started with request code 222 reports RESULT_OK, this activity hands
        // RESULT_OK to its own caller and closes.
        if (resultCode == RESULT_OK && requestCode == 222) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClickBack(String teacherNo, String teacherName) {

    }
}
