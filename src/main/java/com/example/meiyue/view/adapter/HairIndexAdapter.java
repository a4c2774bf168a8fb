/*
 * Adapter for the hair and beauty home page. Position 0 is a single header built from the banner,
 * category and recommend lists given to setHeadData, and every later position shows one service
 * from mlist, shifted by one. setData replaces the service list and redraws everything, while
 * addData appends and notifies only the inserted range, offset past the header. A row tap goes to
 * the ClickItemListener with the whole list and the zero-based service index. The nested holder
 * binds a service entry to a video player with price, distance, rating, share, comment and booking
 * actions.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.app.ShareConfig;
import com.example.meiyue.modle.net.bean.GetBannerInfoBean;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.net.bean.HairIndexListBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.ProductCommentListActivityV2;
import com.example.meiyue.view.activity.TechDetailFragmentContainerActivity;
import com.example.meiyue.view.activity.WelcomeActivity;
import com.example.meiyue.view.activity.dialog.BookServiceDialogV2;
import com.example.meiyue.view.rating_bar.MaterialRatingBar;
import com.example.meiyue.view.video.MYSVideoListPlayerStandard;
import com.example.meiyue.view.viewholder.HairIndexHeadHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     @desc: 美容美发首页
 * </pre>
 */
public class HairIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives row taps; while it is null, taps on service rows do nothing.
     */
    private ClickItemListener mClickItemListener;
    /**
     * The three header lists are stored as given by setHeadData and passed unchanged to the header
     * holder; they may still be null when the header is first bound.
     */
    private List<HairIndexListBean.ResultBean.RecommendListBean> mRecommendListBeen;
    private List<HairIndexListBean.ResultBean.BeautifulTypeListBean> mRecommendList;
    private List<GetBannerInfoBean.ResultBean.ItemsBean> mBanner;
    /**
     * Service rows: adapter position p shows element p-1, because position 0 is the header.
     */
    private List<GetServiceListBean.ResultBean> mlist;
    private final int mType;
    private Activity mActivity;
    private Context mContext;
    private final int mPage;
    /**
     * Set to true the first time setData gets a non-empty list and never cleared in this class; it
     * is handed to the header holder on each bind.
     */
    private boolean mFalg=false;

    /**
     * The list is kept by reference, so a later addData appends into the caller's own list object;
     * mActivity and mContext both point to the same activity.
     */
    public HairIndexAdapter(Activity activity, List<GetServiceListBean.ResultBean> list, int page, int type) {
        this.mlist = list;
        this.mType =  type;
        this.mActivity=activity;
        this.mContext=activity;
        mPage = page;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int ViewType) {
        // getItemViewType returns 7 only for position 0, so only the header position gets the head
        // layout and every other position gets a product row.
        if (ViewType == 7) {
           return new HairIndexHeadHolder(mType,LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.v2_index_hair_head, viewGroup, false));
        }else{
            return new NewProductV2Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_seller_index_nearby, viewGroup, false), mContext);
        }

    }

    public void setClickItemListener(ClickItemListener onItem) {
        this.mClickItemListener = onItem;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        // Service rows read mlist.get(position-1); for example, adapter position 3 shows service
        // index 2, so mlist must be non-null whenever rows exist.
        if (viewHolder instanceof HairIndexHeadHolder) {
            ((HairIndexHeadHolder) viewHolder).bindData(mBanner,mRecommendList,mRecommendListBeen,mFalg);
        } else {
            ((NewProductV2Holder) viewHolder).bindData(mlist.get(position-1), position-1);
            // The listener is reattached on every bind so that a recycled view reports its current
            // position and not the one it had before.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mClickItemListener != null){
                        mClickItemListener.clickItem(mlist,position-1);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so a null or empty list still shows the header alone.
        if (mlist != null) {
            return mlist.size() + 1;
        } else {
            return 1;
        }
    }

    /**
     * Nothing is notified here; the new header data appears the next time position 0 is bound, for
     * example after setData calls notifyDataSetChanged.
     */
    public void setHeadData(List<GetBannerInfoBean.ResultBean.ItemsBean> banner,List<HairIndexListBean.ResultBean.BeautifulTypeListBean> recommendList ,List<HairIndexListBean.ResultBean.RecommendListBean> RecommendListBeen){
       mBanner=banner;
        mRecommendList=recommendList;
        mRecommendListBeen=RecommendListBeen;
    }

    public void setData(List<GetServiceListBean.ResultBean> it) {
        // A null or empty input becomes a fresh empty list, so the count stays at 1 and addData
        // still has a list to append to; mFalg is only set for non-empty data.
        if(it!=null && it.size()>0){
            mlist = it;
            mFalg=true;
        }else{
            mlist=new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void addData(List<GetServiceListBean.ResultBean> it) {
        // mlist must already be non-null. The insert starts at oldSize + 1 because the header
        // holds position 0: with 10 services at positions 1–10, adding 5 notifies positions 11–15.
        int oldSize = mlist.size();
        mlist.addAll(it);
        notifyItemRangeInserted(oldSize + 1, it.size());
    }

    @Override
    public int getItemViewType(int position) {
        // 7 marks the header and 5 marks a service row; onCreateViewHolder only checks for 7.
        if (position == 0) {
            return 7;
        } else {
            return 5;
        }
    }


    /**
     * The caller gets the whole list plus the zero-based index and reads the tapped item from it.
     */
    public interface ClickItemListener{
        void clickItem(List<GetServiceListBean.ResultBean> mlist, int pos);
    }


    /**
     * Row holder for a service entry with a video player, stylist avatar, rating, prices,
     * distance, and share, comment and booking buttons.
     */
    static class NewProductListViewHolder extends RecyclerView.ViewHolder {
        private Activity mActivity;
        public ImageView seller_image;
        public TextView seller_name;
        public MaterialRatingBar rating_bar;
        public TextView store_name;
        public TextView distance;
        public MYSVideoListPlayerStandard videoplayer;
        public QMUIRoundButton btn_book_jiaomai;
        public ImageView jiaomai_share;
        public ImageView jiaomai_collect;
        public TextView jiaomai_price;
        public TextView jiaomai_old_price;

        /**
         * Looks up every child view once, crops the video thumbnail, strikes through the old
         * price, and sets the player height to the screen width times AppConfig.VIEW_VIDEO_SCALE,
         * truncated to an int.
         */
        public NewProductListViewHolder(Activity activity, @NonNull View view) {
            super(view);
            this.mActivity=activity;
            seller_image = view.findViewById(R.id.seller_image);
            seller_name = view.findViewById(R.id.seller_name);
            rating_bar = view.findViewById(R.id.rating_bar);
            store_name = view.findViewById(R.id.store_name);
            distance = view.findViewById(R.id.distance);
            videoplayer = view.findViewById(R.id.videoplayer);
            btn_book_jiaomai = view.findViewById(R.id.btn_book_jiaomai);
            jiaomai_share = view.findViewById(R.id.jiaomai_share);
            jiaomai_collect = view.findViewById(R.id.jiaomai_collect);
            jiaomai_price = view.findViewById(R.id.jiaomai_price);
            jiaomai_old_price = view.findViewById(R.id.jiaomai_old_price);


            videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            jiaomai_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            jiaomai_old_price.getPaint().setAntiAlias(true);

            videoplayer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtils.getScreenW() * AppConfig.VIEW_VIDEO_SCALE)));

        }

        /**
         * A logged-in user gets the booking dialog for this stylist id and service id; anyone else
         * is sent to WelcomeActivity instead.
         */
        private void clickBook(int id, int serviceId) {
            if (MyApplication.ISLOGIN) {
                BookServiceDialogV2 dialog = new BookServiceDialogV2(itemView.getContext(), id, serviceId);
                dialog.show();
            } else {
                WelcomeActivity.star(itemView.getContext());
            }
        }

        /**
         * Shows a three-item bottom sheet. Each item's number (45, 5, 15) comes back as the view
         * tag and picks the platform in the switch below. An empty title, image or description
         * falls back to a built-in default.
         */
        private void clickShare(Activity activity, String url, String title, String imageurl, String desc) {
            new QMUIBottomSheet.BottomGridSheetBuilder(activity)
                    .addItem(R.drawable.wechat_share, "分享到微信", 45, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .addItem(R.mipmap.weibo, "分享到微博", 15, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView) {
                            dialog.dismiss();
                            // The tag is the number passed to addItem above, unboxed to an int.
                            int tag = (int) itemView.getTag();
                            UMWeb web = new UMWeb(url);//链接
                            if (TextUtils.isEmpty(title)) {
                                web.setTitle("示例应用");//标题
                            } else {
                                web.setTitle(title);//标题
                            }
                            if (TextUtils.isEmpty(imageurl)) {
                                web.setThumb(new UMImage(activity, R.drawable.logo_share));  //缩略图
                            } else {
                                web.setThumb(new UMImage(activity, imageurl));  //缩略图
                            }
                            if (TextUtils.isEmpty(desc)) {
                                web.setDescription("示例应用APP，让美好触手可及");//描述
                            } else {
                                web.setDescription(desc);
                            }
                            // Cases must match the addItem numbers; a tag with no matching case
                            // dismisses the sheet without sharing.
                            switch (tag) {
                                case 5:
                                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                                    break;
                                case 15:
                                    new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withMedia(web).share();
                                    break;
                                case 45:
                                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                                    break;
                            }

                        }
                    })
                    .build()
                    .show();
        }


        /**
         * Rebinds every field and listener for one service. The listeners capture this call's
         * itemsBean, so a recycled holder acts on the entry it currently shows.
         */
        public void bindData(HairIndexListBean.ResultBean.ServiceListBean itemsBean) {

            jiaomai_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickShare(mActivity, ShareConfig.SHARE_HAIR_PRODUCT_NORMAL + itemsBean.getServiceId(), itemsBean.getService(),
                            AppConfig.QINIU_HOST + itemsBean.getVideoCover(), itemsBean.getTechName());
                }
            });
            //头像
            ImageLoader.loadCircleImage(itemView.getContext(), QiNiuImageUtils.setUrl(itemsBean.getHeadImage(), 37, 37), seller_image, 37,37);

            //距离
            if (itemsBean.getDistance()!=null && !TextUtils.isEmpty(itemsBean.getDistance())) {
                // The distance string is read as kilometres and scaled to metres. For example,
                // "0.3" gives 300 and shows "<500m", "0.75" gives 750 and shows "750m", and "2.6"
                // gives 2600 and shows "2km" because the division is truncated. A non-numeric
                // string makes parseDouble throw NumberFormatException.
                double distance = Double.parseDouble(itemsBean.getDistance()) * 1000;
                if (distance < 500) {
                    this.distance.setText("<"+500+"m");
                } else if (distance < 1000) {
                    this.distance.setText(((int)distance)+"m");
                } else {
                    this.distance.setText(((int)(distance / 1000))+"km");
                }
            }

            jiaomai_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the comment list with 0, the stylist id, and the service id converted
                    // to a string.
                    ProductCommentListActivityV2.start(v.getContext(),0,itemsBean.getId(),""+itemsBean.getServiceId());
                }
            });


            seller_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //根据 美发师id 查看
                    TechDetailFragmentContainerActivity.start(v.getContext(), itemsBean.getId());
                }
            });
            //美发师名称
            seller_name.setText(itemsBean.getTechName());

            //商店名称
            store_name.setText(itemsBean.getShopName());

            //价格
            jiaomai_price.setText("￥" + (int)itemsBean.getDiscountPrice());
            // The struck-through old price is only written when it is higher than the discount
            // price. Both prices are cut to whole numbers, so 99.9 shows as ￥99.
            if (itemsBean.getPrice() > itemsBean.getDiscountPrice()) {
                jiaomai_old_price.setText("￥" + (int) itemsBean.getPrice());
            }

            // Loads the video from the QINIU_HOST_VIDEO prefix plus the entry's video key, with
            // the service name as the title.
            videoplayer.setUp(AppConfig.QINIU_HOST_VIDEO + itemsBean.getVideo(), 1, itemsBean.getService());

            // With no evaluations, a fixed secondary progress of 10 is used, which also avoids
            // dividing by zero. Otherwise the value is stars divided by evaluations, doubled.
            if (itemsBean.getEvaluationNumber() == 0) {
                rating_bar.setSecondaryProgress(10);
            } else {
                rating_bar.setSecondaryProgress((itemsBean.getStarNumber() / itemsBean.getEvaluationNumber() * 2));
            }
            btn_book_jiaomai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    clickBook(itemsBean.getId(), itemsBean.getServiceId());
                }
            });

            // A stored cover is loaded at height 400. Without one, the URL asks the image host for
            // a 360×480 PNG frame of the video.
            String coverUrl;
            if (TextUtils.isEmpty(itemsBean.getVideoCover())) {
                // 无封面时取视频第 1 秒的帧作为封面
                coverUrl = AppConfig.QINIU_HOST + itemsBean.getVideo() + "?vframe/png/offset/1/w/360/h/480";
            } else {
                coverUrl = QiNiuImageUtils.setHeightUrl(itemsBean.getVideoCover(), 400);
            }

            ImageLoader.loadImage(videoplayer.getContext(), coverUrl, videoplayer.thumbImageView, 0, 400);

        }

    }
}
