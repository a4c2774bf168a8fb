/*
 * Lists paged poster entries as cards, each with a title and a cropped cover image. setData
 * replaces the list and addData appends later pages. A tap opens a web page only when the poster's
 * entity type is 1. The page URL is AppConfig.H5_HOST plus the content URL, and the cover address
 * is AppConfig.QINIU_HOST plus the cover path; both go to NormalWebActivity with the title and
 * introduction.
 */
package com.example.meiyue.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.net.bean.GetPagedPosterListBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.NormalWebActivity;

import java.util.List;

/** 广告列表
 */

public class BannerListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GetPagedPosterListBean.ResultBean.ItemsBean> mList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SellerIndexNormalViewHolder(LayoutInflater.from(parent.getContext()).inflate(
            R.layout.v2_index_banner_normal, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((SellerIndexNormalViewHolder) holder).bindData(mList.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posters of any other entity type ignore taps.
                if (mList.get(position).getPosterEntityType() == 1) {
                    NormalWebActivity.startSelfActivity(v.getContext(), true, mList.get(position).getTitle(), AppConfig.H5_HOST + mList.get(position).getContentUrl(), AppConfig.QINIU_HOST + mList.get(position).getCoverPictureUrl(), mList.get(position).getIntroduction());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null) return mList.size();
        return 0;
    }

    /**
     * Keeps a reference to the given list, so addData later appends into that same list.
     */
    public void setData(List<GetPagedPosterListBean.ResultBean.ItemsBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Appending is skipped when setData has not yet provided a list, so a first page must go
     * through setData.
     */
    public void addData(List<GetPagedPosterListBean.ResultBean.ItemsBean> list) {
        if (mList != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public static class SellerIndexNormalViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView msg;
        private int imageW, imageH;
        private View mView1;

        public SellerIndexNormalViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            msg = (TextView) itemView.findViewById(R.id.msg);
            // The image width is half of the screen width minus 40dp. For example, if dip2px(40)
            // returns 120 on a 1080-pixel screen, imageW is (1080-120)/2 = 480; the height is
            // fixed at 250dp.
            imageW = (DensityUtils.getScreenW() - DensityUtils.dip2px(40)) / 2;
            imageH = DensityUtils.dip2px(250);
            mView1 = itemView.findViewById(R.id.view1);
        }

        public void bindData(GetPagedPosterListBean.ResultBean.ItemsBean recommendBean,int position) {
            msg.setText(recommendBean.getTitle());
            // Requests a server-side crop at exactly imageW by imageH and loads it at that size,
            // so every card's cover has the same shape.
            ImageLoader.loadImageWH(image.getContext(), QiNiuImageUtils.setCropUrl(
                recommendBean.getCoverPictureUrl(),imageW,imageH), image, imageW, imageH);
            // view1 is shown at even positions (0, 2, 4...) and hidden at odd ones, so the spacer
            // alternates from one item to the next.
            if (position%2==0){
                mView1.setVisibility(View.VISIBLE);
            }else {
                mView1.setVisibility(View.GONE);
            }

        }
    }

}
