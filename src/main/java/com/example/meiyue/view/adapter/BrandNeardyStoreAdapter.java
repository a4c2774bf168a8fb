/*
 * Lists a brand's offline shops, each row with its name, a star rating, the full address, a
 * distance label and the shop area name. The adapter passes each OfflineShopListBean to
 * BrandNeardyStoreViewHolder.bindData, which also turns the raw distance into a short text in
 * metres or kilometres. setData replaces the list and addData appends to it, and each then
 * refreshes every row. OtherViewHolder is a separate holder for a text that can be expanded and
 * collapsed: a pre-draw listener decides whether its toggle is shown, and the toggle switches the
 * text between three lines and a larger limit.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.BrandDetailsBean.ResultBean.OfflineShopListBean;
import com.example.meiyue.modle.net.bean.CouponBean;
import com.example.meiyue.modle.utils.UIUtils;
import com.example.meiyue.view.rating_bar.MaterialRatingBar;
import com.example.meiyue.view.section.LetterSpacingTextView;

import java.util.List;

public class BrandNeardyStoreAdapter extends RecyclerView.Adapter<BrandNeardyStoreAdapter.BrandNeardyStoreViewHolder> {


    private Context mContext;
    private int mType;
    /**
     * Held by reference, so addData appends into the caller's list; a null list counts as zero
     * items.
     */
    private List<OfflineShopListBean> mDatas;

    public BrandNeardyStoreAdapter(Context context, List<OfflineShopListBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public BrandNeardyStoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrandNeardyStoreViewHolder(mType, LayoutInflater.from(mContext).inflate(R.layout.item_neardy_store, parent, false));
    }


    @Override
    public void onBindViewHolder(BrandNeardyStoreAdapter.BrandNeardyStoreViewHolder holder, int position) {
        holder.bindData(mDatas.get(position));
        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击某个附近门店信息item时处理的逻辑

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
     * 设置新的数据
     */
    public void setData(List<OfflineShopListBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void addData(List<OfflineShopListBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    static class BrandNeardyStoreViewHolder extends RecyclerView.ViewHolder {
        public Context mContext;
        private MaterialRatingBar mEvaluate_rating_bar;
        private TextView mTv_brand_store_name;
        private TextView mTv_distance;
        private TextView mTv_shop_area;
        private TextView mTv_loaction;

        public BrandNeardyStoreViewHolder(int type, View itemView) {
            super(itemView);
            mTv_brand_store_name = (TextView) itemView.findViewById(R.id.tv_brand_store_name);
            mEvaluate_rating_bar = (MaterialRatingBar) itemView.findViewById(R.id.evaluate_rating_bar);
            mTv_loaction = (TextView) itemView.findViewById(R.id.tv_loaction);
            mTv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
            mTv_shop_area = (TextView) itemView.findViewById(R.id.tv_shop_area);
        }

        public void bindData(OfflineShopListBean offlineShopListBean) {
            //设置品牌门店的名字
            mTv_brand_store_name.setText(offlineShopListBean.getShopName());
            //星级评分
            if (offlineShopListBean.getStarNumber() == 0) {
                mEvaluate_rating_bar.setProgress(10);
            } else {
                mEvaluate_rating_bar.setProgress(offlineShopListBean.getStarNumber());
            }
            //设置地址
            mTv_loaction.setText(offlineShopListBean.getFullAddress());
            //设置距离信息
            if (offlineShopListBean.getDistance() == 0) {
                mTv_distance.setVisibility(View.GONE);
            } else {
                mTv_distance.setVisibility(View.VISIBLE);
                // The value is scaled by 1000 and labelled in metres, e.g. 0.3 gives "<500m", 0.75
                // gives "750m", and 2.6 gives 2600 and then "2km", because the cast to int
                // truncates.
                double distance = offlineShopListBean.getDistance() * 1000;
                if (distance < 500) {
                    mTv_distance.setText("<500m");
                } else {
                    if (distance < 1000) {
                        int distance_m = (int) distance;
                        mTv_distance.setText(distance_m + "m");
                    } else {
                        int distance_km = (int) (distance / 1000);
                        mTv_distance.setText(distance_km + "km");
                    }
                }
            }
            //设置商圈名字
            mTv_shop_area.setText(offlineShopListBean.getShopAreaName());

        }
    }

    /**
     * Holder for an expandable text block: the text is drawn with extra letter spacing, and a
     * toggle shows or hides the rest of it.
     */
    static class OtherViewHolder extends RecyclerView.ViewHolder {
        public Context mContext;

        private LetterSpacingTextView mTv_apply_bankName;
        private TextView mTv_arisan_all_show;


        public OtherViewHolder(int type, View itemView) {
            super(itemView);
            mTv_arisan_all_show = (TextView) itemView.findViewById(R.id.tv_arisan_all_show);
            mTv_apply_bankName = (LetterSpacingTextView) itemView.findViewById(R.id.tv_apply_bankName);
            //设置字体间距
            mTv_apply_bankName.setSpacing(5);
            //监测服务项中的内容是否达到三行，达到三行出现全部收起展开，小于三行不出现选项
            mTv_apply_bankName.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int lineCount = mTv_apply_bankName.getLineCount();
                    //如果行数小于三
                    if (lineCount < 3) {
                        mTv_arisan_all_show.setVisibility(View.GONE);
                    } else {

                        mTv_arisan_all_show.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
            });

            //设置文本展开收起选择
            mTv_arisan_all_show.setOnClickListener(new View.OnClickListener() {
                // getMaxLines needs API 16, which this annotation records.
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View v) {
                    // A limit of exactly 3 counts as collapsed, so a click expands it to 200
                    // lines; any other limit collapses back to 3, and this includes a starting
                    // limit that is not 3.
                    if (mTv_apply_bankName.getMaxLines() == 3) {
                        mTv_apply_bankName.setMaxLines(200);
                        mTv_arisan_all_show.setText("收起");
                        Drawable drawable = UIUtils.getResources().getDrawable(R.drawable.up_arrow);
                        // setCompoundDrawables does not size the drawable itself, so bounds taken
                        // from its minimum size are set first; without them the arrow would have
                        // no area to draw in.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mTv_arisan_all_show.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        mTv_apply_bankName.setMaxLines(3);
                        mTv_arisan_all_show.setText("展开");
                        Drawable drawable = UIUtils.getResources().getDrawable(R.drawable.down_arrow);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mTv_arisan_all_show.setCompoundDrawables(null, null, drawable, null);
                    }

                }
            });
        }

        public void bindData(CouponBean.DataBean event) {
        }
    }
}
