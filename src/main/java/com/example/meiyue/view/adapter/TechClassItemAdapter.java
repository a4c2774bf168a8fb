/*
 * Shows classroom entries. Each row is an ItemTechBookClassView built in code, with no layout
 * file, and it fills itself through its own bindData. setDatas replaces the list and redraws. A
 * null list shows no rows because getItemCount returns 0.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.example.meiyue.modle.net.bean.GetClassroomListBean;
import com.example.meiyue.view.viewholder.BaseViewHolder;
import com.example.meiyue.widget.ItemTechBookClassView;

import java.util.List;

public class TechClassItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<GetClassroomListBean.DataBean.ListBean> mDatas;
    private final Activity mActivity;

    public TechClassItemAdapter(Activity activity, List<GetClassroomListBean.DataBean.ListBean> listBeen) {
        mDatas = listBeen;
        mActivity = activity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, and each holder gets a new row view built from the parent's
        // context.
        return new BaseViewHolder(new ItemTechBookClassView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ((ItemTechBookClassView) (holder.itemView)).bindData(mDatas.get(position));
    }

    public void setDatas(List<GetClassroomListBean.DataBean.ListBean> listBeen) {
        mDatas = listBeen;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }
}
