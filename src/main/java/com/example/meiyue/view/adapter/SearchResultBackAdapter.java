/*
 * Backs a search-result list in which adapter position 0 is a header and every later position
 * shows one service entry. The header holder gets the category list from setHeadData. Each entry
 * row is bound from the service list with its index shifted down by one, and getItemCount and
 * addData apply the same one-slot offset. Row taps go to the listener set through
 * setClickItemListener, together with the full list and the shifted index. A nested holder binds a
 * different service bean to a video card with share, booking, comment and profile actions.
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
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.net.bean.HairIndexListBean;
import com.example.meiyue.modle.net.bean.UploadingOfWorkBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.ProductCommentListActivityV2;
import com.example.meiyue.view.activity.TechDetailFragmentContainerActivity;
import com.example.meiyue.view.activity.dialog.BookServiceDialogV2;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.rating_bar.MaterialRatingBar;
import com.example.meiyue.view.video.MYSVideoListPlayerStandard;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class SearchResultBackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * 1代表美发
     * 2代表美容
     * 3代表美甲
     */
    private final int mType;
    /**
     * Service rows, where element 0 is drawn at adapter position 1; setData replaces this list and
     * addData appends to it.
     */
    private List<GetServiceListBean.ResultBean> mlist;
    /**
     * Categories for the header grid; the header hides its grid when this is null or empty.
     */
    private List<UploadingOfWorkBean.ResultBean> mTypeList;
    private HairIndexAdapter.ClickItemListener mClickItemListener;
    private final int mPage;
    /**
     * Handed to each header holder when it is created, which passes it on to its title adapter.
     */
    private String mFilter = "";




    public void setClickItemListener(HairIndexAdapter.ClickItemListener clickItemListener) {
        mClickItemListener = clickItemListener;
    }

    public SearchResultBackAdapter(Activity mContext, List<GetServiceListBean.ResultBean> list, int page, int type, String filter) {


        mlist = list;
        mType = type;
        this.mContext = mContext;
        mPage = page;
        mFilter = filter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 7 comes only from position 0 in getItemViewType, so only the header inflates
        // the head layout; every other row gets the service-card layout.
        if (viewType == 7) {
            return new SearchResultBackHolder(mType, LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_index_hair_head, parent, false),mFilter);
        }
        return new NewProductV2Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seller_index_nearby, parent, false),mContext);
    }

    /**
     * Stores the header categories without notifying the adapter, so they appear the next time
     * position 0 is bound.
     */
    public void setHeadData(List<UploadingOfWorkBean.ResultBean> list) {
        mTypeList = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SearchResultBackHolder) {
            ((SearchResultBackHolder) holder).bindData(mTypeList);

        } else {

            ((NewProductV2Holder) holder).bindData(mlist.get(position - 1), position - 1);//减一是因为添加间隔view后，index下标是根据position添加的，不是index自己产生的。
            // The click handler keeps the position from bind time and passes position - 1 so the
            // index matches mlist; nothing is sent while no listener is set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mClickItemListener != null) {
                        mClickItemListener.clickItem(mlist, position - 1);

                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // One extra slot for the header, so a null or empty list still gives a count of 1 and the
        // header row is always present.
        if (mlist != null) {
            return mlist.size() + 1;
        }
        return 1;
    }

    /**
     * A null or empty argument becomes a fresh empty list, leaving only the header; a non-empty
     * list is stored as given and sets mFalg. Both paths redraw every row.
     */
    public void setData(List<GetServiceListBean.ResultBean> items) {
        if (items != null && items.size() > 0) {
            mlist = items;
            mFalg = true;
        } else {
            mlist = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    private boolean mFalg = false;

    /**
     * Appends to the current list and announces the range shifted by one for the header: with 10
     * rows present and 5 added, insertion is reported at adapter position 11 for 5 items. mlist
     * must already be non-null, which setData always ensures.
     */
    public void addData(List<GetServiceListBean.ResultBean> itemsBeans) {
        int size = mlist.size();
        mlist.addAll(itemsBeans);
        notifyItemRangeInserted(size + 1, itemsBeans.size());
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (7); all other positions are service cards (5).
        if (position == 0) {
            return 7;
        }
        return 5;
    }

    public interface ClickItemListener {
        void clickItem(List<GetServiceListBean.ResultBean> list, int postion);

    }

    /**
     * Card holder for a HairIndexListBean service entry: shows avatar, technician and shop names,
     * distance, prices, rating and a video with a separately loaded cover, and wires the share,
     * comment, profile and booking buttons. The Activity is kept for the share sheet.
     */
    static class NewProductListViewHolder extends RecyclerView.ViewHolder {
        private Activity mActivity;
        public TextView seller_name;
        public MYSVideoListPlayerStandard videoplayer;
        public ImageView seller_image;
        public TextView store_name;
        public TextView distance;
        public MaterialRatingBar rating_bar;
        public TextView jiaomai_old_price, jiaomai_price;
        public QMUIRoundButton btn_book_jiaomai;
        public ImageView jiaomai_share, jiaomai_collect;

        public NewProductListViewHolder(Activity mActivity, View view) {
            super(view);
            this.mActivity = mActivity;
            seller_image = view.findViewById(R.id.seller_image);
            seller_name = (TextView) view.findViewById(R.id.seller_name);
            rating_bar = (MaterialRatingBar) view.findViewById(R.id.rating_bar);
            store_name = (TextView) view.findViewById(R.id.store_name);
            distance = view.findViewById(R.id.distance);
            videoplayer = (MYSVideoListPlayerStandard) view.findViewById(R.id.videoplayer);
            btn_book_jiaomai = view.findViewById(R.id.btn_book_jiaomai);
            jiaomai_share = view.findViewById(R.id.jiaomai_share);
            jiaomai_collect = view.findViewById(R.id.jiaomai_collect);
            jiaomai_price = view.findViewById(R.id.jiaomai_price);
            jiaomai_old_price = view.findViewById(R.id.jiaomai_old_price);
            videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Strike-through marks the original price; anti-aliasing goes in the same call because
            // setFlags replaces the whole flag set.
            jiaomai_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            jiaomai_old_price.getPaint().setAntiAlias(true);
            // Player height is the screen width times AppConfig.VIEW_VIDEO_SCALE, so the video
            // keeps the same proportions on every screen.
            videoplayer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtils.getScreenW() * AppConfig.VIEW_VIDEO_SCALE)));
        }

        /**
         * Logged-in users get the booking dialog for the given shop and service; everyone else is
         * sent to the login screen.
         */
        private void clickBook(int shopId, int serviceId) {
            if (MyApplication.ISLOGIN) {
                BookServiceDialogV2 bookServiceDialog = new BookServiceDialogV2(itemView.getContext(),shopId,serviceId);
                bookServiceDialog.show();
            } else {
                UserLoginActivity.starActivity(itemView.getContext());
            }
        }

        /**
         * Shows a three-item grid sheet. Each item's id (45, 5 or 15) comes back as its view tag
         * and picks WeChat chat, WeChat Moments or Weibo. The link is the given URL, and built-in
         * title, thumbnail and description are used when service, videoCover or techName is empty.
         */
        private void clickShare(Activity mActivity, String string, String service, String videoCover, String techName) {
            String share = string;
            new QMUIBottomSheet.BottomGridSheetBuilder(mActivity)
                    .addItem(R.drawable.wechat_share, "分享到微信", 45, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .addItem(R.mipmap.weibo, "分享到微博", 15, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView) {
                            dialog.dismiss();
                            //点击事件处理
                            int tag = (int) itemView.getTag();

                            UMWeb web = new UMWeb(share);

                            if (TextUtils.isEmpty(service)) {
                                web.setTitle("共享惠");//标题
                            } else {
                                web.setTitle(service);//标题
                            }
                            if (TextUtils.isEmpty(videoCover)) {
                                web.setThumb(new UMImage(mActivity, R.drawable.logo_share));  //缩略图
                            } else {
                                web.setThumb(new UMImage(mActivity, videoCover));  //缩略图
                            }
                            if (TextUtils.isEmpty(techName)) {
                                web.setDescription("共享惠APP，让美好触手可及");//描述
                            } else {
                                web.setDescription(techName);//描述
                            }


                            switch (tag) {
                                case 45: {
                                    new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN)
                                            .withMedia(web)
                                            .share();
                                }
                                break;
                                case 5: {
                                    new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                            .withMedia(web)
                                            .share();
                                }
                                break;
                                case 15: {
                                    new ShareAction(mActivity).setPlatform(SHARE_MEDIA.SINA)
                                            .withMedia(web)
                                            .share();
                                }
                                break;
                                default:
                                    break;
                            }

                        }
                    })
                    .build()
                    .show();
        }

        /**
         * Binds one service bean and registers click handlers that capture it.
         */
        public void bindData(final HairIndexListBean.ResultBean.ServiceListBean itemsBean) {
            jiaomai_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickShare(mActivity, ShareConfig.SHARE_HAIR_PRODUCT_NORMAL + itemsBean.getServiceId(),
                            itemsBean.getService(), AppConfig.QINIU_HOST + itemsBean.getVideoCover(), itemsBean.getTechName());
                }
            });
            ImageLoader.loadCircleImage(itemView.getContext(), QiNiuImageUtils.setUrl(itemsBean.getHeadImage(), 37, 37), seller_image, 37, 37);
            // The parsed distance times 1000 is banded as metres: "0.3" gives 300 and shows
            // "<500m", "0.75" shows "750m", and "2.6" gives 2600, which is cast and then divided
            // as an int to show "2km". An empty distance leaves the label unchanged.
            if (!TextUtils.isEmpty(itemsBean.getDistance())) {
                double distance1 = Double.parseDouble(itemsBean.getDistance());

                double distanceM = 1000 * distance1;

                if (distanceM < 500) {
                    distance.setText("<500m");
                } else if (distanceM < 1000) {
                    distance.setText(((int) distanceM) + "m");
                } else {
                    distance.setText(((int) distanceM / 1000) + "km");
                }
            }
            jiaomai_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProductCommentListActivityV2.start(v.getContext(), 0, itemsBean.getId(), itemsBean.getServiceId() + "");
                }
            });
            seller_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TechDetailFragmentContainerActivity.start(v.getContext(), itemsBean.getId());
                }
            });
            seller_name.setText(itemsBean.getTechName());
            store_name.setText(itemsBean.getShopName());
            // Prices are truncated to whole numbers; the struck-through old price is written only
            // when it is above the discount price.
            jiaomai_price.setText("￥" + (int) itemsBean.getDiscountPrice());
            if (itemsBean.getPrice() > itemsBean.getDiscountPrice()) {
                jiaomai_old_price.setText("￥" + (int) itemsBean.getPrice());
            }

            videoplayer.setUp(AppConfig.QINIU_HOST_VIDEO + itemsBean.getVideo(), 1, itemsBean.getService());
            // With no evaluations the secondary progress is a fixed 10. Otherwise stars /
            // evaluations is truncated and then doubled: 9 stars over 2 evaluations gives 4, then
            // 8.
            if (itemsBean.getEvaluationNumber() == 0) {
                rating_bar.setSecondaryProgress(10);
            } else {
                rating_bar.setSecondaryProgress(((int) (itemsBean.getStarNumber() / itemsBean.getEvaluationNumber()) * 2));
            }
            btn_book_jiaomai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickBook(itemsBean.getId(), itemsBean.getServiceId());
                }
            });

            // Without a stored cover, the thumbnail URL is the video path plus a video-frame
            // query; with a cover, the cover URL is resized to height 400.
            String videoCover = TextUtils.isEmpty(itemsBean.getVideoCover()) ? AppConfig.QINIU_HOST + itemsBean.getVideo() + "?vframe/png/offset/1/w/360/h/480" : QiNiuImageUtils.setHeightUrl(itemsBean.getVideoCover(), 400);
            //加载图片
            ImageLoader.loadImage(videoplayer.getContext(), videoCover, videoplayer.thumbImageView, 0, 400);
        }
    }
}
