/*
 * Shows a list of service items in a RecyclerView, each card with a cover image or video frame, a
 * category tag, a new or promotion tag, and prices. The adapter hands each position's ResultBean
 * to its view holder, which fills the views, while the adapter itself wires the delete icon and
 * the card tap to two separate callbacks. Data arrives through setData, addData or notifyData,
 * which all write the same mDatas field, so setData or notifyData must run before addData. The two
 * constructor flags are fixed for the adapter's life: one shows the delete icon on every card, the
 * other shows the row with id relat.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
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
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.widget.labview.LabelImageView;

import java.util.ArrayList;
import java.util.List;

public class ArisanSpecialProjectAdapter extends RecyclerView.Adapter<ArisanSpecialProjectAdapter.ArisanSpecialProjectViewHolder> {
    private Activity mContext;
    public List<GetServiceListBean.ResultBean> mDatas;
    private ClickItemListener mClickItemListener;
    public onClickItemCallBack mOnClickItemCallBack;
    /**
     * isflag is passed to each new holder and sets the relat row's visibility once, when the
     * holder is built; isMyself is checked on every bind to show or hide the delete icon.
     */
    private boolean isflag, isMyself;

    public interface onClickItemCallBack {
        void onClickBack(int id, int position);
    }

    public interface ClickItemListener {
        void onClick(List<GetServiceListBean.ResultBean> list, int position);
    }

    public ArisanSpecialProjectAdapter(Activity Mcontext, boolean isflag, boolean isMyself) {
        this.mContext = Mcontext;
        this.isflag = isflag;
        this.isMyself = isMyself;
    }

    @Override
    public ArisanSpecialProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArisanSpecialProjectViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_seller_index_nearby, parent, false), mContext, isflag);
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.mClickItemListener = clickItemListener;

    }

    @Override
    public void onBindViewHolder(ArisanSpecialProjectViewHolder holder, final int position) {
        // bean and position are captured by the click listeners below, so a tap reports the values
        // from this card's most recent bind.
        final GetServiceListBean.ResultBean bean = mDatas.get(position);
        //删除按钮的显示
        if (isMyself) {
            holder.mAiv_shop_edit_add_pic_delete.setVisibility(View.VISIBLE);
        } else {
            holder.mAiv_shop_edit_add_pic_delete.setVisibility(View.GONE);
        }
        //删除按钮点击事件
        holder.mAiv_shop_edit_add_pic_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This callback is called directly, so setOnClickItemItemBack must have run before
                // a delete icon can be tapped while isMyself is true.
                mOnClickItemCallBack.onClickBack(bean.getId(), position);
            }
        });
        //跳转事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickItemListener != null)
                    mClickItemListener.onClick(mDatas, position);
            }
        });
        //数据装载
        holder.bindData(bean, position);
    }

    /**
     * Copies the items of list into mDatas, creating it on first use; a null list leaves the
     * current data as it is. No redraw is requested here, so the caller must notify the
     * RecyclerView itself. If setData stored a caller's list earlier, that same list object is
     * cleared and refilled.
     */
    public void notifyData(List<GetServiceListBean.ResultBean> list, int type) {

        if (list != null) {
            if (mDatas == null) {
                mDatas = new ArrayList<>();
            }
            mDatas.clear();
            mDatas.addAll(list);
        }
    }

    @Override
    public int getItemCount() {

        // Zero rows while no list has been supplied, so the adapter can be attached before data
        // arrives.
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    /**
     * Appends to the existing list and redraws every row; mDatas must already exist, so setData or
     * notifyData has to run first.
     */
    public void addData(List<GetServiceListBean.ResultBean> list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list object itself, so later changes by either side act on the same list
     * and show on the next notify.
     */
    public void setData(List<GetServiceListBean.ResultBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    static class ArisanSpecialProjectViewHolder extends RecyclerView.ViewHolder {
        public Context mContext;
        private View mView;
        private ImageView mImg_show;
        private TextView typeLogo;
        private TextView categoray_logo;
        private TextView mTv_commodity_name;
        private TextView mJiaomai_price;
        private TextView mJiaomai_old_price;
        private ImageView mSeller_image;
        private TextView mSeller_distance;
        private TextView mSeller_store;
        private LabelImageView image;
        private int imageW, imageH;//用于适配图片尺寸
        private AppCompatImageView mAiv_shop_edit_add_pic_delete;
        private String imageUrl;
        private ImageView mImg_media_play;//视频播放图标

        //设置视图
        public ArisanSpecialProjectViewHolder(View itemView, Context mcontext, boolean flag) {
            super(itemView);
            this.mContext = mcontext;
            typeLogo = (TextView) itemView.findViewById(R.id.type_logo);
            categoray_logo = (TextView) itemView.findViewById(R.id.categray_logo);
            categoray_logo.setVisibility(View.VISIBLE);
            mImg_show = (ImageView) itemView.findViewById(R.id.img_show);
            mTv_commodity_name = (TextView) itemView.findViewById(R.id.tv_commodity_name);
            mJiaomai_price = (TextView) itemView.findViewById(R.id.jiaomai_price);
            mJiaomai_old_price = (TextView) itemView.findViewById(R.id.jiaomai_old_price);
            mSeller_image = (ImageView) itemView.findViewById(R.id.seller_image);
            mSeller_distance = (TextView) itemView.findViewById(R.id.seller_distance);
            mSeller_store = (TextView) itemView.findViewById(R.id.seller_store);
            mView = itemView.findViewById(R.id.view);
            // setFlags replaces the whole flag set with strike-through only, so anti-aliasing has
            // to be switched back on after it, not before.
            mJiaomai_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//加删除线
            mJiaomai_old_price.getPaint().setAntiAlias(true);//抗锯齿
            // Each image is half the screen width minus a 5dp gap. On a 1080px screen where
            // dip2px(5) returns 15, that is (1080 - 15) / 2 = 532 px after integer division. The
            // height is a fixed 225dp.
            imageW = (DensityUtils.getScreenW() - DensityUtils.dip2px(5)) / 2;
            imageH = DensityUtils.dip2px(225);
            image = (LabelImageView) itemView.findViewById(R.id.image);
            image.setLabelTextColor(image.getContext().getResources().getColor(R.color.white));
            image.setLabelTextSize(DensityUtils.sp2px(image.getContext(), 12));
            mAiv_shop_edit_add_pic_delete = (AppCompatImageView) itemView.findViewById(R.id.aiv_shop_edit_add_pic_delete);
            mImg_media_play = (ImageView) itemView.findViewById(R.id.img_media_play);
            //选定地址
            if (flag) {
                itemView.findViewById(R.id.relat).setVisibility(View.VISIBLE);
            } else {
                itemView.findViewById(R.id.relat).setVisibility(View.GONE);

            }

        }

        /**
         * 装载数据
         *
         * @param dataBean
         * @param position
         */
        public void bindData(GetServiceListBean.ResultBean dataBean, int position) {
            //是否显示美容的类别
            if (TextUtils.isEmpty(dataBean.getBeautifulTypeName())) {
                categoray_logo.setVisibility(View.GONE);
            } else {
                categoray_logo.setVisibility(View.VISIBLE);
                categoray_logo.setText(dataBean.getBeautifulTypeName());
            }
            // A new item is labelled 新品 even when it is also discounted; 促销 shows only for
            // discounted items that are not new, and the tag is hidden otherwise.
            if (dataBean.isNew()) {
                typeLogo.setText("新品");
                typeLogo.setVisibility(View.VISIBLE);
            } else {

                if (dataBean.isDiscount()) {
                    typeLogo.setText("促销");
                    typeLogo.setVisibility(View.VISIBLE);
                } else {
                    typeLogo.setVisibility(View.GONE);
                }
            }

            // Even positions (0, 2, 4 and so on) show the view with id view and odd ones hide it.
            // Both branches set visibility because a holder can be rebound at a position of the
            // other parity.
            if (position % 2 == 0) {
                mView.setVisibility(View.VISIBLE);
            } else {
                mView.setVisibility(View.GONE);
            }
            // 是否有视频
            if (!TextUtils.isEmpty(dataBean.getVideo())) {
                mImg_media_play.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(dataBean.getVideoCover())) {
                    imageUrl = AppConfig.QINIU_HOST_VIDEO + dataBean.getVideo() + "?vframe/png/offset/1/w/360/h/480";
                } else {
                    imageUrl = QiNiuImageUtils.setWHUrl(dataBean.getVideoCover(), imageW, imageH);
                }
                ImageLoader.loadImageWH(mContext, imageUrl, mImg_show, imageW, imageH);
            } else {
                //是否有图片
                mImg_media_play.setVisibility(View.GONE);
                // Without a video only the first image URL is used. With no images the drawable is
                // cleared, so a reused holder does not keep the previous item's picture.
                if (dataBean.getImageUrlArray() != null && dataBean.getImageUrlArray().size() > 0) {
                    ImageLoader.loadImageWH(mContext, QiNiuImageUtils.setWHUrl(dataBean.getImageUrlArray().get(0), imageW, imageH), mImg_show, imageW, imageH);
                } else {
                    mImg_show.setImageDrawable(null);
                }
            }
            //设定数字
            mTv_commodity_name.setText(dataBean.getService());
            // The four branches cover each pairing of zero and non-zero prices, compared exactly
            // with 0.0. With discount 0 and price 80 only the price shows. With discount 60 and
            // price 80, 60 is the main price and 80 is struck through. When both are zero neither
            // view shows.
            if (dataBean.getDiscountPrice() == 0.0 && dataBean.getPrice() == 0.0) {
                mJiaomai_price.setVisibility(View.GONE);
                mJiaomai_old_price.setVisibility(View.GONE);
            } else if (dataBean.getDiscountPrice() == 0.0 && dataBean.getPrice() != 0.0) {
                mJiaomai_price.setVisibility(View.VISIBLE);
                mJiaomai_old_price.setVisibility(View.GONE);
                mJiaomai_price.setText("￥" + Utils.subZeroAndDot(dataBean.getPrice()));
            } else if (dataBean.getDiscountPrice() != 0.0 && dataBean.getPrice() == 0.0) {
                mJiaomai_price.setVisibility(View.VISIBLE);
                mJiaomai_old_price.setVisibility(View.GONE);
                mJiaomai_price.setText("￥" + Utils.subZeroAndDot(dataBean.getDiscountPrice()));
            } else if (dataBean.getDiscountPrice() != 0.0 && dataBean.getPrice() != 0.0) {
                mJiaomai_price.setVisibility(View.VISIBLE);
                mJiaomai_old_price.setVisibility(View.VISIBLE);
                mJiaomai_price.setText("￥" + Utils.subZeroAndDot(dataBean.getDiscountPrice()));
                mJiaomai_old_price.setText("￥" + Utils.subZeroAndDot(dataBean.getPrice()));
            }
            // The seller image is hidden on every bind, whatever the item holds.
            mSeller_image.setVisibility(View.GONE);
        }

    }

    /**
     * 设置删除按钮的点击回调
     *
     * @param mOnClickItemCallBack
     */
    public void setOnClickItemItemBack(onClickItemCallBack mOnClickItemCallBack) {
        this.mOnClickItemCallBack = mOnClickItemCallBack;
    }

}
