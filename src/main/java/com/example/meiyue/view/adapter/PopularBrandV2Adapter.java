/*
 * Renders a RecyclerView list of brand entries, each row showing a shop name and distance, a brand
 * logo with name and comma-separated tag chips, and up to three commodity cover images with
 * discount prices. Rows are supplied through setData, which replaces the list, or addData, which
 * appends to it, and both redraw every row. Each bind rebuilds three per-holder URL lists, which
 * the click handlers on the three image slots pass to PhotoViewActivityV3.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetPagedBrandBean;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.UIUtils;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.PhotoViewActivityV3;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class PopularBrandV2Adapter extends RecyclerView.Adapter<PopularBrandV2Adapter.PopularBrandV2ViewHolder> {
    private Activity mContext;
    /**
     * Stays null until the first setData or addData call, and getItemCount reports 0 while it is
     * null.
     */
    private List<GetPagedBrandBean.ResultBean.ItemsBean> mDatas;
    private int mType;
    private String typeName;

    public PopularBrandV2Adapter(int type, String typeName, Activity context) {
        mType = type;
        this.typeName = typeName;
        mContext = context;
    }

    @Override
    public PopularBrandV2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
        // parent is passed only so the layout params resolve.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_v2, parent, false);
        return new PopularBrandV2ViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(final PopularBrandV2ViewHolder holder, final int position) {
        // Indexes mDatas directly, so the list must not shrink between notifying and binding.
        holder.bindData(mDatas.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * When no list is held yet, the caller's list object itself is adopted, so later appends go
     * into that same object; with a list already held, its items are appended in order.
     */
    public void addData(List<GetPagedBrandBean.ResultBean.ItemsBean> results) {
        if (mDatas != null) {
            mDatas.addAll(results);
        } else {
            mDatas = results;
        }
        notifyDataSetChanged();
    }

    /**
     * Passing null is allowed and leaves the adapter empty, because getItemCount returns 0 for a
     * null list.
     */
    public void setData(List<GetPagedBrandBean.ResultBean.ItemsBean> results) {
        mDatas = results;
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one row, found once at creation, and reuses them across binds; because
     * holders are recycled, bindData resets every view it may have filled for an earlier item.
     */
    static class PopularBrandV2ViewHolder extends RecyclerView.ViewHolder {

        private TextView distance;
        private LinearLayout view3;
        private RelativeLayout view6;
        private ImageView seller_image;
        private TextView seller_store;
        private ImageView product_image1;
        private TextView product_price1;
        private ImageView product_image2;
        private TextView product_price2;
        private ImageView product_image3;
        private TextView product_price3;
        private LinearLayout view1;
        private PopularBrandItemAdapter mPopularBrandItemAdapter;
        private TextView store_address;
        private FlexboxLayout mRecycler_text;
        private RelativeLayout mRelat1;
        private RelativeLayout mRelat2;
        private RelativeLayout mRelat3;
        public Context mContext;
        /**
         * Cover-image gallery URLs for slots one to three, rebuilt on each bind; the slot
         * listeners read these fields at click time, so they always see the most recently bound
         * item.
         */
        private ArrayList<String> imgString1;
        private ArrayList<String> imgString2;
        private ArrayList<String> imgString3;

        public PopularBrandV2ViewHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            distance = (TextView) itemView.findViewById(R.id.distance);
            view3 = (LinearLayout) itemView.findViewById(R.id.view3);
            view6 = (RelativeLayout) itemView.findViewById(R.id.view6);
            seller_image = (ImageView) itemView.findViewById(R.id.seller_image);
            seller_store = (TextView) itemView.findViewById(R.id.seller_store);
            product_image1 = (ImageView) itemView.findViewById(R.id.product_image1);
            product_price1 = (TextView) itemView.findViewById(R.id.product_price1);
            product_image2 = (ImageView) itemView.findViewById(R.id.product_image2);
            product_price2 = (TextView) itemView.findViewById(R.id.product_price2);
            product_image3 = (ImageView) itemView.findViewById(R.id.product_image3);
            product_price3 = (TextView) itemView.findViewById(R.id.product_price3);
            view1 = (LinearLayout) itemView.findViewById(R.id.view1);
            store_address = (TextView) itemView.findViewById(R.id.store_address);
            mRecycler_text = (FlexboxLayout) itemView.findViewById(R.id.recycler_text);
            mRelat1 = (RelativeLayout) itemView.findViewById(R.id.relat1);
            mRelat2 = (RelativeLayout) itemView.findViewById(R.id.relat2);
            mRelat3 = (RelativeLayout) itemView.findViewById(R.id.relat3);
        }

        public void bindData(GetPagedBrandBean.ResultBean.ItemsBean itemsBean) {
            // New lists are created on every bind so a recycled holder never keeps URLs from the
            // item it showed before.
            imgString1 = new ArrayList<>();
            imgString2 = new ArrayList<>();
            imgString3 = new ArrayList<>();
            imgString1.clear();
            imgString2.clear();
            imgString3.clear();
            /**---------门店信息----------**/
            if (itemsBean.getOfflineShopDto() != null) {
                store_address.setText(itemsBean.getOfflineShopDto().getShopName());
                // The scaled value is compared as metres: a distance of 0.3 gives 300 and shows
                // "<500m", 0.75 gives 750 and shows "750m", and 2.6 gives 2600 and shows "2km",
                // because the kilometre count is truncated by the int cast, not rounded.
                double kilometre = itemsBean.getOfflineShopDto().getDistance() * 1000;
                if (kilometre < 500) {
                    distance.setText("<500m");
                } else if (kilometre < 1000) {
                    distance.setText(((int) kilometre + "m"));
                } else {
                    int index = (int) (kilometre / 1000);
                    distance.setText(index + "km");
                }
                view3.setVisibility(View.VISIBLE);
            } else {
                // Without shop data the whole shop row is hidden, so the address and distance text
                // left from a previous item are not visible.
                view3.setVisibility(View.GONE);
            }
            // Cleared before any tags are added because the holder is recycled; without this,
            // chips from earlier items would pile up in the flex layout.
            mRecycler_text.removeAllViews();
            /** 品牌信息 **/
            if (itemsBean.getBrandDto() != null) {
                // The logo URL is built for 50x50 and the image is loaded at the same size.
                ImageLoader.loadImage(mContext, QiNiuImageUtils.setUrl(itemsBean.getBrandDto().getHeadImage(), 50, 50), seller_image, 50, 50);
                seller_store.setText(itemsBean.getBrandDto().getBrandName());
                if (!TextUtils.isEmpty(itemsBean.getBrandDto().getBrandTag())) {
                    mRecycler_text.setVisibility(View.VISIBLE);
                    String brandTags = itemsBean.getBrandDto().getBrandTag();
                    // Each comma-separated piece becomes one chip: "a,b" gives two chips, "a,,b"
                    // gives three with an empty middle chip, and trailing empty pieces are dropped
                    // by String.split.
                    String[] brandTagArray = brandTags.split(",");
                    for (int i = 0; i < brandTagArray.length; i++) {
                        TextView newFlexItemTextView = createNewFlexItemTextView(brandTagArray[i]);
                        mRecycler_text.addView(newFlexItemTextView);
                    }
                } else {
                    mRecycler_text.setVisibility(View.GONE);
                }
            } else {
                // Logo and name are cleared so a recycled row does not show the previous brand.
                seller_image.setImageDrawable(null);
                seller_store.setText("");
                mRecycler_text.setVisibility(View.GONE);
            }

            /** 图库信息 **/
            if (itemsBean.getCommodityLibraryList() != null && itemsBean.getCommodityLibraryList().size() > 0) {
                setImageView(itemsBean);
            } else {
                // With a null or empty commodity list the image strip is hidden and the slot views
                // are left untouched, so the three gallery lists stay empty for this item.
                view1.setVisibility(View.GONE);
            }
            setOnClickMethod(itemsBean);

        }

        private void setOnClickMethod(GetPagedBrandBean.ResultBean.ItemsBean itemsBean) {
            // Each slot opens the photo viewer with its own commodity's URL list, starting at the
            // first picture.
            mRelat1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoViewActivityV3.start(mContext, imgString1,0);
                }
            });

            mRelat2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoViewActivityV3.start(mContext, imgString2,0);
                }
            });

            mRelat3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoViewActivityV3.start(mContext, imgString3,0);
                }
            });
            // Setting a listener makes the view clickable, so taps on it are handled here with no
            // action instead of reaching the row's listener.
            view6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            view3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        /**
         * Requires a non-null, non-empty commodity list; it shows as many slots as there are
         * commodities, up to three, and hides the rest. With five commodities, slots one to three
         * show the first three and the other two are ignored.
         */
        private void setImageView(GetPagedBrandBean.ResultBean.ItemsBean itemsBean) {
            view1.setVisibility(View.VISIBLE);
            int size = itemsBean.getCommodityLibraryList().size();
            if (size == 1) {
                mRelat1.setVisibility(View.VISIBLE);
                mRelat2.setVisibility(View.GONE);
                mRelat3.setVisibility(View.GONE);
                // Cover URLs are requested at 85x85 and loaded at that size.
                ImageLoader.loadImage(view1.getContext(), QiNiuImageUtils.setUrl(itemsBean.getCommodityLibraryList().get(0).getCoverPictureUrl(), 85, 85), product_image1, 85, 85);
                // A discount price of zero clears the price text. Only a non-zero price
                // is formatted and shown after the "￥" sign.
                if (itemsBean.getCommodityLibraryList().get(0).getDiscountPrice() != 0) {
                    product_price1.setText("￥" + Utils.subZeroAndDot(itemsBean.getCommodityLibraryList().get(0).getDiscountPrice()));
                } else {
                    product_price1.setText("");
                }
                // The slot-one gallery receives every content URL of the first commodity, which
                // the slot listener later hands to the photo viewer.
                imgString1.addAll(itemsBean.getCommodityLibraryList().get(0).getContentUrlArray());
            } else if (size == 2) {
                mRelat1.setVisibility(View.VISIBLE);
                mRelat2.setVisibility(View.VISIBLE);
                mRelat3.setVisibility(View.GONE);
                ImageLoader.loadImage(view1.getContext(), QiNiuImageUtils.setUrl(itemsBean.getCommodityLibraryList().get(0).getCoverPictureUrl(), 85, 85), product_image1, 85, 85);
                ImageLoader.loadImage(view1.getContext(), QiNiuImageUtils.setUrl(itemsBean.getCommodityLibraryList().get(1).getCoverPictureUrl(), 85, 85), product_image2, 85, 85);
                // Each visible slot applies the same price rule on its own: zero clears that
                // slot's price text, and any other value is shown after the currency sign.
                if (itemsBean.getCommodityLibraryList().get(0).getDiscountPrice() != 0) {
                    product_price1.setText("￥" + Utils.subZeroAndDot(itemsBean.getCommodityLibraryList().get(0).getDiscountPrice()));
                } else {
                    product_price1.setText("");
                }
                if (itemsBean.getCommodityLibraryList().get(1).getDiscountPrice() != 0) {
                    product_price2.setText("￥" + Utils.subZeroAndDot(itemsBean.getCommodityLibraryList().get(1).getDiscountPrice()));
                } else {
                    product_price2.setText("");
                }
                imgString1.addAll(itemsBean.getCommodityLibraryList().get(0).getContentUrlArray());
                imgString2.addAll(itemsBean.getCommodityLibraryList().get(1).getContentUrlArray());
            } else if (size >= 3) {
                mRelat1.setVisibility(View.VISIBLE);
                mRelat2.setVisibility(View.VISIBLE);
                mRelat3.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(view1.getContext(), QiNiuImageUtils.setUrl(itemsBean.getCommodityLibraryList().get(0).getCoverPictureUrl(), 85, 85), product_image1, 85, 85);
                ImageLoader.loadImage(view1.getContext(), QiNiuImageUtils.setUrl(itemsBean.getCommodityLibraryList().get(1).getCoverPictureUrl(), 85, 85), product_image2, 85, 85);
                ImageLoader.loadImage(view1.getContext(), QiNiuImageUtils.setUrl(itemsBean.getCommodityLibraryList().get(2).getCoverPictureUrl(), 85, 85), product_image3, 85, 85);
                if (itemsBean.getCommodityLibraryList().get(0).getDiscountPrice() != 0) {
                    product_price1.setText("￥" + Utils.subZeroAndDot(itemsBean.getCommodityLibraryList().get(0).getDiscountPrice()));
                } else {
                    product_price1.setText("");
                }
                if (itemsBean.getCommodityLibraryList().get(1).getDiscountPrice() != 0) {
                    product_price2.setText("￥" + Utils.subZeroAndDot(itemsBean.getCommodityLibraryList().get(1).getDiscountPrice()));
                } else {
                    product_price2.setText("");
                }
                if (itemsBean.getCommodityLibraryList().get(2).getDiscountPrice() != 0) {
                    product_price3.setText("￥" + Utils.subZeroAndDot(itemsBean.getCommodityLibraryList().get(2).getDiscountPrice()));
                } else {
                    product_price3.setText("");
                }
                imgString1.addAll(itemsBean.getCommodityLibraryList().get(0).getContentUrlArray());
                imgString2.addAll(itemsBean.getCommodityLibraryList().get(1).getContentUrlArray());
                imgString3.addAll(itemsBean.getCommodityLibraryList().get(2).getContentUrlArray());
            }
        }

        /**
         * Builds one tag chip: centred 10sp white text on a drawable background, with padding and
         * margins converted from dp to pixels through UIUtils.dip2px.
         */
        private TextView createNewFlexItemTextView(String text) {

            final TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setText(text);
            textView.setTextSize(10);
            textView.setTextColor(UIUtils.getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.item_text_view_shape);
            final int verticalPadding = UIUtils.dip2px(3);
            final int horizontalPadding = UIUtils.dip2px(5);
            // Relative padding puts the 5dp horizontal padding on the start and end sides, so the
            // chip follows the layout direction.
            ViewCompat.setPaddingRelative(textView, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

            FlexboxLayout.LayoutParams layoutParams =
                    new FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final int margin = UIUtils.dip2px(6);
            final int marginTop = UIUtils.dip2px(3);
            // Leaves 6dp on each side and 3dp on top with no bottom margin, so chips that wrap
            // onto a new line are spaced by the top margin alone.
            layoutParams.setMargins(margin, marginTop, margin, 0);

            // Params are attached before the caller adds the view, so the FlexboxLayout measures
            // and wraps the chip using these wrap-content sizes and margins.
            textView.setLayoutParams(layoutParams);


            return textView;
        }
    }
}
