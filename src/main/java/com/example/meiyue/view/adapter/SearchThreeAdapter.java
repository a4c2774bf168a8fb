/*
 * Shows doctor search results as one SearchThreeItem view per entry; tapping a row opens that
 * doctor's detail screen with its doctor number and product type. The adapter keeps the list
 * passed to the constructor, and setData and addData change that list in place, so the caller's
 * list holds the same contents.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.meiyue.modle.net.bean.SearchThreeBean;
import com.example.meiyue.view.activity.NewDoctorDetailActivity;
import com.example.meiyue.widget.SearchThreeItem;

import java.util.List;

public class SearchThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SearchThreeBean.ActionCodeBean.LstHomeDoctorBean> mData;
    private Context mContext;

    public SearchThreeAdapter(Context context, List<SearchThreeBean.ActionCodeBean.LstHomeDoctorBean> lstHomeDoctor) {
        mContext = context;
        mData = lstHomeDoctor;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Each row is a new SearchThreeItem wrapped in DoctorAdapter's holder; binding casts
        // itemView back to SearchThreeItem, so these two must stay in step.
        return new DoctorAdapter.NormalViewHolder(new SearchThreeItem(mContext));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        ((SearchThreeItem) viewHolder.itemView).bindData(mData.get(i));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mData at tap time, using the index captured when the row was bound.
                NewDoctorDetailActivity.startSelfActivity(mContext, mData.get(i).getDoctorNo(), mData.get(i).getProductType(), false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder {

        public NormalViewHolder(View itemView) {
            super(itemView);
        }
    }

    public List<SearchThreeBean.ActionCodeBean.LstHomeDoctorBean> getData() {
        return mData;
    }

    /**
     * Clears and refills the existing list instead of replacing it, so the constructor's list must
     * be non-null and modifiable.
     */
    public void setData(List<SearchThreeBean.ActionCodeBean.LstHomeDoctorBean> lstHomeDoctor) {
        mData.clear();
        mData.addAll(lstHomeDoctor);
        notifyDataSetChanged();
    }

    public void addData(List<SearchThreeBean.ActionCodeBean.LstHomeDoctorBean> lstHomeDoctor) {
        mData.addAll(lstHomeDoctor);
        notifyDataSetChanged();
    }
}
