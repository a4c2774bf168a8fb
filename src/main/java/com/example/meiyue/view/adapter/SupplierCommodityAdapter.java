/*
 * Shows supplier commodities in a two-column grid. Each cell has a cover image, one of two price
 * layouts, sold-out and global-purchase badges and, in association mode, check boxes that report
 * each change to a listener. setData and addData take a page of commodities plus the list of
 * commodities already chosen, and mark each matching item as associated before redrawing;
 * onBindViewHolder then restores each box from that mark. Which price layout is used depends on
 * whether a proxy level is stored in Hawk for a logged-in user. Image heights are cached per
 * position so that rebinds reuse the same size, and tapping a cell opens the product detail screen
 * with the stored proxy id.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.SelectCommodityBean;
import com.example.meiyue.modle.net.bean.SupplierCommodityBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.ShopProductDetailActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class SupplierCommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the list given to the constructor or to setData. addData appends into whichever
     * list is current, which may be the caller's own.
     */
    List<SupplierCommodityBean.ResultBean.ItemsBean> dataList = new ArrayList<>();
    private Context mContext;
    /**
     * Width of one grid column in pixels: the screen width minus 30dp, halved. For example, if
     * 30dp is 90px on a 1080px-wide screen, the width is (1080 - 90) / 2 = 495.
     */
    private int mWidthScreen;
    /**
     * Maps an adapter position to the image height used at the first bind of that position.
     * Entries are kept across setData and addData.
     */
    private SparseArray<Integer> mIntegerIntegerMap;
    private int imgHead_width;//技师头像尺寸
    /**
     * Passed to the product detail screen whenever a cell is tapped.
     */
    private String proxyId = null;
    /**
     * When true, setData and addData mark associated items, and onBindViewHolder shows and wires
     * both check boxes.
     */
    private Boolean isAssociatedCommodity;
    private OnCheckCommodityListener mOnCheckCommodityListener;

    public SupplierCommodityAdapter(Context context, List<SupplierCommodityBean.ResultBean.ItemsBean> itemList, String proxyId, Boolean isAssociatedCommodity) {
        this.mContext = context;
        this.dataList = itemList;
        mWidthScreen = (DensityUtils.getScreenW() - DensityUtils.dip2px(30)) / 2;
        mIntegerIntegerMap = new SparseArray<>();
        imgHead_width = DensityUtils.dip2px(24);
        this.proxyId = proxyId;
        this.isAssociatedCommodity = isAssociatedCommodity;
    }

    /**
     * Replaces the list. In association mode, each item whose id equals the commodity id of any
     * entry in commodityBeanList gets its flag set to true; for example, page ids 5 and 7 with a
     * selection of 7 mark only item 7. Flags are only set here, never cleared.
     */
    public void setData(List<SupplierCommodityBean.ResultBean.ItemsBean> list, List<SelectCommodityBean> commodityBeanList) {
        this.dataList = list;
        if (isAssociatedCommodity) {
            for (int i = 0; i < dataList.size(); i++) {
                for (int j = 0; j < commodityBeanList.size(); j++) {
                    if (dataList.get(i).getId() == commodityBeanList.get(j).getCommodityId()) {
                        dataList.get(i).setAssociatedCommodity(true);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the page and then rescans the whole list, not just the new items, against the
     * selection. Earlier items chosen since the last page therefore also get marked, at a cost of
     * list size times selection size.
     */
    public void addData(List<SupplierCommodityBean.ResultBean.ItemsBean> list, List<SelectCommodityBean> commodityBeanList) {
        dataList.addAll(list);
        if (isAssociatedCommodity) {
            for (int i = 0; i < dataList.size(); i++) {
                for (int j = 0; j < commodityBeanList.size(); j++) {
                    if (dataList.get(i).getId() == commodityBeanList.get(j).getCommodityId()) {
                        dataList.get(i).setAssociatedCommodity(true);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the proxy flag of one item and redraws every row. The position must be inside the
     * current list.
     */
    public void setProxy(boolean proxy, int position) {
        dataList.get(position).setIsProxy(proxy);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_supplier_commodity, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final SupplierCommodityBean.ResultBean.ItemsBean item = dataList.get(position);
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.tvCommodityName.setText(item.getCommodityName());
        String userPosition = null;
        // The proxy level is read only when a user is logged in. A logged-out user, or a missing
        // or empty level, gets the retail layout.
        if (MyApplication.ISLOGIN) {
            userPosition = Hawk.get("proxyLevel");
        }
        if (TextUtils.isEmpty(userPosition)) {
            viewHolder.rl_user.setVisibility(View.VISIBLE);
            viewHolder.rl_proxy.setVisibility(View.GONE);

            viewHolder.tvCommodityPrice.setText("￥" + DecimaStringFormat.DecimaTFormat(item.getRetailPrice() + ""));

            // In the retail layout, the struck-through virtual price appears only when it is above
            // 0.
            if (item.getVirtualPrice() > 0) {
                viewHolder.tv_money.setVisibility(View.VISIBLE);
                viewHolder.tv_money.setText("￥" + DecimaStringFormat.DecimaTFormat(item.getVirtualPrice() + ""));

            } else {
                viewHolder.tv_money.setVisibility(View.GONE);
            }
        } else {
            viewHolder.rl_user.setVisibility(View.GONE);
            viewHolder.rl_proxy.setVisibility(View.VISIBLE);
            viewHolder.tv_proxy_real_price.setText("￥" + DecimaStringFormat.DecimaTFormat(item.getRetailPrice() + ""));
            viewHolder.tv_profit_price.setText("￥" + DecimaStringFormat.DecimaTFormat(item.getProfit() + ""));

            // In the proxy layout, a virtual price of 0 makes the view INVISIBLE rather than GONE,
            // so it keeps its space; its text is set in both cases.
            if (item.getVirtualPrice() == 0) {
                viewHolder.tv_proxy_money.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tv_proxy_money.setVisibility(View.VISIBLE);
            }
            viewHolder.tv_proxy_money.setText("￥" + DecimaStringFormat.DecimaTFormat("" + item.getVirtualPrice()));
        }

        Integer heightInteger = mIntegerIntegerMap.get(position);
        // A cached non-zero height is applied again, and the image is requested at the column
        // width and that height.
        if (heightInteger != null && heightInteger != 0) {
            ViewGroup.LayoutParams layoutParams = viewHolder.imgCommodity.getLayoutParams();
            layoutParams.height = heightInteger;
            viewHolder.imgCommodity.setLayoutParams(layoutParams);
            ImageLoader.loadStaggerImage(viewHolder.imgCommodity.getContext(), QiNiuImageUtils.setWHUrl(item.getCoverPictureUrl(), mWidthScreen, heightInteger), viewHolder.imgCommodity, mWidthScreen, heightInteger);
        } else {
            // first bind of this position: use a square cell and cache its height
            final int orginWidth = mWidthScreen;
            final int orginHeight = mWidthScreen;
            RelativeLayout.LayoutParams cardLayout_params = (RelativeLayout.LayoutParams) viewHolder.imgCommodity.getLayoutParams();

            // The height equals the column width, so each cell is square; in the earlier example
            // that is 495 by 495.
            Integer imgHeight = orginHeight;
            mIntegerIntegerMap.put(position, imgHeight);
            cardLayout_params.height = imgHeight;
            viewHolder.imgCommodity.setLayoutParams(cardLayout_params);
            //start Load img
            ImageLoader.loadStaggerImage(viewHolder.imgCommodity.getContext(), QiNiuImageUtils.setWHUrl(item.getCoverPictureUrl(), orginWidth, imgHeight), viewHolder.imgCommodity, orginWidth, imgHeight);
        }

        //点击图片,进入产品详情
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopProductDetailActivity.starActivity(mContext, item.getId(), proxyId);
            }
        });

        // Outside association mode the boxes are not touched here, so their visibility comes from
        // the layout.
        if (isAssociatedCommodity) {
            viewHolder.checkbox.setVisibility(View.VISIBLE);
            // drop the listener of a recycled row before restoring this item's state
            viewHolder.checkbox.setOnCheckedChangeListener(null);
            viewHolder.checkbox.setChecked(item.getAssociatedCommodity());
            // Attached after setChecked, so it fires only for changes the user makes. This adapter
            // does not change the item's flag on a tap, and the next bind resets the box from that
            // flag.
            viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mOnCheckCommodityListener.onCheckCommodity(item, isChecked);
                }
            });

            // The proxy-layout box mirrors the same flag and reports through the same listener as
            // the retail box.
            viewHolder.checkbox_proxy.setVisibility(View.VISIBLE);
            viewHolder.checkbox_proxy.setOnCheckedChangeListener(null);
            viewHolder.checkbox_proxy.setChecked(item.getAssociatedCommodity());
            viewHolder.checkbox_proxy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mOnCheckCommodityListener.onCheckCommodity(item, isChecked);
                }
            });
        }

        // A total stock of 0 shows the sold-out badge.
        if (item.getTotalStock() == 0) {
            viewHolder.imgSoldOut.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgSoldOut.setVisibility(View.GONE);
        }

        if (item.isGlobalPurchase()) {
            viewHolder.imgGlobal.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgGlobal.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCommodity;
        TextView tvCommodityName;
        TextView tvCommodityPrice;
        TextView tv_money;
        CheckBox checkbox;
        CheckBox checkbox_proxy;
        ImageView imgSoldOut;
        private TextView tv_proxy_money;
        private RelativeLayout rl_user;
        private RelativeLayout rl_proxy;
        private TextView tv_proxy_real_price;
        private TextView tv_profit_price;
        private ImageView imgGlobal;

        public MyViewHolder(View view) {
            super(view);

            imgCommodity = (ImageView) view.findViewById(R.id.imgCommodity);
            tvCommodityName = (TextView) view.findViewById(R.id.tvCommodityName);
            tvCommodityPrice = (TextView) view.findViewById(R.id.tvCommodityPrice);
            checkbox = (CheckBox) view.findViewById(R.id.checkbox);
            checkbox_proxy = (CheckBox) view.findViewById(R.id.checkbox_proxy);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            imgSoldOut = (ImageView) view.findViewById(R.id.imgSoldOut);
            // The strike-through style never changes from item to item, so it is set once when the
            // holder is created and not on every bind.
            tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_money.getPaint().setAntiAlias(true);

            tv_proxy_money = (TextView) view.findViewById(R.id.tv_proxy_money);
            tv_proxy_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_proxy_money.getPaint().setAntiAlias(true);
            // Starts GONE; binding in the proxy layout then makes it VISIBLE or INVISIBLE.
            tv_proxy_money.setVisibility(View.GONE);
            rl_user = (RelativeLayout) view.findViewById(R.id.rl_user);
            rl_proxy = (RelativeLayout) view.findViewById(R.id.rl_proxy);
            tv_proxy_real_price = (TextView) view.findViewById(R.id.tv_proxy_real_price);
            tv_profit_price = (TextView) view.findViewById(R.id.tv_profit_price);
            imgGlobal = (ImageView) view.findViewById(R.id.imgGlobal);
        }
    }

    /**
     * Receives the item and its new checked state whenever the user toggles either check box in
     * association mode.
     */
    public interface OnCheckCommodityListener {
        void onCheckCommodity(SupplierCommodityBean.ResultBean.ItemsBean itemsBean, Boolean isCheck);
    }

    public void setOnCheckCommodityListener(OnCheckCommodityListener onCheckCommodityListener) {
        this.mOnCheckCommodityListener = onCheckCommodityListener;
    }
}
