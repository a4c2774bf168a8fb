/*
 * Shows a home list with a banner header at position 0, followed by one DoctorNomalItem row per
 * doctor bean. Each later list position therefore maps to the bean at that position minus one. The
 * banner's bind result decides whether it starts turning when its view is attached, and it is
 * stopped when detached. Tapping a doctor row opens the doctor detail activity with that bean's
 * doctor number and product type.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.BannerListBean;
import com.example.meiyue.modle.net.bean.HomeDoctorBean;
import com.example.meiyue.view.activity.NewDoctorDetailActivity;
import com.example.meiyue.widget.DoctorNomalItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页医美adapter
 */

public class DoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<HomeDoctorBean.ActionCodeBean.LstHomeDoctorBean> mData;
    private static final int NORMAL_TYPE = 5;
    private static final int HEADER_VIEW = 7;


    private List<BannerListBean> mBannerList = new ArrayList<>();
    /**
     * Set from the banner's bindData result and read on attach, so it reflects the latest bind of
     * position 0.
     */
    boolean startTurning = false;


    public DoctorAdapter(Context context, List<HomeDoctorBean.ActionCodeBean.LstHomeDoctorBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns HEADER_VIEW only for position 0; any other type gets a row view
        // built in code rather than inflated.
        if (viewType == HEADER_VIEW) return new BannerViewHoder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_banner, parent, false));
        return new NormalViewHolder(new DoctorNomalItem(mContext));
    }

    /**
     * Only stores the list without a refresh, so the banner shows it at the next bind of position
     * 0.
     */
    public void setHeadData(List<BannerListBean> bannerList){
        this.mBannerList = bannerList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(getItemViewType(position)==HEADER_VIEW){
            startTurning = ((BannerViewHoder)holder).bindData(mBannerList);
        }else{
            //位置0是banner头部，列表数据从position-1开始
        ((DoctorNomalItem)holder.itemView).bindData(mData.get(position-1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //传入doctorNo和productType

                NewDoctorDetailActivity.startSelfActivity(mContext,mData.get(position-1).getDoctorNo(),mData.get(position-1).getProductType(),false);
            }
        });
        }
    }

    @Override
    public int getItemCount() {
        if(mData!=null){
            // One extra position is for the banner: 3 doctors give 4 positions, with position 3
            // bound to mData.get(2), and a null list still gives the banner alone.
            return mData.size()+1;
        }else{
            return 1;
        }
    }


    static class NormalViewHolder extends RecyclerView.ViewHolder {
        public NormalViewHolder(View itemView) {
            super(itemView);
        }
    }

    public List<HomeDoctorBean.ActionCodeBean.LstHomeDoctorBean> getData() {
        return mData;
    }

    public void setData(List<HomeDoctorBean.ActionCodeBean.LstHomeDoctorBean> doctorList) {
        // Clears and refills the list object given to the constructor, so the caller's list sees
        // the same change.
        mData.clear();
        mData.addAll(doctorList);
        notifyDataSetChanged();
    }

    public void addData(List<HomeDoctorBean.ActionCodeBean.LstHomeDoctorBean> doctorList) {
        mData.addAll(doctorList);
        notifyDataSetChanged();
    }


    /**
     * 当banner滑动出现在前台的时候，开始轮播
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Holders other than the banner are ignored even when the flag is true.
        if (startTurning) {
            if (holder instanceof BannerViewHoder) {
                ((BannerViewHoder) holder).mBanner.startTurning(5000);
            }
        }

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // The banner is stopped only if it is turning, so detaching a stopped banner or a doctor
        // row does nothing.
        if (holder instanceof BannerViewHoder) {
            BannerViewHoder hoder = (BannerViewHoder) holder;
            if (hoder.mBanner.isTurning()) {
                hoder.mBanner.stopTurning();
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_VIEW;
        } else return NORMAL_TYPE;
    }

}
