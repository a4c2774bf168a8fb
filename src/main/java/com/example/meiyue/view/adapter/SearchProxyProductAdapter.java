/*
 * Shows search-result products from ShopBean items as a two-column grid of item_online_product
 * cards. The constructor fixes the column width once. setData swaps the backing list and addData
 * appends to it, and each then redraws every row. On each bind, onBindViewHolder reads the stored
 * proxyLevel, but only when logged in, and uses it to choose the retail layout or the proxy
 * layout. It then sizes the cover from a per-position height cache and sets the sold-out and
 * global badges, taking every price, stock and cover field from the item's nested CommodityDto.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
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
import com.example.meiyue.modle.net.bean.CommodityType;
import com.example.meiyue.modle.net.bean.ShopBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class SearchProxyProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    /**
     * Holds the caller's list by reference, not a copy, so later changes the caller makes to that
     * list show up here; addData appends into it, so the list must accept addAll.
     */
    List<ShopBean.ResultBean.ItemsBean> dataList = new ArrayList<>();
    private int mWidthScreen;
    /**
     * Cover heights keyed by adapter position, filled lazily during binding and never cleared, so
     * entries stay tied to positions even after setData swaps the items.
     */
    private SparseArray<Integer> mIntegerIntegerMap;
    private int imgHead_width;

    public SearchProxyProductAdapter(Context mContext, List<ShopBean.ResultBean.ItemsBean> list){
        this.mContext=mContext;
        this.dataList=list;
        // Column width is half of the screen width minus a 30dp allowance; for example, a 1080px
        // screen where dip2px(30) returns 90 gives (1080 - 90) / 2 = 495px.
        mWidthScreen=(DensityUtils.getScreenW()-DensityUtils.dip2px(30))/2;
        mIntegerIntegerMap= new SparseArray<>();
        imgHead_width = DensityUtils.dip2px(24);
    }


    /**
     * Replaces the list reference without copying and redraws all rows, since no changed range is
     * given; commodityType is not read.
     */
    public void setData(List<ShopBean.ResultBean.ItemsBean> data, CommodityType commodityType) {
        dataList=data;
        notifyDataSetChanged();
    }

    /**
     * Appends in place and redraws every row; this throws if dataList is null or cannot be
     * modified.
     */
    public void addData(List<ShopBean.ResultBean.ItemsBean> data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout whatever the viewType.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_online_product, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each item needs a non-null CommodityDto, because its price, stock and cover fields are
        // read below without a check.
        final ShopBean.ResultBean.ItemsBean data = dataList.get(position);

        ShopBean.ResultBean.ItemsBean.CommodityDtoBean coommodityDto=data.getCommodityDto();
        MyViewHolder myViewHolder= (MyViewHolder) holder;

        myViewHolder.tv_name.setText(data.getCommodityName());
        // proxyLevel stays null when not logged in, so logged-out users always get the retail
        // layout; it is read from Hawk again on every bind, so a change in the stored level shows
        // on the next bind.
        String proxyLevel=null;
        if (MyApplication.ISLOGIN){
            proxyLevel= Hawk.get("proxyLevel");
        }

        if (TextUtils.isEmpty(proxyLevel)){
            myViewHolder.rl_user.setVisibility(View.VISIBLE);
            myViewHolder.rl_proxy.setVisibility(View.GONE);
            // Retail price shows only when it is positive; zero or a negative value hides the
            // field entirely.
            if (coommodityDto.getRetailPrice()>0) {
                myViewHolder.tv_real_price.setVisibility(View.VISIBLE);
                myViewHolder.tv_real_price.setText("￥" + DecimaStringFormat.DecimaTFormat(coommodityDto.getRetailPrice() + ""));
            }else {
                myViewHolder.tv_real_price.setVisibility(View.GONE);
            }
            // A zero virtual price is made INVISIBLE, not GONE, so the struck price keeps its
            // space in the layout.
            if (coommodityDto.getVirtualPrice()==0) {
                myViewHolder.tv_money.setVisibility(View.INVISIBLE);
            }else {
                myViewHolder.tv_money.setVisibility(View.VISIBLE);
            }
            myViewHolder.tv_money.setText("￥" + DecimaStringFormat.DecimaTFormat(coommodityDto.getVirtualPrice() + ""));
            QiNiuImageUtils.setUrl(data.getHeadImage());
            ImageLoader.loadImage(myViewHolder.img_head.getContext(), QiNiuImageUtils.setUrl(data.getHeadImage()), myViewHolder.img_head);
        }else {
            myViewHolder.rl_user.setVisibility(View.GONE);
            myViewHolder.rl_proxy.setVisibility(View.VISIBLE);
            // Proxy price is retail minus profit: a retail price of 100 with a profit of 20 shows
            // the formatted 80 here and 20 as the profit.
            myViewHolder.tv_proxy_real_price.setText("￥"+ DecimaStringFormat.DecimaTFormat((coommodityDto.getRetailPrice()-coommodityDto.getProfit())+""));
            myViewHolder.tv_profit_price.setText("￥"+DecimaStringFormat.DecimaTFormat(coommodityDto.getProfit()+""));
            if (coommodityDto.getVirtualPrice()==0){
                myViewHolder.tv_proxy_money.setVisibility(View.INVISIBLE);
            }else {
                myViewHolder.tv_proxy_money.setVisibility(View.VISIBLE);
            }
            myViewHolder.tv_proxy_money.setText("￥"+DecimaStringFormat.DecimaTFormat(coommodityDto.getVirtualPrice()+""));
        }

        // cover heights are cached per position
        Integer height= mIntegerIntegerMap.get(position);
        // The cache only ever receives mWidthScreen, so both branches give a square cover one
        // column wide; the cached branch just skips the store.
        if (height!=null && height!=0){
            ViewGroup.LayoutParams param= myViewHolder.img_show.getLayoutParams();
            param.height=height;
            myViewHolder.img_show.setLayoutParams(param);
            ImageLoader.loadStaggerImage(myViewHolder.img_show.getContext(),
                    QiNiuImageUtils.setWHUrl(coommodityDto.getCoverPictureUrl(),mWidthScreen,height)
                    , myViewHolder.img_show,mWidthScreen,height);
        }else {
            height = mWidthScreen;
            // This cast needs img_show's parent to be a RelativeLayout, or it throws
            // ClassCastException.
            RelativeLayout.LayoutParams param= (RelativeLayout.LayoutParams) myViewHolder.img_show.getLayoutParams();
            mIntegerIntegerMap.put(position, height);
            param.height=height;
            myViewHolder.img_show.setLayoutParams(param);
            ImageLoader.loadStaggerImage(myViewHolder.img_show.getContext(),
                    QiNiuImageUtils.setWHUrl(coommodityDto.getCoverPictureUrl(),mWidthScreen,height)
                    , myViewHolder.img_show,mWidthScreen,height);
        }

        // The sold-out badge appears only when stock is exactly 0.
        myViewHolder.imgSoldOut.setVisibility(coommodityDto.getTotalStock()==0?View.VISIBLE:View.GONE);
        if (coommodityDto.isGlobalPurchase()){
            myViewHolder.imgGlobal.setVisibility(View.VISIBLE);
        }else {
            myViewHolder.imgGlobal.setVisibility(View.GONE);
        }
        // A new listener is set on each bind, replacing the one a recycled holder carried.
        myViewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up every row view once when the holder is created, so binding does not repeat the
     * findViewById lookups.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{

        private ImageView img_show;
        private ImageView img_head;
        private TextView tv_name;
        private TextView tv_real_price;
        private TextView tv_money;
        private LinearLayout ll_item;

        private RelativeLayout rl_user;
        private RelativeLayout rl_proxy;
        private TextView tv_proxy_real_price;
        private TextView tv_profit_price;
        private TextView tv_proxy_money;
        private ImageView imgSoldOut;
        private ImageView imgGlobal;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_show=(ImageView) itemView.findViewById(R.id.img_show);
            img_head=(ImageView) itemView.findViewById(R.id.img_head);
            tv_name=(TextView) itemView.findViewById(R.id.tv_name);
            tv_real_price=(TextView) itemView.findViewById(R.id.tv_real_price);
            tv_money=(TextView) itemView.findViewById(R.id.tv_money);
            ll_item=(LinearLayout) itemView.findViewById(R.id.ll_item);

            // setFlags replaces all paint flags with strike-through plus anti-aliasing, so this
            // price always draws crossed out; it starts GONE until the retail branch of a bind
            // makes it VISIBLE or INVISIBLE.
            tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_money.getPaint().setAntiAlias(true);
            tv_money.setVisibility(View.GONE);

            // The proxy struck price gets the same paint and starts GONE until the proxy branch of
            // a bind sets its visibility.
            tv_proxy_money=(TextView) itemView.findViewById(R.id.tv_proxy_money);
            tv_proxy_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_proxy_money.getPaint().setAntiAlias(true);
            tv_proxy_money.setVisibility(View.GONE);

            rl_user=(RelativeLayout) itemView.findViewById(R.id.rl_user);
            rl_proxy=(RelativeLayout) itemView.findViewById(R.id.rl_proxy);
            tv_proxy_real_price=(TextView ) itemView.findViewById(R.id.tv_proxy_real_price);
            tv_profit_price=(TextView ) itemView.findViewById(R.id.tv_profit_price);
            imgSoldOut=itemView.findViewById(R.id.imgSoldOut);
            imgGlobal = itemView.findViewById(R.id.imgGlobal);
        }
    }


}
