/*
 * Shows a product's reviews in a RecyclerView, one row per evaluation, with the reviewer's name,
 * the review text, a circular avatar and at most the first attached photo. Rows are inflated from
 * v2_item_comment and filled by the view holder's bindData. setAdapter replaces the whole list and
 * refreshes every row.
 */
package com.example.meiyue.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.SellerProductDetailBean;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.List;

/**
 * des:商品详情页的评价适配器
 */

public class CommentAdapterV2 extends RecyclerView.Adapter<CommentAdapterV2.CommentViewHoder> {
    /**
     * Null until setAdapter is called; until then getItemCount reports zero rows, so
     * onBindViewHolder never reads it.
     */
    private List<SellerProductDetailBean.ResultBean.EvaluationListBean> list;
    @Override
    public CommentViewHoder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new CommentViewHoder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_item_comment,parent,false));
    }

    @Override
    public void onBindViewHolder(final CommentViewHoder hoder, final int position) {
        hoder.bindData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list only
     * appear after another notify call.
     */
    public void setAdapter(List<SellerProductDetailBean.ResultBean.EvaluationListBean> list) {
        this.list=list;
        notifyDataSetChanged();
    }
    static class CommentViewHoder extends RecyclerView.ViewHolder {
        private ImageView comment_image;//图
        private TextView comment_name;//名称
        private ImageView comment_first_image;//第一张图片
        private TextView comment_msg;//信息


        public CommentViewHoder(View itemView) {
            super(itemView);
            comment_image = itemView.findViewById(R.id.comment_image);
            comment_name = itemView.findViewById(R.id.comment_name);
            comment_first_image = itemView.findViewById(R.id.comment_first_image);
            comment_msg = itemView.findViewById(R.id.comment_msg);
        }

        /**
         * The avatar is requested at 30x30 and the photo at 55x55 through QiNiuImageUtils.setUrl,
         * and the same sizes are passed to the loader.
         */
        public void bindData(SellerProductDetailBean.ResultBean.EvaluationListBean info) {
            //评价人名称
            comment_name.setText(info.getName());
            // 评价人内容
            comment_msg.setText(info.getContent());
            //评价人头像
            ImageLoader.loadCircleImage(comment_image.getContext(), QiNiuImageUtils.setUrl(info.getHeadImage(),30,30), comment_image,30,30);
            // Visibility is set in both branches because holders are recycled: a review with no
            // photos must hide an image view that an earlier review may have shown.
            if (info.getImageUrlArray() != null && info.getImageUrlArray().size() > 0) {
                comment_first_image.setVisibility(View.VISIBLE);
                ImageLoader.loadRoundImage(comment_image.getContext(), QiNiuImageUtils.setUrl(info.getImageUrlArray().get(0),55,55), comment_first_image,55,55);
            } else {
                comment_first_image.setVisibility(View.GONE);
            }
        }

    }
}
