/*
 * Searches shops by keyword and lists the results. The keyword arrives as the "content" extra from
 * starActivity, is shown in the edit box, and a search runs at once. Tapping search re-reads the
 * box and runs the request again. Item taps go through the login check before opening a store
 * detail screen.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.FindNearbyshopDataBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.adapter.FindIndexAdapter;
import com.example.meiyue.view.fragment.DiscountFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 店铺搜索
 */
public class ShopSearchActivity extends BaseFrameActivity implements View.OnClickListener, FindIndexAdapter.ItemClickListener {

    private ImageView img_back;
    private EditText edit_filter;
    private TextView tv_search;
    private RelativeLayout search_view , data_null;
    private FindIndexAdapter mfindindexAdapter;
    private RecyclerView recycler_view;
    private List<FindNearbyshopDataBean.ResultBean.ItemsBean> itemList = new ArrayList<>();
    /**
     * The current keyword. It is null when the activity is started without the extra, and onClick
     * replaces it with the box text.
     */
    private String fillter=null;

    @Override
    protected void initChildView(@Nullable final Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);

        fillter = getIntent().getStringExtra("content");

        img_back = (ImageView) findViewById(R.id.img_back) ;
        edit_filter = (EditText) findViewById(R.id.edit_filter);
        edit_filter.setText(fillter);
        edit_filter.clearFocus();
        tv_search = (TextView) findViewById(R.id.tv_search);
        search_view = (RelativeLayout) findViewById(R.id.search_view);
        search_view.setFocusable(true);
        data_null = (RelativeLayout)findViewById(R.id.data_null) ;
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(manager);
        mfindindexAdapter = new FindIndexAdapter(this, itemList);
        mfindindexAdapter.setListener(this);
        recycler_view.setAdapter(mfindindexAdapter);
        requestGetData() ;
    }


    private void requestGetData() {
        // Each call replaces the listed results instead of appending to them, so a new search
        // fully replaces the old one.
        Api.getShopServiceIml().getSearchShopData(1, 100, "0",fillter, this,
                new ProgressSubscriber<FindNearbyshopDataBean>(true,this, new SubscriberOnNextListener<FindNearbyshopDataBean>() {
                            @Override
                            public void onNext(FindNearbyshopDataBean findNearbyshopDataBean) {
                                // itemList is reassigned before the check so that
                                // clickItemListener indexes into the latest result; an empty or
                                // null result switches to the empty view.
                                itemList = findNearbyshopDataBean.getResult().getItems();
                                if (itemList!=null&&itemList.size()>0){
                                    data_null.setVisibility(View.GONE);
                                    recycler_view.setVisibility(View.VISIBLE);
                                    itemList = findNearbyshopDataBean.getResult().getItems();
                                    mfindindexAdapter.setData(findNearbyshopDataBean.getResult().getItems());
                                }else {
                                    data_null.setVisibility(View.VISIBLE);
                                    recycler_view.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // On failure the empty view is shown and itemList keeps its
                                // previous contents.
                                data_null.setVisibility(View.VISIBLE);
                                recycler_view.setVisibility(View.GONE);
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }
                ));
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();

        img_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
    }

    /**
     * Launches the screen with the keyword that starts the first search.
     */
    public static void starActivity(Context context, String content) {
        Intent intent = new Intent(context, ShopSearchActivity.class);
        intent.putExtra("content",content);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter getPresenter() {
        // There is no presenter; results are bound directly in requestGetData, so the bind
        // callbacks below do nothing.
        return null;
    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_search;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:  //点击返回
                finish();
                break;

            case R.id.tv_search: //搜索
                // The raw box text is used as typed, so an empty box searches with an empty
                // string.
                fillter = edit_filter.getText().toString();
                requestGetData();
                break;

            default:
                break;
        }
    }

    @Override
    public void clickItemListener(int position,int type,String style) {
        // Guests are sent to the login screen with the custom transition, and the detail screen is
        // not opened.
        if (!MyApplication.ISLOGIN){
            UserLoginActivity.starActivity(this);
            overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
            return;
        }
        /**
         *  美发造型
         */
        if (type == DiscountFragment.Companion.getTYPE_COSMETICS()){
            // Items whose type matches DiscountFragment's cosmetics type open the hair store
            // detail with the style string.
            StoreDetailHairActivity.Companion.startActivity(this,itemList.get(position).getLeaderId(),style,false);
        }else {
            // Every other type opens the show store detail with only the leader id.
            StoreDetailShowActivity.startActivity(this,itemList.get(position).getLeaderId());
        }
    }

}
