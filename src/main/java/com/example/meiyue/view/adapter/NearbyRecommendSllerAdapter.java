/*
 * Shows a seller's commodities as cards in a RecyclerView, from a public list of ItemsBean set by
 * setData or extended by addData. Each bind hands the item and its position to the holder's
 * bindData, which fills the category and tag labels, media preview, a price pair, seller avatar,
 * distance and name. Card taps go to a ClickItemListener with the whole list and the position.
 * Taps on the delete icon go to an onClickDeleteItem with the item id and the position. Either tap
 * does nothing when its listener is unset. Whether the delete icon and the relat block show is
 * decided once per holder from the isMyself and flag constructor values.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.net.bean.SellerIndexBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.SellerDetailFragmentContainerActivity;
import com.example.meiyue.widget.labview.LabelImageView;

import java.util.List;

public class NearbyRecommendSllerAdapter extends RecyclerView.Adapter<NearbyRecommendSllerAdapter.NearbyRecommendSllerViewHolder> {
    private Context mContext;
    private boolean mIsMyslf;
    private boolean isFlag;
    private int mType;
    private int mParentId;
    private int mPage;
    /**
     * Public and null until setData; getItemCount returns 0 while it is null.
     */
    public List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> mDatas;

    /**
     * Both listeners are optional and are checked for null at click time, so they may be set
     * before or after binding.
     */
    private ClickItemListener mClickItemListener;
    public onClickDeleteItem mOnClickItemCallBack;

    /**
     * With this constructor, the type and parent id stay 0 and the page is 1.
     */
    public NearbyRecommendSllerAdapter(Context context, boolean isMyself, boolean flag) {
        mPage = 1;
        mContext = context;
        mIsMyslf = isMyself;
        isFlag = flag;
    }

    public NearbyRecommendSllerAdapter(Context context, boolean isMyself, boolean flag, int page, int type, int parentid) {
        mPage = 1;
        mContext = context;
        mIsMyslf = isMyself;
        isFlag = flag;
        mPage = page;
        mType = type;
        mParentId = parentid;
    }


    @Override
    public NearbyRecommendSllerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_seller_index_nearby, parent, false);
        // isMyslf decides the delete icon and isFlag decides the relat block for every holder this
        // adapter creates.
        return new NearbyRecommendSllerViewHolder(inflate, mContext, mIsMyslf, isFlag);
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        mClickItemListener = clickItemListener;
    }

    @Override
    public void onBindViewHolder(NearbyRecommendSllerViewHolder holder, final int position) {
        // bean and position are final so each click listener reports the row it was bound for.
        final SellerIndexBean.ResultBean.CommodityListBean.ItemsBean bean = this.mDatas.get(position);
        holder.bindData(bean, position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickItemListener != null) {
                    mClickItemListener.onClick(mDatas, position);
                }
            }
        });

        holder.mAiv_shop_edit_add_pic_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickItemCallBack != null) {
                    // The id reported is the item's own getId, not the seller id.
                    mOnClickItemCallBack.onClickBack(bean.getId(), position);
                }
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
     * Appends to the list that setData stored, so setData must come first; every row is then
     * redrawn.
     */
    public void addData(List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> GetServiceListBean) {
        mDatas.addAll(GetServiceListBean);
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list by reference, so it is the same object later read through mDatas.
     */
    public void setData(List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> GetServiceListBean) {
        mDatas = GetServiceListBean;
        notifyDataSetChanged();
    }

    public void setOnClickDeleteItem(onClickDeleteItem itemListener) {
        mOnClickItemCallBack = itemListener;
    }

    static class NearbyRecommendSllerViewHolder extends RecyclerView.ViewHolder {

        private Context mContext;
        private TextView typeLogo;
        private TextView categray_logo;
        private ImageView mImg_show;
        private TextView mTv_commodity_name;
        private TextView mJiaomai_price;
        private TextView mJiaomai_old_price;

        private ImageView mSeller_image;
        private TextView mSeller_distance;
        private TextView mSeller_store;
        private View mView;


        private int imageW;
        private int imageH;
        private String imageUrl;
        private LabelImageView image;
        public AppCompatImageView mAiv_shop_edit_add_pic_delete;
        private ImageView mImg_media_play;

        /**
         * deleteItem shows or hides the delete icon and showRelat shows or hides the relat block;
         * both are set here once and not changed by bindData.
         */
        public NearbyRecommendSllerViewHolder(View itemView, Context context, boolean deleteItem, boolean showRelat) {
            super(itemView);
            mContext = context;


            categray_logo = (TextView) itemView.findViewById(R.id.categray_logo);
            categray_logo.setVisibility(View.VISIBLE);
            typeLogo = (TextView) itemView.findViewById(R.id.type_logo);

            mImg_show = (ImageView) itemView.findViewById(R.id.img_show);
            mTv_commodity_name = (TextView) itemView.findViewById(R.id.tv_commodity_name);
            mJiaomai_price = (TextView) itemView.findViewById(R.id.jiaomai_price);
            mJiaomai_old_price = (TextView) itemView.findViewById(R.id.jiaomai_old_price);
            mSeller_image = (ImageView) itemView.findViewById(R.id.seller_image);
            mSeller_distance = (TextView) itemView.findViewById(R.id.seller_distance);
            mSeller_store = (TextView) itemView.findViewById(R.id.seller_store);
            mView = itemView.findViewById(R.id.view);

            // Strike-through is applied once, so the original price always shows crossed out
            // whenever it is visible.
            mJiaomai_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mJiaomai_old_price.getPaint().setAntiAlias(true);

            // Half the screen width less a 5dp gap, by 250dp high. For example, a 1080px screen
            // where 5dp is 15px gives 532px wide.
            imageW = (DensityUtils.getScreenW() - DensityUtils.dip2px(5)) / 2;
            imageH = DensityUtils.dip2px(250);
            image = (LabelImageView) itemView.findViewById(R.id.image);
            image.setLabelTextColor(image.getContext().getResources().getColor(R.color.white));//标签文字色
            image.setLabelTextSize(DensityUtils.sp2px(image.getContext(), 12));
            mAiv_shop_edit_add_pic_delete = (AppCompatImageView) itemView.findViewById(R.id.aiv_shop_edit_add_pic_delete);
            if (deleteItem) {
                mAiv_shop_edit_add_pic_delete.setVisibility(View.VISIBLE);
            } else {
                mAiv_shop_edit_add_pic_delete.setVisibility(View.GONE);
            }
            if (showRelat) {
                itemView.findViewById(R.id.relat).setVisibility(View.VISIBLE);
            } else {
                itemView.findViewById(R.id.relat).setVisibility(View.GONE);
            }

            mImg_media_play = (ImageView) itemView.findViewById(R.id.img_media_play);
        }

        public void bindData(final SellerIndexBean.ResultBean.CommodityListBean.ItemsBean bean, int i) {

            // An empty category name hides the label rather than showing blank text.
            if (TextUtils.isEmpty(bean.getBeautifulTypeName())) {
                categray_logo.setVisibility(View.GONE);
            } else {
                categray_logo.setVisibility(View.VISIBLE);
                categray_logo.setText(bean.getBeautifulTypeName());
            }
            // The new tag wins. Otherwise the promo tag shows whenever a non-zero discount price is
            // below the price.
            if (bean.isIsNew()) {
                typeLogo.setText("新品");
                typeLogo.setVisibility(View.VISIBLE);
            } else if (bean.getDiscountPrice() != 0 && bean.getPrice() > bean.getDiscountPrice()) {
                typeLogo.setText("促销");
                typeLogo.setVisibility(View.VISIBLE);
            } else {
                typeLogo.setVisibility(View.GONE);
            }


            // Positions 0, 2 and 4 show the view with id view; odd positions hide it.
            if (i % 2 == 0) {
                mView.setVisibility(View.VISIBLE);
            } else {
                mView.setVisibility(View.GONE);
            }

            // Media is chosen in this order: first a video with the play icon, using the cover
            // picture if set or else a still frame requested from the video host; then the first
            // image of the array. Otherwise the picture is cleared so a reused holder shows
            // nothing stale.
            if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                mImg_media_play.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(bean.getCoverPictureUrl())) {
                    imageUrl = AppConfig.QINIU_HOST_VIDEO + bean.getVideoUrl() + "?vframe/png/offset/1/w/360/h/480";
                } else {
                    imageUrl = QiNiuImageUtils.setWHUrl(bean.getCoverPictureUrl(), imageW, imageH);
                }
                ImageLoader.loadImageWH(mContext, imageUrl, mImg_show, imageW, imageH);
            } else if (bean.getImageArray() != null && bean.getImageArray().size() > 0) {
                mImg_media_play.setVisibility(View.GONE);
                String imageUrl = QiNiuImageUtils.setWHUrl(bean.getImageArray().get(0), imageW, imageH);
                ImageLoader.loadImageWH(mContext, imageUrl, mImg_show, imageW, imageH);
            } else {
                mImg_media_play.setVisibility(View.GONE);
                mImg_show.setImageDrawable(null);
            }

            mTv_commodity_name.setText(bean.getCommodityName());
            // There are four price cases. If both are 0, both views are hidden. If only the price
            // is set, it shows alone. If only the discount is set, it shows alone. If both are
            // set, the discount is the main price and the price is the struck-through old one; for
            // example, discount 80 and price 100 put 80 in the main view and 100 in the
            // crossed-out view.
            if (bean.getDiscountPrice() == 0 && bean.getPrice() == 0) {
                mJiaomai_price.setVisibility(View.GONE);
                mJiaomai_old_price.setVisibility(View.GONE);
            } else if (bean.getDiscountPrice() == 0 && bean.getPrice() != 0) {
                mJiaomai_price.setVisibility(View.VISIBLE);
                mJiaomai_old_price.setVisibility(View.GONE);
                mJiaomai_price.setText("￥" + Utils.subZeroAndDot(bean.getPrice()));
            } else if (bean.getDiscountPrice() != 0 && bean.getPrice() == 0) {
                mJiaomai_price.setVisibility(View.VISIBLE);
                mJiaomai_old_price.setVisibility(View.GONE);
                mJiaomai_price.setText("￥" + Utils.subZeroAndDot(bean.getDiscountPrice()));
            } else if (bean.getDiscountPrice() != 0 && bean.getPrice() != 0) {
                // a recycled holder may still have these hidden from a previous item
                mJiaomai_price.setVisibility(View.VISIBLE);
                mJiaomai_old_price.setVisibility(View.VISIBLE);
                mJiaomai_price.setText("￥" + Utils.subZeroAndDot(bean.getDiscountPrice()));
                mJiaomai_old_price.setText("￥" + Utils.subZeroAndDot(bean.getPrice()));
            }
            // The seller avatar is requested at 40 by 40 and loaded as a circle.
            ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setUrl(bean.getHeadImage(), 40, 40), mSeller_image, 40, 40);
            if (!TextUtils.isEmpty(bean.getDistance() + "")) {
                // The distance is multiplied by 1000 and shown in metres below 1000, and in whole
                // kilometres (truncated) above that: 0.3 gives <500m, 0.75 gives 750m, 2.6 gives
                // 2km.
                double value = bean.getDistance() * 1000;
                if (value < 500) {
                    mSeller_distance.setText("<500m");
                } else if (value >= 500 && value < 1000) {
                    mSeller_distance.setText((int) value + "m");
                } else {
                    mSeller_distance.setText(((int) (value / 1000)) + "km");
                }
            }

            mSeller_store.setText(bean.getName());

            mSeller_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Avatar taps open the seller's detail screen by seller id, apart from the
                    // card click.
                    SellerDetailFragmentContainerActivity.start(mContext, bean.getSellerId());
                }
            });
        }
    }

    /**
     * goodId receives the item's getId value from the delete icon click.
     */
    public interface onClickDeleteItem {
        public void onClickBack(int goodId, int position);
    }

    /**
     * Receives the adapter's whole list along with the tapped position.
     */
    public interface ClickItemListener {
        public void onClick(List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> list, int position2);
    }
}
