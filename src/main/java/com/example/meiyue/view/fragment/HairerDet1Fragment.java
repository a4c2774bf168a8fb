/*
 * Lists skill items in a RecyclerView; tapping a row toggles that item's check flag and passes the
 * position to an optional callback. The adapter holds the same list object, so setList changes
 * what it shows. isrest is handed to the adapter only in init.
 */
package com.example.meiyue.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.StoreHairBean;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.HairerDet1Adapter;
import com.example.meiyue.view.adapter.StylistTakeNoAdapter;

import java.util.ArrayList;
import java.util.List;

public class HairerDet1Fragment extends BaseFragment {


    private RecyclerView mRecyclerView;
    private HairerDet1Adapter mAdapter;
    private List<StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean> list = new ArrayList<>();
    public onClickItemCallBack mOnClickItemCallBack;
    private boolean isrest = false;

    @Override
    protected void init(View mRootView)  {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new HairerDet1Adapter(getActivity(),list,isrest);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickItemItemBack(new StylistTakeNoAdapter.onClickItemCallBack() {
            @Override
            public void onClickType(int pos) {
                // Flips the flag on the shared bean and redraws the whole list before notifying
                // the outer callback.
                list.get(pos).setIscheck(!list.get(pos).isIscheck());
                mAdapter.notifyDataSetChanged();
                if(mOnClickItemCallBack != null){
                    mOnClickItemCallBack.onClickType(pos);
                }
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_hairerdet1;
    }

    /**
     * Clears and refills the list in place, keeping the same object the adapter holds; it does not
     * notify the adapter.
     */
    public void setList(List<StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean> mList){
        this.list.clear();
        list.addAll(mList);
    }

    /**
     * Only time 2 sets the flag, and nothing here clears it. It reaches the adapter only if this
     * is called before init.
     */
    public void setRest(int time){
        if(time == 2){
            isrest = true;
        }
    }
    public interface onClickItemCallBack{
        void onClickType(int pos);
    }

    public void setOnClickItemItemBack(onClickItemCallBack mOnClickItemCallBack){
        this.mOnClickItemCallBack = mOnClickItemCallBack;
    }

}
