/*
 * Shows a seller's discounted products as RecyclerView cards and routes taps from them. The
 * adapter holds the item list and the page, type id and parent id values given at construction.
 * Each bind hands one item to the nested view holder, which fills in the avatar, names, distance,
 * prices, rating and video cover and wires the share, booking and avatar buttons. Tapping a card
 * opens VideoPageListActivity with the whole list, the tapped position and those stored values.
 * Share opens a bottom sheet that posts a web link through the social share library, and booking
 * opens a dialog for logged-in users or the welcome screen otherwise.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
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
import com.example.meiyue.modle.net.bean.DataBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.SellerIndexBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.SellerDetailFragmentContainerActivity;
import com.example.meiyue.view.activity.VideoPageListActivity;
import com.example.meiyue.view.activity.WelcomeActivity;
import com.example.meiyue.view.dialogg.MyselfObtainDialog;
import com.example.meiyue.view.rating_bar.MaterialRatingBar;
import com.example.meiyue.widget.VideoRelativeLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class NewSellersJiaoMaiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean mUseDialogTis = true;
    /**
     * The same list object is handed to VideoPageListActivity on card taps; setData swaps the
     * reference and addData appends into it, so both change what later taps pass on.
     */
    private List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> mList;
    private Activity mActivity;
    private boolean mIsUser;
    /**
     * The type id, page and parent id are fixed at construction and passed unchanged on every card
     * tap; mParentId is filled from the nearbyPage argument.
     */
    private final int mTypeId;
    private final int mPage;
    private final int mParentId;

    public NewSellersJiaoMaiListAdapter(Activity activity, ArrayList<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> list, boolean isUser, int typeId, int page, int nearbyPage) {
        this.mList = list;
        this.mActivity = activity;
        this.mIsUser = isUser;
        this.mTypeId = typeId;
        this.mPage = page;
        this.mParentId = nearbyPage;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates item_seller_index, and the holder keeps the activity so its share
        // sheet has an activity to attach to.
        return new NewProductListViewHolder(mActivity,
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_seller_index, parent, false), mIsUser);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((NewProductListViewHolder) holder).bindData(mList.get(position));

        // The listener is set again on every bind so the captured position matches the row now on
        // screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoPageListActivity.start(v.getContext(), mList, position,
                        mPage, mTypeId, true, mParentId, false);
            }
        });
    }

    /**
     * Sends the delete request with the stored token; only a successful response drops the entry
     * at position from mList and tells the RecyclerView that it was removed.
     */
    private void deleteProduct(int id, final int position, Context context) {
        Api.getUserServiceIml().deleteJiaoMai(MyApplication.Token, id, new ProgressSubscriber<>(context, new SubscriberOnNextListener<NetBaseBeanV2>() {
            @Override
            public void onNext(NetBaseBeanV2 netBaseBeanV2) {
                mList.remove(position);
                notifyItemRemoved(position);
                if (position!=mList.size()){
                    notifyItemRangeRemoved(position,mList.size()-position);
                }
            }
        }));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before any data
        // arrives.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Replaces the list reference rather than copying into it, then redraws every row.
     */
    public void setData(List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    /**
     * Appends in place, so the current list must be non-null and must allow addAll.
     */
    public void addData(List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> sellerNearbyBean) {
        mList.addAll(sellerNearbyBean);
        notifyDataSetChanged();
    }


    static class NewProductListViewHolder extends RecyclerView.ViewHolder {

        public TextView seller_name;
        public TextView store_name;
        public QMUIRoundButton btn_book_jiaomai;
        public ImageView jiaomai_share;
        public TextView jiaomai_price;
        public TextView jiaomai_old_price;
        public TextView distance;
        public ImageView seller_image;
        public MaterialRatingBar rating_bar;
        private ImageView image_video;
        /**
         * The video area height is the screen width times VIDEO_SCALE. It is computed once per
         * holder and reused to size the cover image URL.
         */
        private final int mHeight;
        private VideoRelativeLayout video_rl_container;
        private Activity mActivity;

        public NewProductListViewHolder(Activity activity, View itemView, boolean isUser) {
            super(itemView);
            this.mActivity = activity;
            image_video = itemView.findViewById(R.id.image_video);
            video_rl_container = itemView.findViewById(R.id.video_rl_container);
            seller_image = itemView.findViewById(R.id.seller_image);
            seller_name = itemView.findViewById(R.id.seller_name);
            rating_bar = itemView.findViewById(R.id.rating_bar);
            store_name = itemView.findViewById(R.id.store_name);
            distance = itemView.findViewById(R.id.distance);
            btn_book_jiaomai = itemView.findViewById(R.id.btn_book_jiaomai);
            jiaomai_share = itemView.findViewById(R.id.jiaomai_share);
            jiaomai_price = itemView.findViewById(R.id.jiaomai_price);
            jiaomai_old_price = itemView.findViewById(R.id.jiaomai_old_price);
            // setFlags replaces all existing paint flags with these two, so any other flag on the
            // paint is cleared.
            jiaomai_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            jiaomai_old_price.getPaint().setAntiAlias(true); // 去除锯齿
            // For example, a scale of 0.5 on a 1080-pixel-wide screen gives 540. The LinearLayout
            // params assume the container sits inside a LinearLayout.
            mHeight = (int) (DensityUtils.getScreenW() * AppConfig.VIEW_VIDEO_SCALE);
            video_rl_container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight));
        }

        /**
         * Logged-out users go to the welcome screen. Logged-in users get the obtain dialog with
         * the address, an "lng,lat" pair, the shop name read back from store_name (so bindData
         * must already have run), the phone number and a distance line.
         */
        private void clickBook(Context mContext, int itemsId, String distance, String fullAddress, double lng, double lat, String storePhoneNumber) {
            if (MyApplication.ISLOGIN) {
                String distanceStr = null;
                if (!TextUtils.isEmpty(distance)) {
                    // The distance is parsed as kilometres and scaled to metres. "2.5" gives 2500,
                    // which is over 1000, so integer division shows "2km". "0.8" gives "800m", and
                    // exactly 1000 stays in metres.
                    double distanceD = Double.parseDouble(distance) * 1000;
                    if (distanceD > 1000) {
                        distanceStr = "商家距离您当前位置" + (int) (distanceD) / 1000 + "km";
                    } else {
                        distanceStr = "商家距离您当前位置" + (int) (distanceD) + "m";
                    }
                }
                // distanceStr stays null when the distance string is empty.
                MyselfObtainDialog.start(mContext,itemsId, new DataBean(fullAddress, lng + "," + lat, store_name.getText().toString(), storePhoneNumber, 1, distanceStr));
            } else {
                WelcomeActivity.star(mContext);
            }
        }

        private void clickShare(final Activity activity, final String url, final String title, final String imageUrl, final String desc) {
            // The third addItem argument is the tag that the click handler reads back from the
            // item view: 45 maps to WEIXIN, 5 to WEIXIN_CIRCLE and 15 to SINA.
            final QMUIBottomSheet.BottomGridSheetBuilder builder = new QMUIBottomSheet.BottomGridSheetBuilder(activity);
            builder.addItem(R.drawable.wechat_share, "分享到微信", 45, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .addItem(R.mipmap.weibo, "分享到微博", 15, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE);
            builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                @Override
                public void onClick(QMUIBottomSheet dialog, View itemView) {
                    // The sheet closes before the share starts.
                    dialog.dismiss();
                    //分享类型
                    int tag = (Integer) itemView.getTag();
                    // 分享网址
                    UMWeb web = new UMWeb(url);
                    // An empty title, cover or description each falls back to a fixed default; the
                    // cover falls back to the bundled logo_share drawable.
                    if (TextUtils.isEmpty(title)) {
                        web.setTitle("共享惠");//标题
                    } else {
                        web.setTitle(title);
                    }
                    if (TextUtils.isEmpty(imageUrl)) {
                        //封面图指定
                        web.setThumb(new UMImage(activity, R.drawable.logo_share));
                    } else {
                        //封面图指定
                        web.setThumb(new UMImage(activity, imageUrl));
                    }
                    if (TextUtils.isEmpty(desc)) {
                        web.setDescription("共享惠APP，让美好触手可及");//描述
                    } else {
                        web.setDescription(desc);
                    }

                    // A tag outside these three shares nothing.
                    switch (tag) {
                        case 5:
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                            break;
                        case 45:
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                            break;
                        case 15:
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withMedia(web).share();
                            break;
                    }
                }
            }).build().show();
        }

        /**
         * Runs on every bind. All listeners are replaced each time, so a recycled holder acts on
         * the item it now shows.
         */
        public void bindData(final SellerIndexBean.ResultBean.CommodityListBean.ItemsBean itemsBean) {
            View.OnClickListener clickShareListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A missing cover is passed as "" so that clickShare uses the logo; otherwise
                    // the path is prefixed with QINIU_HOST.
                    clickShare(
                            mActivity,
                            ShareConfig.SHARE_SELLERS_PRODUCT_NORMAL + itemsBean.getId(),
                            itemsBean.getCommodityName(),
                            TextUtils.isEmpty(itemsBean.getCoverPictureUrl()) ? "" : AppConfig.QINIU_HOST + itemsBean.getCoverPictureUrl(),
                            itemsBean.getName()
                    );

                }
            };
            jiaomai_share.setOnClickListener(clickShareListener);
            btn_book_jiaomai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The distance is turned into a string here and parsed back into a number in
                    // clickBook.
                    clickBook(view.getContext(), itemsBean.getId(), itemsBean.getDistance() + "", itemsBean.getFullAddress(), itemsBean.getLng(), itemsBean.getLat(), itemsBean.getContactNumber());
                }
            });
            // The avatar is requested and drawn at 37 by 37 as a circle.
            int offsetHeight = 37;
            int offsetWidth = 37;
            ImageLoader.loadCircleImage(
                    itemView.getContext(),
                    QiNiuImageUtils.setUrl(itemsBean.getHeadImage(), offsetHeight, offsetWidth),
                    seller_image, offsetHeight, offsetWidth);
            // Kilometres are scaled to metres: 0.3 gives "<500m", 0.75 gives "750m" and 2.6 gives
            // "2km" after truncation. Exactly 1000 shows "1km" here, while clickBook shows
            // "1000m".
            double distance1 = itemsBean.getDistance() * 1000;
            if (distance1 < 500) {
                distance.setText("<500m");
            } else if (distance1 < 1000) {
                distance.setText((int) (distance1) + "m");
            } else {
                distance.setText((int) (distance1 / 1000) + "km");
            }
            seller_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SellerDetailFragmentContainerActivity.start(v.getContext(), itemsBean.getSellerId());
                }
            });
            seller_name.setText(itemsBean.getName());
            store_name.setText(itemsBean.getShopName());

            //价钱
            double discountPrice = itemsBean.getDiscountPrice();
            // A zero discount price leaves the price blank. Any other value is truncated to whole
            // units, so 19.9 shows "￥19".
            if (discountPrice != 0) {
                jiaomai_price.setText("￥" + (int) discountPrice + "");
            } else {
                jiaomai_price.setText("");
            }
            double price = itemsBean.getPrice();
            // The old price shows only when it is above the discount price, so with a zero
            // discount any positive price appears here.
            if (price > discountPrice) {
                jiaomai_old_price.setText("￥" + (int) price + "");
            } else {
                jiaomai_old_price.setText("");
            }
            // With no reviews, a fixed 10 is used, which also avoids dividing by zero. Otherwise
            // the total stars are doubled and divided by the review count using integer division;
            // for example, 9 stars from 2 reviews gives 18/2 = 9.
            if (itemsBean.getEvaluationNumber() == 0) {
                rating_bar.setSecondaryProgress(10);
            } else {
                //平均星级乘以2作为进度
                rating_bar.setSecondaryProgress(itemsBean.getStarNumber() * 2 / itemsBean.getEvaluationNumber());
            }
            // With a video, the cover picture is sized to the holder height. If there is no cover,
            // the URL asks QINIU_HOST for a PNG frame of the video instead. Without a video, the
            // image is cleared so a recycled row does not keep the previous item's picture.
            if (!TextUtils.isEmpty(itemsBean.getVideoUrl())) {
                String url = TextUtils.isEmpty(itemsBean.getCoverPictureUrl()) ?
                        AppConfig.QINIU_HOST + itemsBean.getVideoUrl() + "?vframe/png/offset/1/w/360/h/480"
                        : QiNiuImageUtils.setHeightUrl(itemsBean.getCoverPictureUrl(), mHeight);
                ImageLoader.loadImage(image_video.getContext(), url, image_video, 0, AppConfig.VIDEO_H);
            } else {
                image_video.setImageDrawable(null);
            }
        }
    }
}
