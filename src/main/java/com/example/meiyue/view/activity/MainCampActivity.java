/*
 * Lets the user pick a shop category in two levels and returns the pair to the caller. init
 * requests the top level (parent 0), finishes with a toast if that level is empty, and otherwise
 * fills the left list and clicks its first row. A left click shows that category's children on the
 * right, fetching them once and caching them in the category's sonList. A right click puts the
 * left and right choices into the result under KEY_LEFT and KEY_RIGHT and finishes.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.ShopType;
import com.example.meiyue.modle.net.bean.TagsBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.MainCampSelectLeftAdapter;
import com.example.meiyue.view.adapter.MainCampSelectRightAdapter;
import com.example.meiyue.view.short_video.ToastUtils;

import java.util.List;

public class MainCampActivity extends BaseActivity implements View.OnClickListener {

    public static final String KEY_LEFT = "keyLeft";
    public static final String KEY_RIGHT = "keyRight";
    RecyclerView recyclerViewLeft,recyclerViewRight;
    List<TagsBean> list;

    MainCampSelectLeftAdapter goodsSelectLeftAdapter;
    MainCampSelectRightAdapter goodsSelectRightAdapter;
    @Override
    protected void init() {
        recyclerViewLeft=   findViewById(R.id.recyclerViewLeft);
        recyclerViewRight=   findViewById(R.id.recyclerViewRight);
        Api.getShopServiceIml().getShopType(0, new ProgressSubscriber(this, new SubscriberOnNextListener<ShopType>() {
            @Override
            public void onNext(ShopType o) {
                // A null response, a null result or an empty list each end the activity before any
                // adapter exists, so setResult is never called.
                if (o==null||o.getResult()==null||o.getResult().size()==0){
                    finish();
                    ToastUtils.s("没有店铺分类");
                    return;
                }
                list=o.getResult();
                initView();
                // The click on the first row is simulated once the RecyclerView has laid it out,
                // checked every 30 ms, so the first category starts selected.
                recyclerViewLeft.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RecyclerView.ViewHolder holder=recyclerViewLeft.findViewHolderForLayoutPosition(0);
                        if (holder==null){
                            recyclerViewLeft.postDelayed(this,30);
                            return;
                        }
                        ((MainCampSelectLeftAdapter.ViewHolder)holder).view.performClick();
                    }
                },30);
            }
        }));
    }

    private void initView() {
        goodsSelectLeftAdapter=new MainCampSelectLeftAdapter(this,list,this);
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewLeft.setAdapter(goodsSelectLeftAdapter);
        // The right list gets only a layout manager here; onClick sets its adapter for each left
        // selection.
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(this));
    }




    @Override
    public void onClick(View v) {
        // The casts below require each clicked row's tag to be a TagsBean.
        switch (v.getId()){
            case R.id.itemLeft:
                selectLeft= (TagsBean) v.getTag();

                List<TagsBean> sonList=selectLeft.getSonList();
                // A null or empty cached list triggers a fetch, so a category whose children came
                // back empty is queried again on every click. A filled list is reused with no
                // request.
                if (sonList==null||sonList.size()==0){
                    //查询下一级分类
                    Api.getShopServiceIml().getShopType(selectLeft.getId(), new ProgressSubscriber(this, new SubscriberOnNextListener<ShopType>() {
                        @Override
                        public void onNext(ShopType o) {
                            // Stores the fetched children on the left bean, so later clicks on
                            // that category take the cached branch.
                            selectLeft.setSonList(o.getResult());
                            goodsSelectRightAdapter=new MainCampSelectRightAdapter(MainCampActivity.this,o.getResult(),MainCampActivity.this);
                            recyclerViewRight.setAdapter(goodsSelectRightAdapter);
                        }
                    }));
                }else {
                    //本地有数据
                    goodsSelectRightAdapter=new MainCampSelectRightAdapter(this,sonList,this);
                    recyclerViewRight.setAdapter(goodsSelectRightAdapter);
                }
                break;
            case R.id.layContainer:
                // Right rows exist only after a left click, so selectLeft is already set when this
                // branch runs.
                TagsBean selectRightBean= (TagsBean) v.getTag();
                Bundle bundle=new Bundle();
                bundle.putSerializable(KEY_LEFT,selectLeft);
                bundle.putSerializable(KEY_RIGHT,selectRightBean);
                // Adds the extras to the intent that started this activity and hands that same
                // intent back as the result.
                getIntent().putExtras(bundle);
                setResult(Activity.RESULT_OK,getIntent());
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_camp_select;
    }

    /**
     * The last left category clicked. The left-click branch sets it, and the result built on a
     * right click reads it.
     */
    private TagsBean selectLeft;
}
