/*
 * Fills a RecyclerView with half-width product cards. Each card shows either a shopper layout or a
 * proxy layout, depending on whether a proxy level is stored for a logged-in user. The shopper
 * layout shows the retail price, a struck-through virtual price and a header image; the proxy
 * layout shows the formatted retail price and profit. Cover image heights are remembered per
 * position in a SparseArray, so a rebind reuses the height chosen first. setData replaces the list
 * and addData appends to it, and each redraws every row.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.ShopBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class ProxyOtherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty list is replaced by the constructor argument, so addData needs that argument to be
     * mutable.
     */
    List<ShopBean.ResultBean.ItemsBean> dataList = new ArrayList<ShopBean.ResultBean.ItemsBean>();
    private Context mContext;
    private int mWidthScreen;
    private SparseArray<Integer> mIntegerIntegerMap;
    private int imgHead_width;

    public ProxyOtherAdapter(Context context, List<ShopBean.ResultBean.ItemsBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;

        // Card width is half of the screen width minus 30dp. For example, with a 1080 px screen
        // and dip2px(30) returning 90, (1080 - 90) / 2 gives 495 px.
        mWidthScreen = (DensityUtils.getScreenW() - DensityUtils.dip2px(30)) / 2;
        // Maps adapter position to cover image height. Entries are keyed only by position, so they
        // stay across setData and addData.
        mIntegerIntegerMap = new SparseArray<>();
        imgHead_width = DensityUtils.dip2px(24);
    }

    public void setData(List<ShopBean.ResultBean.ItemsBean> itemsBeans) {
        this.dataList = itemsBeans;
        notifyDataSetChanged();
    }

    public void addData(List<ShopBean.ResultBean.ItemsBean> itemsBeans) {
        this.dataList.addAll(itemsBeans);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_online_product, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ShopBean.ResultBean.ItemsBean itemBean = dataList.get(position);
        final ShopBean.ResultBean.ItemsBean.CommodityDtoBean commodityDto = itemBean.getCommodityDto();

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.tv_name.setText(itemBean.getCommodityName());

        //login status
        String proxyLevel = null;
        // The proxy level is read only for a logged-in user. A logged-out user, or a missing or
        // empty value, leads to the shopper layout.
        if (MyApplication.ISLOGIN) {
            proxyLevel = Hawk.get("proxyLevel");
        }
        if (TextUtils.isEmpty(proxyLevel)) {
            myViewHolder.rl_user.setVisibility(View.VISIBLE);
            myViewHolder.rl_proxy.setVisibility(View.GONE);

            // The retail price is hidden unless it is above zero.
            if (commodityDto.getRetailPrice() > 0) {
                myViewHolder.tv_real_price.setVisibility(View.VISIBLE);
                myViewHolder.tv_real_price.setText("￥" + commodityDto.getRetailPrice());
            } else {
                myViewHolder.tv_real_price.setVisibility(View.GONE);
            }
            // INVISIBLE rather than GONE keeps the virtual price's space in the layout even when
            // it is zero.
            if (commodityDto.getVirtualPrice() == 0) {
                myViewHolder.tv_money.setVisibility(View.INVISIBLE);
            } else {
                myViewHolder.tv_money.setVisibility(View.VISIBLE);
            }
            myViewHolder.tv_money.setText("￥" + commodityDto.getVirtualPrice());
            QiNiuImageUtils.setUrl(itemBean.getHeadImage());
            ImageLoader.loadImage(myViewHolder.img_head.getContext(),
                    QiNiuImageUtils.setUrl(itemBean.getHeadImage()),
                    myViewHolder.img_head);
        } else {
            myViewHolder.rl_user.setVisibility(View.GONE);
            myViewHolder.rl_proxy.setVisibility(View.VISIBLE);
            // Prices are turned into strings and passed through DecimaTFormat before the currency
            // sign is added.
            myViewHolder.tv_proxy_real_price.setText("￥" + DecimaStringFormat.DecimaTFormat(commodityDto.getRetailPrice() + ""));
            myViewHolder.tv_profit_price.setText("￥" + DecimaStringFormat.DecimaTFormat(commodityDto.getProfit() + ""));
        }

        Integer imageHeight = mIntegerIntegerMap.get(position);
        // A cached height of 0 is handled like a missing entry, so that position goes through the
        // first-load branch again.
        if (imageHeight != null && imageHeight != 0) {
            //使用已记录的图片高度
            ViewGroup.LayoutParams layoutParams = myViewHolder.img_show.getLayoutParams();
            layoutParams.height = imageHeight;
            myViewHolder.img_show.setLayoutParams(layoutParams);
            // A remembered height is loaded through loadStaggerImage at the card width and that
            // height.
            ImageLoader.loadStaggerImage(myViewHolder.img_show.getContext(),
                    QiNiuImageUtils.setWHUrl(commodityDto.getCoverPictureUrl(), mWidthScreen, imageHeight),
                    myViewHolder.img_show, mWidthScreen, imageHeight);
        } else {
            // On first bind the cover is made square, height equal to width, for example 495 by
            // 495. That height is stored so later binds of this position take the cached branch.
            imageHeight = mWidthScreen;
            //加载网络图片
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myViewHolder.img_show.getLayoutParams();
            mIntegerIntegerMap.put(position, imageHeight);
            layoutParams.height = imageHeight;
            myViewHolder.img_show.setLayoutParams(layoutParams);
            ImageLoader.loadImageWH(myViewHolder.img_show.getContext(),
                    QiNiuImageUtils.setWHUrl(commodityDto.getCoverPictureUrl(), mWidthScreen, imageHeight),
                    myViewHolder.img_show, mWidthScreen, imageHeight);
        }

        // The sold-out badge appears only when total stock is exactly zero.
        myViewHolder.imgSoldOut.setVisibility(commodityDto.getTotalStock() == 0 ? View.VISIBLE : View.GONE);
        if (commodityDto.isGlobalPurchase()) {
            myViewHolder.imgGlobal.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.imgGlobal.setVisibility(View.GONE);
        }
        myViewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_show;
        private ImageView img_head;
        private TextView tv_name;
        private TextView tv_real_price;
        private TextView tv_money;
        private LinearLayout ll_item;

        private RelativeLayout rl_user;
        private RelativeLayout rl_proxy;
        private TextView tv_proxy_real_price;
        //盈利
        private TextView tv_profit_price;
        private ImageView imgSoldOut;
        private ImageView imgGlobal;

        public MyViewHolder(View inflate) {
            super(inflate);

            img_show = (ImageView) inflate.findViewById(R.id.img_show);
            img_head = (ImageView) inflate.findViewById(R.id.img_head);
            tv_name = (TextView) inflate.findViewById(R.id.tv_name);
            tv_real_price = (TextView) inflate.findViewById(R.id.tv_real_price);
            tv_money = (TextView) inflate.findViewById(R.id.tv_money);
            ll_item = (LinearLayout) inflate.findViewById(R.id.ll_item);
            // Setting the flags replaces the paint's existing flags, so anti-aliasing is included
            // here along with the strike-through on the virtual price.
            tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_money.getPaint().setAntiAlias(true);//抗锯齿

            rl_user = (RelativeLayout) inflate.findViewById(R.id.rl_user);
            rl_proxy = (RelativeLayout) inflate.findViewById(R.id.rl_proxy);
            tv_proxy_real_price = (TextView) inflate.findViewById(R.id.tv_proxy_real_price);
            tv_profit_price = (TextView) inflate.findViewById(R.id.tv_profit_price);

            imgSoldOut = (ImageView) inflate.findViewById(R.id.imgSoldOut);
            imgGlobal = (ImageView) inflate.findViewById(R.id.imgGlobal);

        }
    }
}
