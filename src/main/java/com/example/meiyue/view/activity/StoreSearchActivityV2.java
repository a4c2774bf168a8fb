/*
 * Searches stores near a location, lets the user leave the store they are linked to, and can
 * return a chosen store to the screen that opened it. Three static launchers set the extras for
 * business type, coordinates, a caller tag named type, and optionally the current store as data.
 * getPresenter and initView read these back to build the presenter and the adapter. Refresh and
 * load-more ask the presenter for a page. Its replies come through bindDataToView, which shows a
 * page, and bindMoreDataToView, which appends one. initView starts no refresh, so nothing loads
 * until a query is submitted or the list is pulled.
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
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.StoreSearchBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.presenter.StoreSearchPresenterImI;
import com.example.meiyue.view.adapter.StoreSearchAdapter;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class StoreSearchActivityV2 extends BaseFrameActivity<StoreSearchBeanV2> implements View.OnClickListener, SearchView.OnQueryTextListener, StoreSearchAdapter.onClickItemCallBack {

    private ImageView mImg_back;
    private SearchView mSv_new_search_activity;
    private RecyclerView mRecycle_list;
    private StoreSearchAdapter mArtisanSearchRecycleAdapter;
    private StoreSearchPresenterImI mArtisanSearchPresenteImI;
    private String mTeachNo;
    /**
     * Page sent to the presenter. A refresh sets it to 1 and each load-more adds one.
     */
    private int page;
    protected SmartRefreshLayout mRefreshLayout;
    protected View mData_null;

    /**
     * The store passed in the data extra, if there is one. Only its id is used, and it becomes the
     * adapter's mId.
     */
    private StoreSearchBeanV2.ResultBean.ItemsBean mItemsBean;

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
        // The query is stored before the posted refresh, so the page 1 request carries the new
        // text.
        mArtisanSearchPresenteImI.setSearchStr(s);
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Only a submit searches; each keystroke is ignored.
        return false;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Latitude, longitude and businessType come from the launch extras. The two start()
        // overloads put the last known coordinates, or none when no location is kept.
        mArtisanSearchPresenteImI = new StoreSearchPresenterImI(this, "", getIntent().getStringExtra("mLatitude"),
                getIntent().getStringExtra("mLongitude"), getIntent().getStringExtra("businessType"));
        return mArtisanSearchPresenteImI;
    }

    @Override
    public void bindDataToView(StoreSearchBeanV2 models) {
        if (models.isSuccess()) {
            if (models.getResult().getItems() != null && models.getResult().getItems().size() > 0) {
                mData_null.setVisibility(View.GONE);
                mRecycle_list.setVisibility(View.VISIBLE);
                mArtisanSearchRecycleAdapter.setData(models.getResult().getItems());
            } else {
                mData_null.setVisibility(View.VISIBLE);
                mRecycle_list.setVisibility(View.GONE);
            }
        } else {
            mData_null.setVisibility(View.VISIBLE);
            mRecycle_list.setVisibility(View.GONE);
        }
        // This runs after every branch, so the spinner stops even when nothing could be shown.
        closeResreshLayout();
    }

    @Override
    public void bindMoreDataToView(StoreSearchBeanV2 models) {
        // The spinner is closed before any check. A failed or empty extra page leaves the screen
        // as it was: rows already shown stay, and the empty view is not brought up.
        closeResreshLayout();
        if (models.isSuccess() && models.getResult().getItems() != null && models.getResult().getItems().size() > 0) {
            mData_null.setVisibility(View.GONE);
            mRecycle_list.setVisibility(View.VISIBLE);
            mArtisanSearchRecycleAdapter.addData(models.getResult().getItems());
        }
    }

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
        //设置适配器
        List<StoreSearchBeanV2.ResultBean.ItemsBean> list2 = new ArrayList<>();
        // getSerializableExtra returns null when the extra is missing. The instanceof check also
        // rejects any other type, and either way id stays 0.
        Serializable obj = getIntent().getSerializableExtra("data");

        int id = 0;
        if (null != obj && obj instanceof StoreSearchBeanV2.ResultBean.ItemsBean) {
            mItemsBean = (StoreSearchBeanV2.ResultBean.ItemsBean) obj;
            id = mItemsBean.getId();
        }
        // The adapter starts with an empty list. Its id is 0 unless a store was passed; a store
        // with id 57, for example, makes mId 57, so that row can be matched later.
        mArtisanSearchRecycleAdapter = new StoreSearchAdapter(this, list2, id);
        mRecycle_list.setAdapter(mArtisanSearchRecycleAdapter);
        mArtisanSearchRecycleAdapter.setOnClickItemItemBack(this);
        // The quit callback asks for confirmation in a CustomDialog before any request is sent.
        mArtisanSearchRecycleAdapter.setonClickoQuitCallBackCallBack(new StoreSearchAdapter.onClickoQuitCallBackCallBack() {
            @Override
            public void onClickBack(String teacherNo, String teacherName) {
                CustomDialog dialog = new CustomDialog(StoreSearchActivityV2.this);
                dialog.show();
                dialog.setTitle("是否退出该门店?");

                dialog.setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setRightButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The request carries only MyApplication.Token; no store number is sent
                        // with it.
                        Api.getUserServiceIml().UnbundledSelfShop(MyApplication.Token,
                                new ProgressSubscriber<NetBaseBeanV2>(StoreSearchActivityV2.this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                                    @Override
                                    public void onNext(NetBaseBeanV2 netBean) {
                                        ToastUtils.s("已退出该门店");
                                        // On success the current store's row is removed and mId is
                                        // reset to 0, the same value used when no "data" extra was given.
                                        for (int i = 0; i < mArtisanSearchRecycleAdapter.getData().size(); i++) {
                                            // The loop removes at most one row, the first whose id
                                            // equals mId. If mId is 0 and no row has id 0, nothing
                                            // is removed.
                                            if (mArtisanSearchRecycleAdapter.getData().get(i).getId() == mArtisanSearchRecycleAdapter.mId) {
                                                mArtisanSearchRecycleAdapter.getData().remove(i);
                                                break;
                                            }
                                        }
                                        mArtisanSearchRecycleAdapter.mId = 0;
                                        // Refreshes every row once the list and mId have both
                                        // changed.
                                        mArtisanSearchRecycleAdapter.notifyDataSetChanged();
                                    }
                                }));
                    }
                });

            }
        });


        mSv_new_search_activity = (SearchView) findViewById(R.id.sv_new_search_activity);

        //加载数据
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (null != mArtisanSearchPresenteImI) {
                    // A refresh always starts again from page 1.
                    page = 1;
                    mArtisanSearchPresenteImI.requestNetWorld(page);
                }
            }

        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (null != mArtisanSearchPresenteImI) {
                    // Each load-more asks for the page after the last one requested.
                    page = page + 1;
                    mArtisanSearchPresenteImI.requestNetWorld(page);
                }
            }
        });

        // Both calls use mSv_new_search_activity, so they must follow its lookup.
        initSearchView();
        initEvent();
    }

    public void initEvent() {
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
        // These margins are pixels, not dp, and sit on each side of the magnifier icon.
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
                // mSearchPlate is a private field of the platform SearchView. If it can't be read,
                // the exception is logged and the default underline stays.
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
        // On each ACTION_DOWN, the helper decides from the focused view and the touch whether to
        // close the keyboard. The event is always passed on afterward.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideInput(v, ev)) {
                KeyBoardUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Sets the SearchView's inner EditText, found by the platform id search_src_text, to the given
     * text.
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
     * 开启页面
     *
     * @param activity
     * @param businessType
     */
    public static void startSelfActivity(Activity activity, String name, String mLatitude, String mLongitude, String businessType, String type) {
        // The caller supplies the coordinates here as strings, and no data extra is set. All three
        // launchers use request code 300.
        Intent intent = new Intent(activity, StoreSearchActivityV2.class);
        intent.putExtra("businessType", businessType);
        intent.putExtra("mLatitude", mLatitude);
        intent.putExtra("mLongitude", mLongitude);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        activity.startActivityForResult(intent, 300);
    }

    /**
     * 开启页面
     *
     * @param activity
     * @param name
     * @param businessType
     * @param type
     */
    public static void start(Activity activity, String name, String businessType, String type) {
        // Coordinates come from putLastLocation rather than from the caller. The type extra
        // decides later whether picking a store returns a result.
        Intent intent = new Intent(activity, StoreSearchActivityV2.class);
        intent.putExtra("businessType", businessType);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        putLastLocation(intent);
        activity.startActivityForResult(intent, 300);
    }

    /**
     * 开启页面
     *
     * @param activity
     * @param name
     * @param businessType
     * @param itemsBean
     */
    public static void start(Activity activity, String name, String businessType, StoreSearchBeanV2.ResultBean.ItemsBean itemsBean) {
        // This overload sends the current store as data but sets no type. So onClickBack never
        // returns a result for a screen opened this way.
        Intent intent = new Intent(activity, StoreSearchActivityV2.class);
        intent.putExtra("businessType", businessType);
        intent.putExtra("data", itemsBean);
        intent.putExtra("name", name);
        putLastLocation(intent);
        activity.startActivityForResult(intent, 300);
    }

    /**
     * Puts the last known location, kept in Hawk, for the nearby search; without one none is sent.
     */
    static void putLastLocation(Intent intent) {
        // Both keys must be present. If only one is stored, neither extra is set, and
        // getStringExtra gives null for both coordinates in getPresenter. Each value is read as a
        // Double with 0 as the fallback and sent as text, so 31.23 is sent as "31.23".
        if (Hawk.contains("LATITUDE") && Hawk.contains("LONGITUDE")) {
            intent.putExtra("mLatitude", String.valueOf(Hawk.get("LATITUDE", 0D)));
            intent.putExtra("mLongitude", String.valueOf(Hawk.get("LONGITUDE", 0D)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the screen started with request code 222 is passed up to this
        // activity's caller, and this activity closes.
        if (resultCode == RESULT_OK && requestCode == 222) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClickBack(String numSoter, String nameStore) {

        // Comparing from the literal is null-safe, so a missing type extra just skips this block.
        // Only when type matches does a tapped store come back under the nameStore and NumSoter
        // extras with RESULT_OK. Otherwise the tap does nothing here.
        if ("ArisanEditorAcitvity".equals(getIntent().getStringExtra("type"))) {
            Intent intent = new Intent();
            intent.putExtra("nameStore", nameStore);
            intent.putExtra("NumSoter", numSoter);
            setResult(RESULT_OK, intent);
            finish();
        }

    }
}
