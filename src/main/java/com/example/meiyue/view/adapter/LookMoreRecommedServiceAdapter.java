/*
 * Lists recommended services as cells, each with the service name, its like count and a cover
 * picture fetched at a fixed size. Data arrives through setData, which replaces the list, or
 * addData, which grows it. Tapping a cell copies the item's id into its serviceId field. It then
 * opens TechRecommendActivity with that item and its position.
 */
package com.example.meiyue.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.TechRecommendActivity;

import java.util.List;

public class LookMoreRecommedServiceAdapter extends RecyclerView.Adapter<LookMoreRecommedServiceAdapter.RecommendViewHoder> {
    private List<GetServiceListBean.ResultBean> mData;
    /**
     * Cover width in pixels: half the screen width, computed once when the adapter is created.
     */
    int w = DensityUtils.getScreenW() / 2;
    /**
     * Cover height: 185dp converted to pixels. Every cell therefore requests the same size.
     */
    int h = DensityUtils.dip2px(185);

    public void setData(List<GetServiceListBean.ResultBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecommendViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new RecommendViewHoder(LayoutInflater.from(parent.getContext()).inflate(R.layout.look_recommend_item_service, parent, false));
    }

    @Override
    public void onBindViewHolder(RecommendViewHoder hoder, final int position) {
        // Binding passes the shared w and h, so every cover is resized and loaded identically.
        hoder.bindData(mData.get(position), w, h);
        hoder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read again at tap time by the position captured at bind. Its
                // serviceId is set equal to its id before the same bean object is placed in the
                // intent.
                mData.get(position).setServiceId(mData.get(position).getId());
                view.getContext().startActivity(TechRecommendActivity.getIntent(view.getContext(), mData.get(position), position));

            }
        });
    }

    @Override
    public int getItemCount() {
        // Before any setData or addData call, mData is null and the list shows zero cells.
        return mData != null ? mData.size() : 0;
    }

    /**
     * The first batch is adopted as the data list itself. Later batches are appended into that
     * same list object, so the list from the first call is the one that grows.
     */
    public void addData(List<GetServiceListBean.ResultBean> resultBeanList) {
        if (mData == null) {
            mData = resultBeanList;
        } else {
            mData.addAll(resultBeanList);
        }
        notifyDataSetChanged();
    }

    protected static class RecommendViewHoder extends RecyclerView.ViewHolder {
        private TextView service_name;
        private TextView tv_number;
        private ImageView image_name;

        public RecommendViewHoder(View itemView) {
            super(itemView);
            image_name = (ImageView) itemView.findViewById(R.id.image_name);
            service_name = (TextView) itemView.findViewById(R.id.service_name);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
        }

        public void bindData(GetServiceListBean.ResultBean bean, int w, int h) {
            service_name.setText(bean.getService());
            // Concatenating with an empty string turns the count into text, so a count of zero
            // shows "0".
            tv_number.setText(bean.getLikeNumber() + "");
            // The video cover is used first, otherwise the first entry of the image URL array. If
            // neither exists, the method clears image_name and returns without loading anything.
            if (!TextUtils.isEmpty(bean.getVideoCover())) {
                ImageLoader.loadImageWH(image_name.getContext(), QiNiuImageUtils.setWHUrl(bean.getVideoCover(), w, h), image_name, w, h);
            } else {
                if (bean.getImageUrlArray() == null || bean.getImageUrlArray().size() <= 0) {
                    image_name.setImageDrawable(null);
                    return;
                }
                ImageLoader.loadImageWH(image_name.getContext(), QiNiuImageUtils.setWHUrl(bean.getImageUrlArray().get(0), w, h), image_name, w, h);

            }


        }
    }
}
