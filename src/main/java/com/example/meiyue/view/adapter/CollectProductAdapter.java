/*
 * Shows collected shop products as two-column cards with a square cover, a name, prices, a
 * sold-out badge and a global-purchase badge, and opens ShopProductDetailActivity on tap. Each
 * bind picks one of two price layouts. If MyApplication.ISLOGIN is set and Hawk holds a non-empty
 * "proxyLevel", the rl_proxy block shows retail price, profit and a struck-through market price.
 * Otherwise the rl_user block shows retail price, a struck-through virtual price and the seller's
 * head image. Cover height is cached per position in mIntegerIntegerMap, and setData and addData
 * replace or extend dataList and redraw every row.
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
import com.example.meiyue.modle.net.bean.CollectShoppingBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.ShopProductDetailActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏商品adapter
 */
public class CollectProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Package-visible list, replaced by the constructor and by setData, so it holds whatever list
     * the caller last passed.
     */
    List<CollectShoppingBean.ResultBean.ItemsBean> dataList = new ArrayList<>();
    private int mWidthScreen;
    private int imgHead_width;
    /**
     * Cover height in pixels per adapter position; a zero or missing value means no height has
     * been chosen yet.
     */
    private SparseArray<Integer> mIntegerIntegerMap;

    public CollectProductAdapter(Context context, List<CollectShoppingBean.ResultBean.ItemsBean> resultBeans) {
        mContext = context;
        dataList = resultBeans;
        // Column width: for a 1080 px screen where dip2px(30) is 90, this is (1080 - 90) / 2 = 495
        // px.
        mWidthScreen = (DensityUtils.getScreenW() - DensityUtils.dip2px(30)) / 2;
        mIntegerIntegerMap = new SparseArray<>();
        imgHead_width = DensityUtils.dip2px(24);
    }

    public void setData(List<CollectShoppingBean.ResultBean.ItemsBean> mShoppingData) {
        dataList = mShoppingData;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the list last passed in, which must be non-null and modifiable.
     */
    public void addData(List<CollectShoppingBean.ResultBean.ItemsBean> mShoppingData) {
        dataList.addAll(mShoppingData);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_online_product, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CollectShoppingBean.ResultBean.ItemsBean item = dataList.get(position);
        ((MyViewHolder) holder).tv_name.setText(item.getCommodityName());
        if (item == null)
            return;

        //判断是否登录
        boolean islogin = MyApplication.ISLOGIN;
        // Stays null when logged out, so the check below goes to the user layout without reading
        // Hawk.
        String proxyLevel = null;
        //如果是未登录，不显示合伙人信息
        if (islogin)
            proxyLevel = Hawk.get("proxyLevel");
        // 未登录或者非合伙人显示用户信息
        if (TextUtils.isEmpty(proxyLevel)) {
            ((MyViewHolder) holder).rl_user.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).rl_proxy.setVisibility(View.GONE);
            // The retail price is shown only when positive; a price of 0 removes the label from
            // the layout (GONE).
            if (item.getRetailPrice() > 0) {
                ((MyViewHolder) holder).tv_real_price.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv_real_price.setText("￥" + DecimaStringFormat.DecimaTFormat(item.getRetailPrice() + ""));
            } else {
                ((MyViewHolder) holder).tv_real_price.setVisibility(View.GONE);
            }
            // A zero virtual price makes the label INVISIBLE, which keeps its space so the row
            // does not shift; its text is still set just below.
            if (item.getVirtualPrice() == 0) {
                ((MyViewHolder) holder).tv_money.setVisibility(View.INVISIBLE);
            } else {
                ((MyViewHolder) holder).tv_money.setVisibility(View.VISIBLE);
            }
            ((MyViewHolder) holder).tv_money.setText("￥" + DecimaStringFormat.DecimaTFormat(item.getVirtualPrice() + ""));
            // Seller head image for the user layout; getSeller() must not return null here.
            ImageLoader.loadImage(((MyViewHolder) holder).img_head.getContext(), QiNiuImageUtils.setUrl(item.getSeller().getHeadImage()), ((MyViewHolder) holder).img_head);
        } else {
            // 合伙人显示合伙人的价格
            ((MyViewHolder) holder).rl_user.setVisibility(View.GONE);
            ((MyViewHolder) holder).rl_proxy.setVisibility(View.VISIBLE);
            ( (MyViewHolder) holder).tv_proxy_real_price.setText("￥" + DecimaStringFormat.DecimaTFormat(item.getRetailPrice() + ""));////零售价格
            ( (MyViewHolder) holder).tv_profit_price.setText("￥" + DecimaStringFormat.DecimaTFormat(item.getProfit() + ""));////收益
            // In the proxy layout, retail price and profit are always shown, while the market
            // price follows the same zero-means-invisible rule as the user layout.
            if (item.getVirtualPrice() == 0) {
                ((MyViewHolder) holder).tv_proxy_money.setVisibility(View.INVISIBLE);
            } else {
                ((MyViewHolder) holder).tv_proxy_money.setVisibility(View.VISIBLE);
            }
            ((MyViewHolder) holder).tv_proxy_money.setText("￥" + DecimaStringFormat.DecimaTFormat(item.getVirtualPrice() + ""));////市场价格
        }
        // Looks up the height already chosen for this position.
        Integer integer = mIntegerIntegerMap.get(position);

        if (integer == null || integer == 0) {	//如果没有记录高度
            RelativeLayout.LayoutParams rl_params = (RelativeLayout.LayoutParams) ((MyViewHolder) holder).img_show.getLayoutParams();
            // The height equals the column width, so covers are square, for example 495 by 495 px.
            Integer height = mWidthScreen;
            mIntegerIntegerMap.put(position, height);
            rl_params.height = height;
            ((MyViewHolder) holder).img_show.setLayoutParams(rl_params);

            // Requests the image at the exact size it will be shown.
            ImageLoader.loadStaggerImage(((MyViewHolder) holder).img_show.getContext(), QiNiuImageUtils.setWHUrl(item.getCoverPictureUrl(), mWidthScreen, height), ((MyViewHolder) holder).img_show, mWidthScreen, height);
        } else {	//如果记录过当前位置的高度，根据高度设置imageView的高度
            // In the cached branch, only the height is set again.
            ViewGroup.LayoutParams layoutParams = ((MyViewHolder) holder).img_show.getLayoutParams();
            layoutParams.height = integer;
            ((MyViewHolder) holder).img_show.setLayoutParams(layoutParams);
            ImageLoader.loadStaggerImage(((MyViewHolder) holder).img_show.getContext(), QiNiuImageUtils.setWHUrl(item.getCoverPictureUrl(), mWidthScreen, integer), ((MyViewHolder) holder).img_show, mWidthScreen, integer);
        }
        ((MyViewHolder) holder).imgSoldOut.setVisibility(item.getTotalStock() == 0 ? View.VISIBLE : View.GONE);
        // The sold-out badge above appears only for a stock of exactly 0, and this badge follows
        // isGlobalPurchase. Both are set on every bind, so a recycled row does not keep the
        // previous item's badges.
        if (item.isGlobalPurchase()) {
            ((MyViewHolder) holder).imgGlobal.setVisibility(View.VISIBLE);
        } else {
            ((MyViewHolder) holder).imgGlobal.setVisibility(View.GONE);
        }
        ((MyViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the product detail by the item's id, with null as the third argument.
                ShopProductDetailActivity.starActivity(mContext, item.getId(), null);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if dataList was set to null.
        return dataList.size();
    }

    /**
     * Holds both price layouts of a row; which one is visible is decided on each bind.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_show;
        private ImageView img_head;
        private TextView tv_name;
        private TextView tv_real_price;//实际价格带￥
        private TextView tv_money;
        private TextView tv_proxy_money;
        private LinearLayout ll_item;
        private RelativeLayout rl_user;
        private RelativeLayout rl_proxy;
        private TextView tv_proxy_real_price;
        private TextView tv_profit_price;
        private ImageView imgSoldOut;
        private ImageView imgGlobal;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_show = itemView.findViewById(R.id.img_show);
            img_head = itemView.findViewById(R.id.img_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_real_price = itemView.findViewById(R.id.tv_real_price);
            tv_money = itemView.findViewById(R.id.tv_money);
            ll_item = itemView.findViewById(R.id.ll_item);
            // setFlags replaces the paint's flags with strike-through plus anti-alias, so every
            // price this label shows is drawn struck through.
            tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
            tv_money.getPaint().setAntiAlias(true);//抗锯齿
            tv_proxy_money = itemView.findViewById(R.id.tv_proxy_money);
            tv_proxy_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
            tv_proxy_money.getPaint().setAntiAlias(true);//抗锯齿
            // Stays hidden until a bind in proxy mode sets its visibility from the market price.
            tv_proxy_money.setVisibility(View.GONE);
            rl_user = itemView.findViewById(R.id.rl_user);
            rl_proxy = itemView.findViewById(R.id.rl_proxy);
            tv_proxy_real_price = itemView.findViewById(R.id.tv_proxy_real_price);
            tv_profit_price = itemView.findViewById(R.id.tv_profit_price);
            imgSoldOut = itemView.findViewById(R.id.imgSoldOut);
            imgGlobal = itemView.findViewById(R.id.imgGlobal);
        }
    }
}
