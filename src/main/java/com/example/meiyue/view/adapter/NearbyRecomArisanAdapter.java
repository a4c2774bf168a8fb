/*
 * Shows nearby service items as cards in a RecyclerView, filled from a list of
 * GetServiceListBean.ResultBean given through setData and extended with addData. onBindViewHolder
 * hands each item and its position to the holder's bindData, which sets the category, tag, media
 * preview, avatar, distance and technician name. Tapping a card opens TechVideoPageListActivity
 * with the whole list, the tapped position, and the page and type given to the constructor.
 * Tapping the avatar opens that technician's detail screen. The holder sets some visibility once
 * in its constructor, and bindData never changes the relat block, category label or price views.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.example.meiyue.view.activity.TechDetailFragmentContainerActivity;
import com.example.meiyue.view.activity.TechVideoPageListActivity;
import com.example.meiyue.widget.labview.LabelImageView;

import java.util.List;

public class NearbyRecomArisanAdapter extends RecyclerView.Adapter<NearbyRecomArisanAdapter.NearbyRecomArisanViewHolder> {
    private Context mContext;
    /**
     * Null until setData is called; getItemCount reports 0 in that state, so no row is bound
     * before data arrives.
     */
    private List<GetServiceListBean.ResultBean> mDatas;
    private boolean mIsMyslf;
    private boolean isFlag;
    /**
     * mType and mPage are stored only to be forwarded unchanged to TechVideoPageListActivity when
     * a card is tapped.
     */
    private final int mType;
    private final int mPage;


    public NearbyRecomArisanAdapter(Context context, boolean isMyself, boolean flag, int type, int page) {
        mContext = context;
        mIsMyslf = isMyself;
        isFlag = flag;
        mType = type;
        mPage = page;
    }


    @Override
    public NearbyRecomArisanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_seller_index_nearby, parent, false);
        return new NearbyRecomArisanViewHolder(inflate, mContext);
    }

    @Override
    public void onBindViewHolder(NearbyRecomArisanViewHolder holder, final int position) {
        // The position is passed along because bindData shows or hides the view with id view by
        // whether the position is even.
        holder.bindData(mDatas.get(position), position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The full list goes along with the tapped position, so the opened screen gets
                // every loaded item, not only the tapped one.
                TechVideoPageListActivity.start(view.getContext(), mDatas, position, mPage, mType, false, false);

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
     * Appends to the list that setData stored, so setData must come first. Because that list is
     * the caller's own object, the caller's list grows too. Every row is then redrawn.
     */
    public void addData(List<GetServiceListBean.ResultBean> GetServiceListBean) {
        mDatas.addAll(GetServiceListBean);
        notifyDataSetChanged();
    }

    public void setData(List<GetServiceListBean.ResultBean> GetServiceListBean) {
        // Keeps the given list by reference and redraws all rows.
        mDatas = GetServiceListBean;
        notifyDataSetChanged();
    }

    static class NearbyRecomArisanViewHolder extends RecyclerView.ViewHolder {

        private Context mContext;
        private TextView typeLogo;
        private TextView categoray_logo;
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
        private ImageView mImg_media_play;

        public NearbyRecomArisanViewHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            typeLogo = (TextView) itemView.findViewById(R.id.type_logo);
            categoray_logo = (TextView) itemView.findViewById(R.id.categray_logo);

            mImg_show = (ImageView) itemView.findViewById(R.id.img_show);
            mTv_commodity_name = (TextView) itemView.findViewById(R.id.tv_commodity_name);
            mJiaomai_price = (TextView) itemView.findViewById(R.id.jiaomai_price);
            mJiaomai_old_price = (TextView) itemView.findViewById(R.id.jiaomai_old_price);
            mSeller_image = (ImageView) itemView.findViewById(R.id.seller_image);
            mSeller_distance = (TextView) itemView.findViewById(R.id.seller_distance);
            mSeller_store = (TextView) itemView.findViewById(R.id.seller_store);
            mView = itemView.findViewById(R.id.view);

            // The old price is drawn struck through; this is set once because every bind reuses
            // the same TextView.
            mJiaomai_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mJiaomai_old_price.getPaint().setAntiAlias(true);

            // The card image is half the screen width after a 5dp gap, by 250dp high. For example,
            // a 1080px screen where 5dp is 15px gives (1080 - 15) / 2 = 532px wide.
            imageW = (DensityUtils.getScreenW() - DensityUtils.dip2px(5)) / 2;
            imageH = DensityUtils.dip2px(250);
            image = (LabelImageView) itemView.findViewById(R.id.image);
            image.setLabelTextColor(image.getContext().getResources().getColor(R.color.white));//标签文字色
            image.setLabelTextSize(DensityUtils.sp2px(image.getContext(), 12));
            mImg_media_play = (ImageView) itemView.findViewById(R.id.img_media_play);

            // These visibilities are set once and bindData never changes them: the relat block and
            // category label always show, and both price views stay hidden.
            itemView.findViewById(R.id.relat).setVisibility(View.VISIBLE);
            categoray_logo.setVisibility(View.VISIBLE);
            mJiaomai_price.setVisibility(View.GONE);
            mJiaomai_old_price.setVisibility(View.GONE);
        }

        public void bindData(final GetServiceListBean.ResultBean itemsBean, int i) {
            categoray_logo.setText("" + itemsBean.getBeautifulTypeName());

            // isNew wins over isDiscount. The else branch hides the tag so a recycled holder does
            // not keep the previous item's label.
            if (itemsBean.isNew()) {
                typeLogo.setText("新品");
                typeLogo.setVisibility(View.VISIBLE);
            } else if (itemsBean.isDiscount()) {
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

            // The image source is chosen in this order: first a video, which shows the play icon
            // and uses its cover if present or else a still frame requested from the video host;
            // then the first image in the list; then nothing.
            if (!TextUtils.isEmpty(itemsBean.getVideo())) {
                mImg_media_play.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(itemsBean.getVideoCover())) {
                    imageUrl = AppConfig.QINIU_HOST_VIDEO + itemsBean.getVideo() + "?vframe/png/offset/1/w/360/h/480";
                } else {
                    imageUrl = QiNiuImageUtils.setWHUrl(itemsBean.getVideoCover(), imageW, imageH);
                }
                ImageLoader.loadImageWH(mContext, imageUrl, mImg_show, imageW, imageH);
            } else if (itemsBean.getImageUrlArray() != null && itemsBean.getImageUrlArray().size() > 0) {
                mImg_media_play.setVisibility(View.GONE);
                String imageUrl = QiNiuImageUtils.setWHUrl(itemsBean.getImageUrlArray().get(0), imageW, imageH);
                ImageLoader.loadImageWH(mContext, imageUrl, mImg_show, imageW, imageH);
            } else {
                mImg_media_play.setVisibility(View.GONE);
                // Clearing the drawable keeps a reused holder from showing the last item's
                // picture.
                mImg_show.setImageDrawable(null);
            }

            mTv_commodity_name.setText(itemsBean.getService());

            mJiaomai_price.setText("￥" + Utils.subZeroAndDot(itemsBean.getDiscountPrice()));
            // The avatar falls back to getHeadImage2 when getHeadImg is empty; either way it is
            // requested and loaded at 40 by 40.
            if (TextUtils.isEmpty(itemsBean.getHeadImg())) {
                ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setUrl(itemsBean.getHeadImage2(), 40, 40), mSeller_image, 40, 40);
            } else {
                ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setUrl(itemsBean.getHeadImg(), 40, 40), mSeller_image, 40, 40);
            }

            // The distance is multiplied by 1000 and shown in metres under 1000, and in whole
            // kilometres (truncated) above that. For example, 0.3 gives 300, shown as <500m; 0.75
            // gives 750m; 2.6 gives 2600, shown as 2km.
            double value = itemsBean.getDistance() * 1000;
            if (value < 500) {
                mSeller_distance.setText("<500m");
            } else if (value >= 500 && value < 1000) {
                mSeller_distance.setText((int) value + "m");
            } else {
                mSeller_distance.setText(((int) (value / 1000)) + "km");
            }

            mSeller_store.setText(itemsBean.getTechName());
            mSeller_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The avatar click goes to the technician's detail screen, separate from the
                    // card click set in onBindViewHolder.
                    TechDetailFragmentContainerActivity.start(mContext, itemsBean.getTechId());
                }
            });
        }
    }
}
