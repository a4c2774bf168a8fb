/*
 * Lists store search results, with each row showing the shop's cover image, name, rating, area and
 * distance. The list starts unset, giving zero rows until setData supplies one. addData appends to
 * that same list and redraws everything. Binding passes the adapter's Context to each holder for
 * image loading.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.StoreSearchBeanV2;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.rating_bar.MaterialRatingBar;

import java.util.List;

public class SearchStoreAdapterV2 extends RecyclerView.Adapter<SearchStoreAdapterV2.SearchStoreViewHolder> {
    private Context mContext;
    private List<StoreSearchBeanV2.ResultBean.ItemsBean> mDatas;


    public SearchStoreAdapterV2(Context context) {
        mContext=context;
    }

    @NonNull
    @Override
    public SearchStoreViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_store,viewGroup,false);

        return new SearchStoreViewHolder(view,mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchStoreViewHolder searchStoreViewHolder, final int i) {
        searchStoreViewHolder.bindData(mDatas.get(i),mContext);
        searchStoreViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public int getItemCount() {
        if(mDatas!=null){
            return mDatas.size();
        }
        return 0;
    }

    /**
     * Appends into the list last given to setData, so that list changes in place. setData must
     * have supplied a non-null list first.
     */
    public void addData(List<StoreSearchBeanV2.ResultBean.ItemsBean> itemsBeans) {
        mDatas.addAll(itemsBeans);
        notifyDataSetChanged();
    }

    public void setData(List<StoreSearchBeanV2.ResultBean.ItemsBean> list) {
        mDatas=list;
        notifyDataSetChanged();
    }


    static class SearchStoreViewHolder extends RecyclerView.ViewHolder{
        public ImageView mIv_show;
        public TextView mTv_name;
        public MaterialRatingBar mRating_bar;
        public TextView mTv_area;
        public TextView mTv_distance;
        public Context mContext;

        public SearchStoreViewHolder(@NonNull View view, Context context) {
            super(view);
            mContext=context;
            mIv_show=view.findViewById(R.id.iv_show);
            mTv_name=view.findViewById(R.id.tv_name);
            mRating_bar=view.findViewById(R.id.rating_bar);
            mTv_area =view.findViewById(R.id.tv_area);
            mTv_distance=view.findViewById(R.id.tv_distance);


        }

        public void bindData(final StoreSearchBeanV2.ResultBean.ItemsBean itemsBean, Context context) {

            // The cover URL is requested through QiNiuImageUtils at 400 by 200 before loading.
            ImageLoader.loadImage(context, QiNiuImageUtils.setUrl(itemsBean.getHeadImage(),400, 200), mIv_show);
            mTv_name.setText(itemsBean.getShopName());
            // Zero evaluations shows progress 10. Otherwise the star number is cast to int before
            // doubling, so a star number of 4 gives 8.
            if(itemsBean.getEvaluationNumber()==0){
                mRating_bar.setProgress(10);
            }else{
                mRating_bar.setProgress((int)itemsBean.getStarNumber()* 2);
            }
            mTv_area.setText(itemsBean.getShopAreaName());
            // A zero distance hides the label, and any other value shows it again, which a
            // recycled holder needs. The value times 1000 is banded: under 500 shows "<500m", 500
            // to 999 shows that many metres, and 1000 or more is divided down to whole kilometres,
            // so 3700 shows "3km".
            if(itemsBean.getDistance()==0){
                mTv_distance.setVisibility(View.GONE);
            }else{
                mTv_distance.setVisibility(View.VISIBLE);
                double distanceM = 1000 * itemsBean.getDistance();

                if (distanceM < 500) {
                    mTv_distance.setText("<500m");
                } else if (distanceM < 1000) {
                    mTv_distance.setText(((int) distanceM) + "m");
                } else {
                    mTv_distance.setText(((int) distanceM / 1000) + "km");
                }
            }

        }

    }
}
