/*
 * Lets the user pick services offered by one stylist, grouped by SKU id, and passes the pick and
 * its total price on to payment. The stylist bean and store name arrive as intent extras. init
 * copies the stylist's skill list into list, and initdata builds one title entry per distinct SKU
 * id plus a map from each id to all skills with that id. Choosing a title swaps the item adapter
 * to that group, while the item callback sums the checked skills across every group. A
 * MessageEvent with state code 689 closes the screen.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.StoreHairBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.StylistTakeNoAdapter;
import com.example.meiyue.view.adapter.StylistTakeNoTitleAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.HeadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

public class StylistTakeNoActivity extends BaseActivity implements View.OnClickListener {
    private HeadView headView;
    private TextView tv_takeno;
    private TextView tv_price;
    private RecyclerView recycler_view;
    private RecyclerView recycler_title;
    /**
     * Read from the "bean" extra and forwarded unchanged to the payment screen.
     */
    private StoreHairBean.ResultBean.ItemsBean mItemsBean;
    private StylistTakeNoAdapter mStorDetHair1Adapter;
    private StylistTakeNoTitleAdapter mStylistTakeNoTitleAdapter;
    /**
     * Sum of checked skills. It stays 0 until the item adapter first calls back, and that value is
     * what gets sent to payment.
     */
    private double totalprice=0;
    private String storename;
    @Override
    public int getLayoutId() {
        return R.layout.activity_stylisttakeno;
    }

    @Override
    public boolean isReceiveEvent() {
        return true;
    }

    @Override
    public boolean isWhiteBg() {
        return false;
    }


    @Override
    protected void init() {
        headView=findViewById(R.id.head);
        tv_takeno=findViewById(R.id.tv_takeno);
        tv_takeno.setOnClickListener(this);
        tv_price=findViewById(R.id.tv_price);
        recycler_view=findViewById(R.id.recycler_view);
        recycler_title=findViewById(R.id.recycler_title);
        // The "bean" extra must be present, because the next line dereferences it without a check.
        mItemsBean= (StoreHairBean.ResultBean.ItemsBean) getIntent().getSerializableExtra("bean");
        storename=getIntent().getStringExtra("storename");
        // A null skill list leaves list empty, so initdata builds no groups and choosetype stays
        // -1.
        if(mItemsBean.getLeaderCutSkillList()!=null){
            list.addAll(mItemsBean.getLeaderCutSkillList());
        }
        headView.setCenterText("服务项目");
        initdata();
    }
    /**
     * All skills in their original order. The price sum and the submit check both scan this list,
     * not just the shown group.
     */
    private List<StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean> list=new ArrayList<>();
    private List<StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean> list_type=new ArrayList<>();
    /**
     * Maps each SKU id to its skills in list order. It is filled once and never changed.
     */
    private Map<Integer ,List<StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean>> mMap=new HashMap<>();
    private void initdata() {
        //去重
        Set set = new LinkedHashSet();
        List<Integer> mm=new ArrayList<>();
        for(int i=0;i<list.size();i++) {
            if(set.add(list.get(i).getSkuId())) {
                mm.add(i);
            }
        }
        for(int i=0;i<mm.size();i++){
            StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean bean=list.get(mm.get(i));
            // Preselects the first group so both adapters have a group to show on entry.
            if(i==0){
                choosetype=bean.getSkuId();
                bean.setIstypecheck(true);
            }
            list_type.add(bean);
        }
        // Compares every title against every skill. For ids [3,5,3,7], key 3 maps to the skills at
        // indexes 0 and 2.
        for(StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean bean:list_type){
            int key=bean.getSkuId();
            List<StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean> mlist=new ArrayList<>();
            for(StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean beanmm:list){
                if(key==beanmm.getSkuId()){
                    mlist.add(beanmm);
                }
            }
            mMap.put(key,mlist);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_title.setLayoutManager(linearLayoutManager);
        mStylistTakeNoTitleAdapter = new StylistTakeNoTitleAdapter(this, list_type);
        recycler_title.setAdapter(mStylistTakeNoTitleAdapter);
        mStylistTakeNoTitleAdapter.setOnClickItemItemBack(new StylistTakeNoTitleAdapter.onClickItemCallBack() {
            @Override
            public void onClickType(int type) {
                choosetype=type;
                // An id missing from mMap would pass null to the adapter.
                mStorDetHair1Adapter.setList(mMap.get(choosetype),choosetype);
            }
        });

        LinearLayoutManager linearLayoutManager1= new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager1);
        mStorDetHair1Adapter = new StylistTakeNoAdapter(this, mMap.get(choosetype), choosetype);
        recycler_view.setAdapter(mStorDetHair1Adapter);
        mStorDetHair1Adapter.setOnClickItemItemBack(new StylistTakeNoAdapter.onClickItemCallBack() {
            @Override
            public void onClickType(int type) {
                // Reset before summing so earlier selections are not counted twice.
                totalprice=0;
                for (StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean bean:list){
                    if(bean.isIscheck()){
                        // A discount price of 0 means no discount. With price 80 and discount 0
                        // the sum adds 80; with discount 60 it adds 60.
                        if(bean.getDiscountPrice()==0){
                            totalprice+=bean.getPrice();
                        }else {
                            totalprice+=bean.getDiscountPrice();
                        }

                    }
                }
                tv_price.setText(DecimaStringFormat.DecimaTFormat(totalprice));
            }
        });
    }

    /**
     * The extra keys here must match the ones read in init.
     */
    public static void startSelfActivty(Context context, StoreHairBean.ResultBean.ItemsBean itemsBean,String storename) {
        Intent intent = new Intent(context, StylistTakeNoActivity.class);
        intent.putExtra("bean", itemsBean);
        intent.putExtra("storename", storename);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_takeno:
                // Submission needs at least one checked skill in any group.
                boolean ischeck=false;
                for (StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean mm:list){
                    if(mm.isIscheck()){
                        ischeck=true;
                        break;
                    }
                }
                if(!ischeck){
                    ToastUtils.s(this,"请选择美发项目");
                    return;
                }
                // Sends totalprice as last computed by the item callback.
                PayStylistTakenoActivity.startSelfActivty(this,mItemsBean,storename,totalprice);
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        switch (event.getStateCode()) {
            // Only code 689 is handled; other codes are ignored.
            case 689:
                finish();
                break;
        }
    }

    /**
     * SKU id of the group currently shown.
     */
    private int choosetype=-1;
}
