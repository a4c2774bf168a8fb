/*
 * Turns a list of product items into a RecyclerView of cards that show either a retail price or a
 * reseller's cost and profit. On each bind, the code checks whether the app is logged in and reads
 * the stored "proxyLevel" value to choose the branch. It then sizes the cover image from a
 * per-position height cache and loads it, and sets the sold-out and global-purchase badges. The
 * constructor's isProxyCommodity flag is given to every view holder, which uses it to show or hide
 * the head image, and it also decides whether the head image gets loaded. Tapping a card opens the
 * product detail screen for that item's id.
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
import com.example.meiyue.modle.net.bean.AgentRepertoryBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.ShopProductDetailActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class OnLineAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<AgentRepertoryBean.ResultBean.ItemsBean> dataList = new ArrayList<>();

    private Context mContext;
    /**
     * Half the screen width after taking 30dp off it. For example, on a 1080px screen where
     * dip2px(30) gives 90, this is (1080 - 90) / 2 = 495px per column.
     */
    private int mWidthScreen;
    // cached image heights per position
    private SparseArray<Integer> mIntegerIntegerMap;

    private int imgHead_width;

    /**
     * This is unboxed when a holder is created and during binding, so it must not be null.
     */
    private Boolean isProxyCommodity;

    public OnLineAllAdapter(Context mContext, List<AgentRepertoryBean.ResultBean.ItemsBean> dataList,Boolean isProxyCommodity) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.isProxyCommodity=isProxyCommodity;
        mWidthScreen = (DensityUtils.getScreenW() - DensityUtils.dip2px(30)) / 2;
        mIntegerIntegerMap = new SparseArray<>();

        imgHead_width=DensityUtils.dip2px(24);
    }

    /**
     * Replaces the list reference. Later addData calls append into this same list object, so the
     * list the caller passed in grows as well.
     */
    public void setData(List<AgentRepertoryBean.ResultBean.ItemsBean> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    public void addData(List<AgentRepertoryBean.ResultBean.ItemsBean> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_online_product, parent, false);
        return new MyViewHolder(inflate,isProxyCommodity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final AgentRepertoryBean.ResultBean.ItemsBean item = dataList.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        myViewHolder.tv_name.setText(item.getCommodityName());

        // The stored level is only read when the user is logged in. A null or empty value, or
        // being logged out, selects the plain-user layout.
        String proxyLevel = null;
        if (MyApplication.ISLOGIN){
           proxyLevel= Hawk.get("proxyLevel");
        }
        if (TextUtils.isEmpty(proxyLevel)){

            myViewHolder.rl_user.setVisibility(View.VISIBLE);
            myViewHolder.rl_proxy.setVisibility(View.GONE);

            // A retail price of zero or less hides the price line entirely.
            if (item.getRetailPrice()>0){
                myViewHolder.tv_real_price.setVisibility(View.VISIBLE);
                myViewHolder.tv_real_price.setText("￥" + item.getRetailPrice());
            }else{
                myViewHolder.tv_real_price.setVisibility(View.GONE);
            }
            // INVISIBLE, not GONE, so an empty struck-through price still keeps its space in the
            // layout.
            if (item.getVirtualPrice()==0){
                myViewHolder.tv_money.setVisibility(View.INVISIBLE);
            }else{
                myViewHolder.tv_money.setVisibility(View.VISIBLE);
            }
            myViewHolder.tv_money.setText("￥" + item.getVirtualPrice());

            // The head image is only loaded on this plain-user branch, and only for proxy
            // commodities.
            if (isProxyCommodity){
                QiNiuImageUtils.setUrl(item.getHeadImage());
                ImageLoader.loadImage(myViewHolder.img_head.getContext(), QiNiuImageUtils.setUrl(item.getHeadImage()), myViewHolder.img_head);
            }
        }else {
            myViewHolder.rl_user.setVisibility(View.GONE);
            myViewHolder.rl_proxy.setVisibility(View.VISIBLE);

            // The reseller's cost is retail minus profit. For example, a retail price of 100 and a
            // profit of 15 sends "85" (in the double's string form) to the formatter.
            myViewHolder.tv_proxy_real_price.setText("￥" + DecimaStringFormat.DecimaTFormat(item.getRetailPrice() - item.getProfit() + ""));
            myViewHolder.tv_profit_price.setText("￥" + DecimaStringFormat.DecimaTFormat(item.getProfit() + ""));

            if (item.getVirtualPrice()==0){
                myViewHolder.tv_proxy_money.setVisibility(View.INVISIBLE);
            }else{
                myViewHolder.tv_proxy_money.setVisibility(View.VISIBLE);
            }
            myViewHolder.tv_proxy_money.setText("￥" + DecimaStringFormat.DecimaTFormat(""+item.getVirtualPrice()));
        }

        // On a cache miss the height is set to the column width, which makes the cover square.
        // That value is then cached for this position, so later binds take the else branch with
        // the same height.
        Integer wh = mIntegerIntegerMap.get(position);
        if (wh == null || wh == 0) {
            wh = mWidthScreen;

            // This cast requires img_show to sit inside a RelativeLayout. Otherwise it throws a
            // ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myViewHolder.img_show.getLayoutParams();
            mIntegerIntegerMap.put(position, wh);
            layoutParams.height = wh;
            myViewHolder.img_show.setLayoutParams(layoutParams);
            ImageLoader.loadStaggerImage(myViewHolder.img_show.getContext(), QiNiuImageUtils.setWHUrl(item.getCoverPictureUrl(), mWidthScreen, wh), myViewHolder.img_show, mWidthScreen, wh);
        } else {
            ViewGroup.LayoutParams layoutParams = myViewHolder.img_show.getLayoutParams();
            layoutParams.height = wh;
            myViewHolder.img_show.setLayoutParams(layoutParams);
            ImageLoader.loadStaggerImage(myViewHolder.img_show.getContext(), QiNiuImageUtils.setWHUrl(item.getCoverPictureUrl(), mWidthScreen, wh), myViewHolder.img_show, mWidthScreen, wh);
        }

        // Only a total stock of exactly 0 shows the sold-out badge.
        myViewHolder.imgSoldOut.setVisibility(item.getTotalStock()==0? View.VISIBLE:View.GONE);
        if (item.isGlobalPurchase()){
            myViewHolder.imgGlobal.setVisibility(View.VISIBLE);
        }else {
            myViewHolder.imgGlobal.setVisibility(View.GONE);
        }


        // The listener is set again on every bind, so a recycled holder opens the item now at its
        // position and not the one it showed before.
        myViewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopProductDetailActivity.starActivity(mContext, item.getId(),null);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up all the card's views once when the holder is created, so binding only sets values
     * on them.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_show, img_head;
        private TextView  tv_name;
        private TextView tv_real_price;
        private TextView tv_money;
        private LinearLayout ll_item;
        private TextView tv_proxy_money;

        private RelativeLayout rl_user;

        private RelativeLayout rl_proxy;
        private TextView tv_proxy_real_price;
        private TextView tv_profit_price;

        private ImageView imgSoldOut;
        private ImageView imgGlobal;
        public MyViewHolder(View view,Boolean isProxy) {
            super(view);
            img_show = (ImageView) view.findViewById(R.id.img_show);
            img_head = (ImageView) view.findViewById(R.id.img_head);
            // The head image's visibility is fixed here for the holder's whole life. Binding never
            // changes it.
            img_head.setVisibility(isProxy?View.VISIBLE:View.GONE);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_real_price = (TextView) view.findViewById(R.id.tv_real_price);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            // setFlags replaces the paint's flags as a whole, leaving only strike-through and
            // anti-alias on.
            tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间横线TextView
            tv_money.getPaint().setAntiAlias(true);

            tv_proxy_money = (TextView) view.findViewById(R.id.tv_proxy_money);
            tv_proxy_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间横线TextView
            tv_proxy_money.getPaint().setAntiAlias(true);
            // Starts hidden. Binding on the reseller branch sets it visible or invisible.
            tv_proxy_money.setVisibility(View.GONE);

            rl_user= (RelativeLayout) view.findViewById(R.id.rl_user);
            rl_proxy= (RelativeLayout) view.findViewById(R.id.rl_proxy);
            tv_proxy_real_price= (TextView) view.findViewById(R.id.tv_proxy_real_price);
            tv_profit_price= (TextView) view.findViewById(R.id.tv_profit_price);


            imgSoldOut=view.findViewById(R.id.imgSoldOut);
            imgGlobal=view.findViewById(R.id.imgGlobal);
        }
    }
}
