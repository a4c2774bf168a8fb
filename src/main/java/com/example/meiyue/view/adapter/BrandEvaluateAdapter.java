/*
 * Shows a list of evaluations, each row with the reviewer's circular avatar, name, a star rating,
 * the leading part of the creation time, the text and a horizontal strip of attached images. The
 * adapter holds one list of EvaluationListDtoBean and hands each item to
 * BrandEvaluateViewHolder.bindData. setData swaps that list and addData appends to it, and both
 * then refresh every row. Each holder owns its own nested image adapter, which is created once and
 * refilled on every bind.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.BrandDetailsBean.ResultBean.OfflineShopListBean.EvaluationListDtoBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.rating_bar.MaterialRatingBar;
import com.example.meiyue.widget.ninegrid.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class BrandEvaluateAdapter extends RecyclerView.Adapter<BrandEvaluateAdapter.BrandEvaluateViewHolder> {


    private Activity mContext;
    private int mType;
    /**
     * Held by reference, not copied, so addData grows the caller's own list as well; a null list
     * is reported as zero items.
     */
    private List<EvaluationListDtoBean> mDatas;

    public BrandEvaluateAdapter(Activity context, ArrayList<EvaluationListDtoBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public BrandEvaluateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrandEvaluateViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.item_brand_evaluate, parent, false));
    }

    @Override
    public void onBindViewHolder(BrandEvaluateViewHolder holder, int position) {
        holder.bindData( mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    //设置新的evaluation评论数据
    public void setData(List<EvaluationListDtoBean> data) {
        this.mDatas = data;
        notifyDataSetChanged();
    }

    //设置追加的evaluation评论数据
    public void addData(List<EvaluationListDtoBean> data) {
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    static class BrandEvaluateViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIv_icon;
        private TextView mTv_name;
        private MaterialRatingBar mRating_bar;
        private TextView mComment_time;
        private TextView mProduct_name;
        private TextView mTv_content;
        public Activity mContext;
        private OrderDetailEvaAdapterV2 mOrderDetailEvaAdapterV2;

        public BrandEvaluateViewHolder(Activity context, View itemView) {
            super(itemView);
            mContext = context;
            mIv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            mTv_name = (TextView) itemView.findViewById(R.id.tv_name);
            mRating_bar = (MaterialRatingBar) itemView.findViewById(R.id.rating_bar);
            mComment_time = (TextView) itemView.findViewById(R.id.comment_time);
            mProduct_name = (TextView) itemView.findViewById(R.id.product_name);
            mTv_content = (TextView) itemView.findViewById(R.id.tv_content);
            // The image strip is set up once per holder with an empty list, so binding only
            // replaces its data instead of building a new adapter for every row.
            RecyclerView evaluation_rcy = (RecyclerView) itemView.findViewById(R.id.nv);
            evaluation_rcy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            mOrderDetailEvaAdapterV2 = new OrderDetailEvaAdapterV2(mContext, new ArrayList<ImageInfo>());
            evaluation_rcy.setAdapter(mOrderDetailEvaAdapterV2);
        }

        public void bindData( EvaluationListDtoBean evaluationBean) {
            //设置评论的图片列表
            if (evaluationBean.getFilePathArray() != null && evaluationBean.getFilePathArray().size() > 0) {
                List<ImageInfo> lists = new ArrayList<>();
                for (String url : evaluationBean.getFilePathArray()) {
                    // Empty or null URLs are skipped, and each remaining URL serves as both the
                    // thumbnail and the full-size address.
                    if (!TextUtils.isEmpty(url)) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(url);
                        info.setBigImageUrl(url);
                        lists.add(info);
                    }
                }
                mOrderDetailEvaAdapterV2.setDatas(lists);
            } else {
                mOrderDetailEvaAdapterV2.clearData();
            }
            ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setUrl(evaluationBean.getHeadImage(), 100, 100), mIv_icon);
            mTv_name.setText(evaluationBean.getName());
            // The star value is doubled into progress, e.g. 3 stars gives 6; a star of 0 falls
            // back to 10, the same progress that 5 stars produces.
            if (evaluationBean.getStar() != 0) {
                mRating_bar.setProgress(evaluationBean.getStar() * 2);
            } else {
                mRating_bar.setProgress(10);
            }
            // Keeps only the text before the first space of the creation time; a value with no
            // space is shown whole.
            mComment_time.setText(evaluationBean.getCreationTime().split(" ")[0]);
            mTv_content.setText(evaluationBean.getContent());
        }
    }
}
