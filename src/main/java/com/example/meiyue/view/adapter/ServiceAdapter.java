/*
 * Shows service entries as cards with a name, prices and a picture, and opens the service detail
 * activity by id on tap. The picture size is computed once for each adapter instance and passed
 * into every bind. Data comes only through setData, which redraws all rows.
 */
package com.example.meiyue.view.adapter;

import android.graphics.Paint;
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
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.TechProductDetailFragmentContainerActivity;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.RecommendViewHoder> {
    private List<GetServiceListBean.ResultBean> mData;
    /**
     * Half the screen width in pixels, so 1080 px gives 540. It is evaluated when the adapter is
     * created, so a later rotation does not change it.
     */
    int imageWidth = DensityUtils.getScreenW()/2;
    /**
     * 192dp converted to pixels; together with imageWidth it sizes both the URL request and the
     * load.
     */
    int imageHeight  = DensityUtils.dip2px(192);

    public void setData(List<GetServiceListBean.ResultBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecommendViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_item_service_bottom, parent, false);
        return new RecommendViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecommendViewHoder holder, final int position) {
        holder.bindData(mData.get(position), imageWidth, imageHeight);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is looked up in mData when the tap happens, using the position captured
                // at bind time.
                TechProductDetailFragmentContainerActivity.start(v.getContext(), mData.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    protected static class RecommendViewHoder extends RecyclerView.ViewHolder {
        private ImageView image_name;
        private TextView service_name;
        private TextView service_price;
        private TextView old_price;


        public RecommendViewHoder(View itemView) {
            super(itemView);
            image_name = (ImageView) itemView.findViewById(R.id.image_name);
            service_name = (TextView) itemView.findViewById(R.id.service_name);
            service_price = (TextView) itemView.findViewById(R.id.service_price);
            old_price = (TextView) itemView.findViewById(R.id.old_price);
            // Replaces all paint flags with strike-through plus anti-aliasing.
            old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            old_price.getPaint().setAntiAlias(true);
        }

        public void bindData(GetServiceListBean.ResultBean data, int imageWidth, int imageHeight) {
            service_name.setText(data.getService());
            // Cleared first so a recycled holder loses the old text. It is refilled only when both
            // the discount and the price are positive, e.g. discount 80 and price 100 show ￥100
            // struck through and ￥80. A discount of 0 leaves both prices empty.
            old_price.setText("");
            if(data.getDiscountPrice()>0) {
                if(data.getPrice()>0){
                    old_price.setText(String.format("￥%s", Utils.subZeroAndDot(data.getPrice())));
                }
                service_price.setText(String.format("￥%s", Utils.subZeroAndDot(data.getDiscountPrice())));
            } else{
                service_price.setText("");
            }
            // Picture order: video cover, then the first image URL, and otherwise the drawable is
            // cleared so no stale picture remains.
            if (!TextUtils.isEmpty(data.getVideoCover())) {
                ImageLoader.loadImageWH(image_name.getContext(), QiNiuImageUtils.setWHUrl(data.getVideoCover(),imageWidth,imageHeight), image_name, imageWidth, imageHeight);

            }else if(data.getImageUrlArray()!=null && data.getImageUrlArray().size()>0){
                ImageLoader.loadImageWH(image_name.getContext(), QiNiuImageUtils.setWHUrl(data.getImageUrlArray().get(0),imageWidth,imageHeight), image_name, imageWidth, imageHeight);

            }else{
                image_name.setImageDrawable(null);
            }
        }
    }
}
