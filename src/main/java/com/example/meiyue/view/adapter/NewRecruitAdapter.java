/*
 * Shows a recruitment list headed by a banner row at position 0, with recruitment entries below.
 * getItemViewType returns 7 for position 0 and 5 for the rest, and getItemCount adds one row for
 * the banner. The banner's bind result is stored in startTurning, which later decides whether the
 * banner starts turning when attached. Entry rows open RecruitDetailActivity with that entry's
 * store and recruit fields.
 */
package com.example.meiyue.view.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.BannerListBean;
import com.example.meiyue.modle.net.bean.RecruitmentDataBean;
import com.example.meiyue.view.activity.RecruitDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class NewRecruitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Recruitment entries; a null list still yields the banner row, but addDatas needs a non-null
     * list.
     */
    private List<RecruitmentDataBean.ActionCodeBean.LstRecruitDataBean> mDatas;

    public NewRecruitAdapter(List<RecruitmentDataBean.ActionCodeBean.LstRecruitDataBean> datas) {
        mDatas = datas;
    }

    public List<RecruitmentDataBean.ActionCodeBean.LstRecruitDataBean> getDatas() {
        return mDatas;
    }
    public void setDatas(List<RecruitmentDataBean.ActionCodeBean.LstRecruitDataBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends to the held list and redraws every row, including the banner.
     */
    public void addDatas(List<RecruitmentDataBean.ActionCodeBean.LstRecruitDataBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Both branches inflate view_banner into a BannerViewHoder, so every row has the same holder
     * type whatever its view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // 7 is the banner view type
        if (i == 7) {
            return new BannerViewHoder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.view_banner, viewGroup, false));
        }
        return new BannerViewHoder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_banner, viewGroup, false));
    }

    /**
     * RecyclerView binds a holder before attaching it, so startTurning already holds the banner's
     * bind result here; the banner then turns with 5000 as its interval.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (startTurning && holder instanceof BannerViewHoder) {
            ((BannerViewHoder) holder).mBanner.startTurning(5000);
        }
    }

    /**
     * Stops a turning banner when it leaves the screen; the next attach can start it again.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof BannerViewHoder) {
            if (((BannerViewHoder) holder).mBanner.isTurning()) {
                ((BannerViewHoder) holder).mBanner.stopTurning();
            }
        }

    }

    /**
     * Starts empty, so a banner bound before setHeadData gets an empty list.
     */
    private List<BannerListBean> mBannerList = new ArrayList<>();
    public void setHeadData(List<BannerListBean> list) {
        mBannerList = list;
    }
    /**
     * Shared by all holders of this adapter; only a bind of position 0 writes it.
     */
    boolean startTurning = false;

    /**
     * The banner row stores bindData's result in startTurning. Entry rows get a click that opens
     * the detail screen for the entry one place above the row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == 7) {
            startTurning=((BannerViewHoder) viewHolder).bindData(mBannerList);
        } else {
            // position 0 is the banner, so list entries are shifted by one
            final int j = i - 1;
            // For example, a tap on position 3 reads mDatas.get(2). Each tap reads mDatas at that
            // moment, so the list held when clicked is what is used.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), RecruitDetailActivity.class);
                    intent.putExtra("StoreName", mDatas.get(j).getStoreName());
                    intent.putExtra("StoreNo", mDatas.get(j).getStoreNo());
                    intent.putExtra("RecruitNo", mDatas.get(j).getRecruitNo());
                    intent.putExtra("ImageFullPath", mDatas.get(j).getImageFullPath());
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * One more than the entry count, for the banner; with a null list only the banner row exists.
     */
    @Override
    public int getItemCount() {
        if (mDatas != null) {
            return mDatas.size() + 1;
        }
        return 1;
    }


    /**
     * Only position 0 is the banner (type 7); all other positions are recruitment entries (type
     * 5).
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 7;
        }
        return 5;
    }


}
