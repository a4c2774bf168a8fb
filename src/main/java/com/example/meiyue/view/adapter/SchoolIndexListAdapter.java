/*
 * Shows a school list below one banner header in a RecyclerView. Position 0 always holds the
 * banner, bound from the list given to setHeadData. Every later position p shows school p - 1 of
 * the data list, so the row count is the school count plus one. Banner auto-turning follows the
 * window: the result of the banner's last bind is kept in startTurning, turning starts with an
 * argument of 5000 when a banner holder is attached while that flag is set, and it stops on
 * detach. Tapping a school row opens NewSchoolDetailActivity for its store number, and each row
 * shows an image, a name, an area, a style and a five-icon star rating.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.BannerListBean;
import com.example.meiyue.modle.net.bean.SchoolIndexListBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.NewSchoolDetailActivity;

import java.util.ArrayList;
import java.util.List;

/***
 * 学校列表
 */
public class SchoolIndexListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SchoolIndexListBean.ActionCodeBean.LstSchoolPageForIntoBean> mData;
    private Context mContext;
    /**
     * Starts empty, so binding the banner before setHeadData passes an empty list rather than
     * null.
     */
    private List<BannerListBean> mBannerList = new ArrayList<>();
    /**
     * Set from the banner holder's bindData each time position 0 is bound, and read when a banner
     * view is attached.
     */
    boolean startTurning = false;

    public SchoolIndexListAdapter(Context context, List<SchoolIndexListBean.ActionCodeBean.LstSchoolPageForIntoBean> datas) {
        mContext = context;
        mData = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any other view type also falls back to the school row layout.
        switch (viewType) {
            case 5:
                return new StoreListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hair, viewGroup, false));
            case 7:
                return new BannerViewHoder(LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.view_banner, viewGroup, false));
        }
        return new StoreListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hair, viewGroup, false));
    }

    /**
     * Does not notify the adapter, so the new banners are only bound when position 0 is next
     * bound, for example after setData or addData.
     */
    public void setHeadData(List<BannerListBean> datas) {
        mBannerList = datas;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Turning only starts when the banner's last bind returned true; otherwise an attached
        // banner stays still.
        if (startTurning && holder instanceof BannerViewHoder) {
            ((BannerViewHoder) holder).mBanner.startTurning(5000);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stopping on detach keeps a scrolled-off banner from turning, and the isTurning check
        // skips the stop when turning never started.
        if (holder instanceof BannerViewHoder) {
            BannerViewHoder holder1 = (BannerViewHoder) holder;
            if (holder1.mBanner.isTurning()) {
                holder1.mBanner.stopTurning();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 5:
                // position 0 is the banner, so list items are shifted by one
                ((StoreListViewHolder) holder).bingData(mData.get(position - 1));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the school at click time from the bind-time position, with the
                        // same shift of one for the banner.
                        NewSchoolDetailActivity.startSelfActivity(mContext, mData.get(position-1).getStoreNo(),false);
                    }
                });
                break;
            case 7:
                // The returned flag decides whether later attaches of the banner start turning it.
                startTurning = ((BannerViewHoder) holder).bindData(mBannerList);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With 3 schools the count is 4: the banner at 0 and the schools at 1 to 3. A null list
        // still gives 1, for the banner alone.
        if (mData != null) {
            return mData.size() + 1;
        }
        return 1;
    }

    /**
     * Clears in place the same list object the caller handed to the constructor or to setData, so
     * that list must not be null and the caller's list is emptied too.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setData(List<SchoolIndexListBean.ActionCodeBean.LstSchoolPageForIntoBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * A null current list is replaced by the page itself; otherwise the page is appended. Either
     * way every row, including the banner, is rebound.
     */
    public void addData(List<SchoolIndexListBean.ActionCodeBean.LstSchoolPageForIntoBean> data) {
        if (mData != null) {
            mData.addAll(data);
        } else {
            mData = data;
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so changes made through it show after the next
     * notify.
     */
    public List<SchoolIndexListBean.ActionCodeBean.LstSchoolPageForIntoBean> getData() {
        return mData;
    }

    /**
     * 7 is the banner header at position 0, 5 is a school item.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 7;
        } else {
            return 5;
        }
    }


    public static class ViewHolder {
        public View rootView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
        }
    }

    static class StoreListViewHolder extends RecyclerView.ViewHolder {
        private final Context rootViewContext;
        public ImageView iv_show;
        public TextView tv_name;
        public TextView tv_des;
        public ImageView iv1;
        public ImageView iv2;
        public ImageView iv3;
        public ImageView iv4;
        public ImageView iv5;
        public LinearLayout ll_container;
        public TextView tv_good;
        public TextView tv_distance;
        public TextView tv_reserve;
        /**
         * The drawables the layout gave the five star icons, captured once at construction so
         * later binds can restore them after badstar was set on this recycled row.
         */
        private final Drawable[] goodStars;

        public StoreListViewHolder(View itemView) {
            super(itemView);
            rootViewContext = itemView.getContext();
            iv_show = (ImageView) itemView.findViewById(R.id.iv_show);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_des = (TextView) itemView.findViewById(R.id.tv_des);
            iv1 = (ImageView) itemView.findViewById(R.id.iv_1);
            iv2 = (ImageView) itemView.findViewById(R.id.iv_2);
            iv3 = (ImageView) itemView.findViewById(R.id.iv_3);
            iv4 = (ImageView) itemView.findViewById(R.id.iv_4);
            iv5 = (ImageView) itemView.findViewById(R.id.iv_5);
            ll_container = (LinearLayout) itemView.findViewById(R.id.ll_container);
            tv_good = (TextView) itemView.findViewById(R.id.tv_good);
            tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
            tv_reserve = (TextView) itemView.findViewById(R.id.tv_reserve);
            goodStars = new Drawable[]{iv1.getDrawable(), iv2.getDrawable(), iv3.getDrawable(),
                    iv4.getDrawable(), iv5.getDrawable()};
        }

        public void bingData(SchoolIndexListBean.ActionCodeBean.LstSchoolPageForIntoBean item) {
            ImageLoader.loadStoreListImage(rootViewContext, item.getImageFullPath(), iv_show, 0,180);
            tv_name.setText(item.getStoreShow());
            tv_des.setText(item.getStoreArea());
            // The style text goes into tv_distance, with a fixed default label when the style is
            // null or empty.
            tv_distance.setText(TextUtils.isEmpty(item.getStoreStyle()) ? "时尚" : item.getStoreStyle());
            int star_num = item.getSayGoodCount();
            // All icons are first restored to the layout's stars. Each case then switches the
            // trailing icons to badstar, leaving the first star_num icons alone. Counts outside
            // 0 to 5 keep the layout's stars.
            iv1.setImageDrawable(goodStars[0]);
            iv2.setImageDrawable(goodStars[1]);
            iv3.setImageDrawable(goodStars[2]);
            iv4.setImageDrawable(goodStars[3]);
            iv5.setImageDrawable(goodStars[4]);
            // Example: a count of 3 leaves iv1 to iv3 as restored and sets iv4 and iv5 to badstar;
            // a count of 0 sets all five to badstar.
            switch (star_num) {
                case 0:
                    iv1.setImageResource(R.drawable.badstar);
                    iv2.setImageResource(R.drawable.badstar);
                    iv3.setImageResource(R.drawable.badstar);
                    iv4.setImageResource(R.drawable.badstar);
                    iv5.setImageResource(R.drawable.badstar);
                    break;
                case 1:
                    iv2.setImageResource(R.drawable.badstar);
                    iv3.setImageResource(R.drawable.badstar);
                    iv4.setImageResource(R.drawable.badstar);
                    iv5.setImageResource(R.drawable.badstar);

                    break;
                case 2:
                    iv3.setImageResource(R.drawable.badstar);
                    iv4.setImageResource(R.drawable.badstar);
                    iv5.setImageResource(R.drawable.badstar);
                    break;
                case 3:
                    iv4.setImageResource(R.drawable.badstar);
                    iv5.setImageResource(R.drawable.badstar);
                    break;
                case 4:
                    iv5.setImageResource(R.drawable.badstar);
                    break;
                case 5:
                    //这里为空。 满足条件啥都不干的
                    break;
            }
        }

    }


}
