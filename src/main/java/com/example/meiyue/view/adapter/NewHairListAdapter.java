/*
 * Binds service entries to RecyclerView rows and lets callers replace or append them.
 * onCreateViewHolder inflates item_seller_index_nearby into a NewProductV2Holder, and
 * onBindViewHolder passes it the entry and its position. It then sets a row click that hands the
 * whole list and the position to the registered HairIndexAdapter.ClickItemListener. The nested
 * NewProductListViewHolder fills a video-card row: cover, technician avatar and name, shop,
 * distance, prices and rating. It also wires buttons that book the service, share it through a
 * bottom sheet, or open technician details.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.app.ShareConfig;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.TechDetailFragmentContainerActivity;
import com.example.meiyue.view.activity.WelcomeActivity;
import com.example.meiyue.view.activity.dialog.BookServiceDialogV2;
import com.example.meiyue.view.rating_bar.MaterialRatingBar;
import com.example.meiyue.widget.VideoRelativeLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

public class NewHairListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows come straight from this list. It may be null, and getItemCount then reports zero rows,
     * but addData calls addAll on it, so it must hold a list before appending.
     */
    private List<GetServiceListBean.ResultBean> mList;
    /**
     * Stays null until setClickItemListener is called; until then row clicks are ignored by the
     * null check in onBindViewHolder.
     */
    private HairIndexAdapter.ClickItemListener mClickItemListener;
    public NewHairListAdapter(List<GetServiceListBean.ResultBean> list) {
        mList=list;
    }

    /**
     * Holds the views of one video-card row and binds a service entry to them; bindData sets the
     * texts, images and click handlers on every bind.
     */
    static class NewProductListViewHolder extends RecyclerView.ViewHolder {
        public ImageView image_video;  //封面
        public ImageView seller_image;  //技师头像
        public TextView seller_name;  //技师名称
        public MaterialRatingBar rating_bar;  //评分
        public TextView store_name;  //店名
        public TextView distance;  //距离
        public TextView jiaomai_price;  //价格
        public TextView jiaomai_old_price;  //原价
        public ImageView jiaomai_share;  //分享
        /**
         * Activity given at construction; clickShare uses it to host the bottom sheet and as the
         * context for the thumbnail and the share action.
         */
        private Activity mActivity;
        private VideoRelativeLayout video_rl_container;  //布局
        public QMUIRoundButton btn_book_jiaomai;  //按钮
        public View rootView;
        public RelativeLayout head_container;
        public NewProductListViewHolder(Activity activity,View view) {
            super(view);
            mActivity=activity;
            seller_image =  view.findViewById(R.id.seller_image);
            seller_name = view.findViewById(R.id.seller_name);
            rating_bar = view.findViewById(R.id.rating_bar);
            store_name = view.findViewById(R.id.store_name);
            distance = view.findViewById(R.id.distance);
            head_container = view.findViewById(R.id.head_container);
            image_video = view.findViewById(R.id.image_video);
            video_rl_container = view.findViewById(R.id.video_rl_container);
            btn_book_jiaomai = view.findViewById(R.id.btn_book_jiaomai);
            jiaomai_share = view.findViewById(R.id.jiaomai_share);
            jiaomai_price = view.findViewById(R.id.jiaomai_price);
            jiaomai_old_price = view.findViewById(R.id.jiaomai_old_price);
            // setFlags replaces every paint flag at once, so anti-aliasing is passed together with
            // strike-through here, or it would be cleared.
            jiaomai_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            jiaomai_old_price.getPaint().setAntiAlias(true);

            video_rl_container = view.findViewById(R.id.video_rl_container);
            // The container fills the row width, and its height is the screen width times
            // AppConfig.VIEW_VIDEO_SCALE, cast down to whole pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtils.getScreenW() * AppConfig.VIEW_VIDEO_SCALE));
            video_rl_container.setLayoutParams(layoutParams);
        }

        /**
         * A logged-in user gets a BookServiceDialogV2 for this technician and service; otherwise
         * the welcome screen is started instead and no dialog is shown.
         */
        private void clickBook(int techId, int serviceId) {  //点击预约
            if (MyApplication.ISLOGIN) {
                BookServiceDialogV2 dialog=new BookServiceDialogV2(itemView.getContext(), techId, serviceId);
                dialog.show();

            } else {
                WelcomeActivity.star(itemView.getContext());
            }
        }

        /**
         * Shows a three-item grid sheet; the chosen item builds a web share from url, filling an
         * empty title, image or description with the app's fixed defaults.
         */
        private void clickShare(final Activity activity, final String url, final String title, final String imgUrl, final String description) {  //分享

            new QMUIBottomSheet.BottomGridSheetBuilder(activity)
                    .addItem(R.drawable.wechat_share, "分享到微信", 45, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .addItem(R.mipmap.weibo, "分享到微博", 15, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView) {
                            dialog.dismiss();
                            // This tag is the number given to addItem for the tapped entry: 45, 5
                            // or 15. The switch below maps it to a platform.
                            int tag = (int) itemView.getTag();
                            UMWeb web = new UMWeb(url);
                            // Empty or null strings count as missing here, so an empty cover URL
                            // passed by bindData falls back to the bundled logo_share image.
                            if (TextUtils.isEmpty(title)) {
                                web.setTitle("共享惠");
                            } else {
                                web.setTitle(title);
                            }
                            if (TextUtils.isEmpty(imgUrl)) {
                                web.setThumb(new UMImage(activity, R.drawable.logo_share));
                            } else {
                                web.setThumb(new UMImage(activity, imgUrl));
                            }
                            if (TextUtils.isEmpty(description)) {
                                web.setDescription("共享惠APP，让美好触手可及");
                            } else {
                                web.setDescription(description);
                            }
                            // 45 shares to WeChat chat, 5 to WeChat Moments and 15 to Sina Weibo;
                            // any other tag dismisses the sheet without sharing.
                            switch (tag) {
                                case 45: {
                                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                                            .withMedia(web)
                                            .share();
                                    break;
                                }

                                case 5: {
                                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                                            .withMedia(web)
                                            .share();
                                    break;
                                }
                                case 15: {
                                    new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)//传入平台
                                            .withMedia(web)
                                            .share();
                                    break;
                                }
                            }
                        }
                    })
                    .build()
                    .show();
        }
        /**
         * Click listeners are set again on every bind, so each closure captures the entry now
         * shown rather than the one from before the holder was recycled.
         */
        public void bindData(final GetServiceListBean.ResultBean itemsBean){
            jiaomai_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {  //分享
                    // The link is SHARE_HAIR_PRODUCT_NORMAL followed by the service id. The
                    // thumbnail gets the QINIU_HOST prefix only when a cover exists, and the
                    // technician name serves as the description.
                    clickShare(mActivity,ShareConfig.SHARE_HAIR_PRODUCT_NORMAL+itemsBean.getServiceId(),
                            itemsBean.getService(),TextUtils.isEmpty(itemsBean.getVideoCover()) ? "" : AppConfig.QINIU_HOST+itemsBean.getVideoCover(),itemsBean.getTechName());

                }
            });
            // Falls back to getHeadImage2 when getHeadImg is empty; both are requested and drawn
            // as 37 by 37 circles.
            if (!TextUtils.isEmpty(itemsBean.getHeadImg())) {
                ImageLoader.loadCircleImage(itemView.getContext(), QiNiuImageUtils.setUrl(itemsBean.getHeadImg(), 37, 37),seller_image, 37, 37);
            } else {
                ImageLoader.loadCircleImage(itemView.getContext(),QiNiuImageUtils.setUrl(itemsBean.getHeadImage2(), 37, 37),seller_image, 37, 37);
            }

            // getDistance is scaled by 1000 to get metres. For example, 0.3 gives "<500m", 0.75
            // gives "750m", and 2.6 gives 2600, which is cut to "2km" because the cast truncates.
            double shortDistance = itemsBean.getDistance()*1000;
            if (shortDistance < 500) {
                distance.setText("<500m");
            } else if (shortDistance < 1000) {
                distance.setText((int) shortDistance + "m");
            } else {
                distance.setText((int) (shortDistance / 1000) + "km");
            }
            btn_book_jiaomai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {  //点击预约
                    clickBook(itemsBean.getTechId(), itemsBean.getServiceId());
                }
            });
            seller_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { //进入技师详情
                    TechDetailFragmentContainerActivity.start(v.getContext(), itemsBean.getTechId());
                }
            });
            seller_name.setText(itemsBean.getTechName());
            store_name.setText(itemsBean.getShopName());
            // A zero discount price clears the price text.
            if (itemsBean.getDiscountPrice()!=0){
                jiaomai_price.setText("￥"+(int)itemsBean.getDiscountPrice());
            } else {
                jiaomai_price.setText("");
            }
            // The original price shows only when it is above the discount price. For example,
            // price 199.9 and discount 99 show "￥99" and a struck-through "￥199", while equal
            // prices leave it blank.
            if (itemsBean.getPrice()>itemsBean.getDiscountPrice()){
                jiaomai_old_price.setText("￥"+(int)itemsBean.getPrice());
            } else {
                jiaomai_old_price.setText("");
            }
            // With no evaluations there is nothing to divide by, so secondary progress is set to
            // 10; otherwise it is twice the stars per evaluation.
            if (itemsBean.getEvaluationNumber()==0){
                rating_bar.setSecondaryProgress(10);
            }else {
                rating_bar.setSecondaryProgress(itemsBean.getStarNumber()/itemsBean.getEvaluationNumber()*2);
            }

            // A stored cover is requested at height 400; without one, the URL asks the host for a
            // frame from the video itself.
            String headImageUrl;
            if (TextUtils.isEmpty(itemsBean.getVideoCover())){
                //无封面时取视频第一秒的帧
                headImageUrl = AppConfig.QINIU_HOST+itemsBean.getVideo()+"?vframe/png/offset/1/w/360/h/480";
            }else {
                headImageUrl = QiNiuImageUtils.setHeightUrl(itemsBean.getVideoCover(), 400);
            }
            // Passes 0 and 400 as the size hints, the same height the cover URL was built for.
            ImageLoader.loadImage(jiaomai_share.getContext(), headImageUrl,image_video,0,400);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row is a NewProductV2Holder built on the parent's context, whatever the view type.
        return  new NewProductV2Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_seller_index_nearby,viewGroup,false),viewGroup.getContext());
    }
    /**
     * Replaces any earlier listener; passing null turns row clicks off again.
     */
    public void setClickItemListener(HairIndexAdapter.ClickItemListener clickItemListener) {
        mClickItemListener = clickItemListener;
    }
    /**
     * The holder is cast to NewProductV2Holder, matching onCreateViewHolder. The position goes to
     * bindData, which uses its parity for a spacer, and the click closure keeps that same bound
     * position.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((NewProductV2Holder)holder).bindData(mList.get(position),position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickItemListener!=null){
                    mClickItemListener.clickItem(mList,position);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        if (mList!=null){
            return mList.size();
        }
        return 0;
    }


    /**
     * Keeps the caller's list object itself and redraws every row, so later changes to that list
     * show after the next notify.
     */
    public void setData(List<GetServiceListBean.ResultBean> list) {
        mList=list;
        notifyDataSetChanged();
    }
    /**
     * Appends to the current list and redraws all rows; the list must be non-null and must support
     * addAll.
     */
    public void addData(List<GetServiceListBean.ResultBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
