/*
 * Shows result cards in a RecyclerView, each with store name, rating, comment count, address, and
 * either a swipeable photo pager or a single fallback image. The adapter passes each DataBean to
 * its holder's bindData, which picks the visible views by type and builds a fresh
 * ArtisanViewPagerAdapter for the photos on every bind. setData stores the caller's list and must
 * run before addData, which appends to it; both redraw every row.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.ArisanRecyleBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.rating_bar.MaterialRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表的适配器
 */
public class ArtisanSearchRecycleAdapter extends RecyclerView.Adapter<ArtisanSearchRecycleAdapter.ArtisanSearchViewHolder> {
    private Context mContext;
    /**
     * Null until setData runs; getItemCount treats that as zero rows.
     */
    private List<ArisanRecyleBean.DataBean> mDatas;


    public ArtisanSearchRecycleAdapter(Context mcontext) {

        this.mContext = mcontext;
    }

    @Override
    public ArtisanSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArtisanSearchViewHolder(LayoutInflater.from(mContext).inflate(R.layout.artisan_item_adpter, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(ArtisanSearchViewHolder holder, int position) {
        final ArisanRecyleBean.DataBean mdata = mDatas.get(position);
        holder.bindData(mdata, mContext);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int size = 0;
                if (mdata.getPhotoList() != null)
                    size = mdata.getPhotoList().size();
            }
        });
    }

    @Override
    public int getItemCount() {

        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    /**
     * Appends to the list stored by setData, so that list must already be set and must accept
     * additions.
     */
    public void addData(List<ArisanRecyleBean.DataBean> datas) {

        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object rather than copying it.
     */
    public void setData(List<ArisanRecyleBean.DataBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    static class ArtisanSearchViewHolder extends RecyclerView.ViewHolder {
        public ViewPager mImg_artisan_item;//图片
        public TextView mTv_artisan_name;//名字
        public ImageView mImg_head_portrait;
        public TextView mTv_artisan_money;
        public TextView mTv_person_name;
        public ImageView mImg_replace;
        public TextView mTv_search_address;
        public MaterialRatingBar mRating_bar;
        public TextView mTv_rating_num;
        /**
         * Rebuilt on every bind, so each pager adapter gets its own list of image URLs.
         */
        public ArrayList<String> urlString;

        public ArtisanViewPagerAdapter mArtisanViewPagerAdapter;
        private Context mContext;


        public ArtisanSearchViewHolder(View itemView, Context mContext) {
            super(itemView);
            this.mContext = mContext;
            mImg_artisan_item = (ViewPager) itemView.findViewById(R.id.view_pager_artisan);
            mTv_artisan_name = (TextView) itemView.findViewById(R.id.tv_artisan_name);
            mImg_head_portrait = (ImageView) itemView.findViewById(R.id.img_head_portrait);
            mTv_artisan_money = (TextView) itemView.findViewById(R.id.tv_artisan_money);
            mTv_person_name = (TextView) itemView.findViewById(R.id.tv_person_name);
            mImg_replace = (ImageView) itemView.findViewById(R.id.img_replace);
            mTv_search_address = (TextView) itemView.findViewById(R.id.tv_search_address);
            mRating_bar = (MaterialRatingBar) itemView.findViewById(R.id.rating_bar);
            mTv_rating_num = (TextView) itemView.findViewById(R.id.tv_rating_num);

        }

        public void bindData(ArisanRecyleBean.DataBean bean, Context context) {
            //设置项目评分
            mRating_bar.setProgress(bean.getScore() * 2);
            // The comment count appears in brackets, such as (12), only when it is above zero.
            if (bean.getCommentCount() > 0) {
                mTv_rating_num.setText("(" + bean.getCommentCount() + ")");
                mTv_rating_num.setVisibility(View.VISIBLE);
            } else {
                mTv_rating_num.setVisibility(View.GONE);
            }
            //店铺的名字
            mTv_artisan_name.setText(bean.getStoreName());

            mTv_person_name.setText(bean.getTechName());
            // Type 1 hides the technician name, price line and portrait. Type 2 shows them, with
            // the price line made of service name, ￥ and price. Any other type changes none of
            // these views, so they keep the state left by the item this holder showed before.
            if (bean.getType() == 1) {//为美容院

                mTv_person_name.setVisibility(View.GONE);
                mTv_artisan_money.setVisibility(View.GONE);
                mImg_head_portrait.setVisibility(View.GONE);

            } else if (bean.getType() == 2) {
                mImg_head_portrait.setVisibility(View.VISIBLE);
                mTv_person_name.setVisibility(View.VISIBLE);
                mTv_artisan_money.setText(bean.getServiceList().getServiceName() + " ￥ " + bean.getServiceList().getPrice());
                mTv_artisan_money.setVisibility(View.VISIBLE);

            }

            //设置地址
            if (!TextUtils.isEmpty(bean.getAddress())) {
                // Only the last comma-separated part is shown, so "A,B,C" shows "C". An empty
                // address clears the text.
                String[] strings = bean.getAddress().split(",");
                mTv_search_address.setText(strings[strings.length - 1]);
            } else {
                mTv_search_address.setText("");
            }
            urlString = new ArrayList<>();
            // String.valueOf turns a null technician name into the text null.
            mTv_person_name.setText(String.valueOf(bean.getTechName()));
            ImageLoader.loadTechCircleImage(context, bean.getImage(), mImg_head_portrait, 40, 40);
            // Only photo entries of type 1 go into the pager. A non-empty list with no type 1
            // entries still shows the pager, with zero pages, and hides the fallback image.
            if (bean.getPhotoList() != null && bean.getPhotoList().size() > 0) {
                mImg_artisan_item.setVisibility(View.VISIBLE);
                for (int i = 0; i < bean.getPhotoList().size(); i++) {
                    if (bean.getPhotoList().get(i).getType() == 1) {// 是否是图片
                        urlString.add(bean.getPhotoList().get(i).getImageUrl());
                    }
                }
                mImg_replace.setVisibility(View.GONE);
            } else {
                // With no photos the pager is hidden and the technician image fills the fallback
                // view instead.
                mImg_artisan_item.setVisibility(View.GONE);
                mImg_replace.setVisibility(View.VISIBLE);
                ImageLoader.loadTechListImage(mContext, bean.getImage(), mImg_replace, 0, 200);

            }

            // A new adapter is set on every bind and the pager is moved back to its first page.
            mArtisanViewPagerAdapter = new ArtisanViewPagerAdapter(urlString, context, bean);
            mImg_artisan_item.setAdapter(mArtisanViewPagerAdapter);
            mImg_artisan_item.setCurrentItem(0);
        }
    }
}
