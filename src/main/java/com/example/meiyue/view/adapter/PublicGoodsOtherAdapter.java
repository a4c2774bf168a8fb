/*
 * Binds a plain list of commodity cards with one view type, each item read from mList at its own
 * position. Each bind picks one of two price layouts: a logged-in user with a non-empty proxyLevel
 * stored in Hawk sees retail price, profit and the struck virtual price in rl_proxy, and everyone
 * else sees rl_user. Cover heights are cached per position, sold-out and global-purchase badges
 * follow the item's stock and flag, a tap opens ShopProductDetailActivity with the item id, and
 * onViewRecycled clears Glide requests on the holder's images.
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

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.CommodityAgentBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.ShopProductDetailActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class PublicGoodsOtherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by setData; getItemCount reads its size, so it must not be null.
     */
    private List<CommodityAgentBean.ResultBean.OtherListBean> mList = new ArrayList<>();
    private Context mContext;
    private int mWidthScreen;
    /**
     * Cached image height per position; only mWidthScreen is ever stored, so covers come out
     * square.
     */
    private SparseArray<Integer> mIntegerIntegerMap;

    public PublicGoodsOtherAdapter(Context mContext, List<CommodityAgentBean.ResultBean.OtherListBean> mList) {
        this.mList = mList;
        this.mContext = mContext;
        // Half of the screen width after subtracting 30 dp; for a 1080 px screen with dip2px(30)
        // returning 90 this is (1080 - 90) / 2 = 495 px.
        mWidthScreen = (DensityUtils.getScreenW() - DensityUtils.dip2px(30)) / 2;
        mIntegerIntegerMap = new SparseArray<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_online_product, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, int position) {
        final CommodityAgentBean.ResultBean.OtherListBean commodityDto = mList.get(position);
        MyViewHolder holder = (MyViewHolder) h;
        holder.tv_name.setText(commodityDto.getCommodityName());
        boolean loginStatus = false;
        // When not logged in proxyLevel stays null, which TextUtils.isEmpty treats as empty, so
        // guests always get the user layout.
        if (MyApplication.ISLOGIN) {
            loginStatus = true;
        }
        String proxyLevel = null;
        if (loginStatus) {
            proxyLevel = Hawk.get("proxyLevel");
        }
        if (TextUtils.isEmpty(proxyLevel)) {//代理等级为空 普通用户
            holder.rl_user.setVisibility(View.VISIBLE);
            holder.rl_proxy.setVisibility(View.GONE);
            // A retail price of 0 or less removes its text; a zero virtual price is hidden with
            // INVISIBLE, keeping its layout space.
            if (commodityDto.getRetailPrice() > 0) {
                holder.tv_real_price.setVisibility(View.VISIBLE);
                holder.tv_real_price.setText("￥" + DecimaStringFormat.DecimaTFormat(commodityDto.getRetailPrice() + ""));
            } else {
                holder.tv_real_price.setVisibility(View.GONE);
            }
            if (commodityDto.getVirtualPrice() == 0.0) {
                holder.tv_money.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_money.setVisibility(View.VISIBLE);
            }
            holder.tv_money.setText("￥" + DecimaStringFormat.DecimaTFormat(commodityDto.getVirtualPrice() + ""));
            QiNiuImageUtils.setUrl(commodityDto.getHeadImage());
            ImageLoader.loadImage(holder.img_head.getContext(), QiNiuImageUtils.setUrl(commodityDto.getHeadImage()), holder.img_head);
        } else {//代理商
            holder.rl_user.setVisibility(View.GONE);
            holder.rl_proxy.setVisibility(View.VISIBLE);
            // In the agent layout retail price and profit are always shown, even when zero; only
            // the virtual price depends on being non-zero.
            holder.tv_proxy_real_price.setText("￥" + DecimaStringFormat.DecimaTFormat(commodityDto.getRetailPrice() + ""));
            holder.tv_profit_price.setText("￥" + DecimaStringFormat.DecimaTFormat(commodityDto.getProfit() + ""));
            if (commodityDto.getVirtualPrice() == 0.0) {
                holder.tv_proxy_money.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_proxy_money.setVisibility(View.VISIBLE);
            }
            holder.tv_proxy_money.setText("￥" + DecimaStringFormat.DecimaTFormat(commodityDto.getVirtualPrice() + ""));
        }
        // The first bind of a position stores mWidthScreen as its height; later binds read it back
        // so a recycled cell keeps the same size.
        Integer integer = mIntegerIntegerMap.get(position);
        if (integer == null || integer == 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.img_show.getLayoutParams();
            integer = mWidthScreen;
            mIntegerIntegerMap.put(position, integer);
            layoutParams.height = integer;
            holder.img_show.setLayoutParams(layoutParams);
            ImageLoader.loadStaggerImage(h.itemView.getContext(), QiNiuImageUtils.setWHUrl(commodityDto.getCoverPictureUrl(), mWidthScreen, integer), holder.img_show, mWidthScreen, integer);
        } else {
            ViewGroup.LayoutParams lp = holder.img_show.getLayoutParams();
            lp.height = integer;
            holder.img_show.setLayoutParams(lp);
            ImageLoader.loadStaggerImage(h.itemView.getContext(), QiNiuImageUtils.setWHUrl(commodityDto.getCoverPictureUrl(), mWidthScreen, integer), holder.img_show, mWidthScreen, integer);
        }
        ImageLoader.loadImage(holder.img_head.getContext(), QiNiuImageUtils.setUrl(commodityDto.getHeadImage()), holder.img_head);
        // Only a stock of exactly zero shows the sold-out badge; any other value hides it.
        holder.imgSoldOut.setVisibility(commodityDto.getTotalStock() == 0 ? View.VISIBLE : View.GONE);
        if (commodityDto.isGlobalPurchase()) {//全球购
            holder.imgGlobal.setVisibility(View.VISIBLE);
        } else {
            holder.imgGlobal.setVisibility(View.GONE);
        }
        // commodityDto is final so the listener captures this row's item; a later bind of the
        // holder sets a new listener for the new item.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopProductDetailActivity.starActivity(mContext, commodityDto.getId(), null);
            }
        });
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Both image views must be non-null before their Glide requests are cleared, so a load
        // still in flight does not land in a reused row.
        if (null == holder) return;
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            ImageView showImage = myHolder.img_show;
            ImageView headImage = myHolder.img_head;
            if (null != showImage && null != headImage) {
                Glide.clear(showImage);
                Glide.clear(headImage);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the list reference and redraws every row; the height cache is kept as is, still
     * keyed by position.
     */
    public void setData(List<CommodityAgentBean.ResultBean.OtherListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_show;
        private ImageView img_head;
        private TextView tv_name;
        private TextView tv_real_price;
        private TextView tv_money;
        private TextView tv_proxy_money;

        private RelativeLayout rl_user;
        private RelativeLayout rl_proxy;

        private TextView tv_proxy_real_price;
        private TextView tv_profit_price;
        private LinearLayout ll_item;

        private ImageView imgSoldOut, imgGlobal;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_show = (ImageView) itemView.findViewById(R.id.img_show);
            tv_real_price = (TextView) itemView.findViewById(R.id.tv_real_price);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_money.getPaint().setAntiAlias(true);
            // tv_money, img_head and tv_proxy_money start GONE; onBindViewHolder then sets the
            // price views to VISIBLE or INVISIBLE.
            tv_money.setVisibility(View.GONE);
            img_head = (ImageView) itemView.findViewById(R.id.img_head);
            img_head.setVisibility(View.GONE);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_proxy_money = (TextView) itemView.findViewById(R.id.tv_proxy_money);
            tv_proxy_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_proxy_money.getPaint().setAntiAlias(true);
            tv_proxy_money.setVisibility(View.GONE);

            rl_user = (RelativeLayout) itemView.findViewById(R.id.rl_user);
            rl_proxy = (RelativeLayout) itemView.findViewById(R.id.rl_proxy);
            tv_proxy_real_price = (TextView) itemView.findViewById(R.id.tv_proxy_real_price);
            tv_profit_price = (TextView) itemView.findViewById(R.id.tv_profit_price);

            imgSoldOut = (ImageView) itemView.findViewById(R.id.imgSoldOut);
            imgGlobal = (ImageView) itemView.findViewById(R.id.imgGlobal);
        }
    }

}
