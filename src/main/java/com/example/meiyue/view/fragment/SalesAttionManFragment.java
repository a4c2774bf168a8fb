/*
 * Shows one user's note tags as a paged list and opens a detail screen that matches the type of
 * each tapped tag. The user id travels from getInstance through the fragment arguments to
 * getPresenter, which passes it to the presenter. The adapter is built around the fragment's own
 * list and reports taps back to onItemClick. bindDataToView replaces the list on a fresh load and
 * bindMoreDataToView appends later pages. An auto refresh posted during view setup starts the
 * first load.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseListFragment;
import com.example.meiyue.modle.net.bean.CollectionNoteTagBean;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.presenter.SalesAttionPresenterImI;
import com.example.meiyue.view.activity.AddressTagActivity;
import com.example.meiyue.view.activity.BrandTagActivity;
import com.example.meiyue.view.activity.CustomTagActivity;
import com.example.meiyue.view.activity.ShopTagActivity;
import com.example.meiyue.view.adapter.SaleAttionManAdater;

import java.util.ArrayList;
import java.util.List;

public class SalesAttionManFragment extends BaseListFragment<CollectionNoteTagBean> implements SaleAttionManAdater.OnItemClickListener {
    private int pageIndex = 1;
    private int pageSize=15;
    private SaleAttionManAdater mAdapter;
    private String userid;
    private String mPhone;
    private List<CollectionNoteTagBean.ResultBean.ItemsBean> dataList=new ArrayList<>();
    private SalesAttionPresenterImI mSalesAttionPresenterImI;
     /**
      * The argument key "id" must match the key read back in getPresenter, or userid comes back
      * null.
      */
     public static SalesAttionManFragment getInstance(String userID){
         SalesAttionManFragment  fragment = new SalesAttionManFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", userID);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        mAdapter = new SaleAttionManAdater(getActivity(),dataList);
        mAdapter.setOnItemClick(this);
        return mAdapter;
    }

    @Override
    protected BasePresenter getPresenter() {
        if(mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }
        // getArguments() is only non-null when the fragment was made through getInstance, so any
        // other construction path fails here.
        userid=getArguments().getString("id");
        mPhone = SPUtils.getString("UserPhone", "UserPhone");
        mSalesAttionPresenterImI = new SalesAttionPresenterImI(this,userid,getActivity());
        return mSalesAttionPresenterImI;
    }

    @Override
    public void bindDataToView(CollectionNoteTagBean resultBeam) {
        // A failed response, a null result or an empty item list all hide the list and show the
        // empty view. Only a successful page that has items replaces the adapter's data.
        if(resultBeam.isSuccess()){
            if(resultBeam.getResult()!=null&&resultBeam.getResult().getItems().size()>0){
                recyclerView.setVisibility(View.VISIBLE);
                mData_null.setVisibility(View.GONE);
                dataList=resultBeam.getResult().getItems();
                mAdapter.setData(resultBeam.getResult().getItems());
                mAdapter.notifyDataSetChanged();}else {
                recyclerView.setVisibility(View.GONE);
                mData_null.setVisibility(View.VISIBLE);
            }
        }else {
            recyclerView.setVisibility(View.GONE);
            mData_null.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void bindMoreDataToView(CollectionNoteTagBean resultBeam) {
        // Later pages only append to the list. A failed or empty page leaves the shown items and
        // the empty view as they are.
        if(resultBeam.isSuccess()){
            if(resultBeam.getResult()!=null&&resultBeam.getResult().getItems().size()>0){
                mAdapter.addData(resultBeam.getResult().getItems());
                mAdapter.notifyDataSetChanged();}

        }
    }

    @Override
    protected void initChildView(View view) {
        super.initChildView(view);
        // Posting defers autoRefresh until the queued layout work has run, so the refresh starts
        // on an attached view.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        mRefreshLayout.setEnableLoadmore(true);
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
    }

    @Override
    public void onItemClick(CollectionNoteTagBean.ResultBean.ItemsBean bean, int position) {
        // Dispatch by tag type works like this. Type 0 opens a topic screen or a custom-tag
        // screen, depending on isIsTopic. Types 1 and 4 both open AddressTagActivity, and type 4
        // takes the tag name as its title. Type 2 opens the brand screen and type 5 opens the shop
        // screen. Type 3 and any other value do nothing.
        int notesTagType = bean.getNotesTagType();
        int id = bean.getId();
        if (notesTagType == 0) {//自定义
            boolean isTopic = bean.isIsTopic();
            if (isTopic) {
                AddressTagActivity.starActivity(getActivity(), "" + bean.getId(), "话题");
            } else {
                CustomTagActivity.starActivity(getActivity(), id, "自定义标签");
            }
        } else if (notesTagType == 1) {//地点
            AddressTagActivity.starActivity(getActivity(), id + "", "地点");
        } else if (notesTagType == 2) {//品牌
            BrandTagActivity.starActivity(getActivity(), "" + bean.getId());
        } else if (notesTagType == 3) {
            // nothing to open for this tag type

        } else if (notesTagType == 4) {
            AddressTagActivity.starActivity(getActivity(), id + "", bean.getName());
        } else if (notesTagType == 5) {//商品
            ShopTagActivity.starActivity(getActivity(), id + "", bean.getName());

        }
    }
}
