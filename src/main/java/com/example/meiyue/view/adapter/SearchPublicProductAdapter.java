/*
 * Shows AgentRepertoryBean items as a two-column grid of item_online_product cards, taking prices,
 * stock, cover and id directly from each item. The constructor fixes the column width once.
 * setData swaps the backing list and addData appends to it, and each then redraws every row.
 * onBindViewHolder chooses the retail or proxy layout from the stored proxyLevel, which is read
 * only when logged in. It then sizes the cover from a per-position height cache, sets the sold-out
 * and global badges, and wires a tap that opens ShopProductDetailActivity with the item id.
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
import com.example.meiyue.modle.net.bean.AgentRepertoryBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.ShopProductDetailActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class SearchPublicProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        private Context mContext;
        /**
         * Holds the caller's list by reference, not a copy; addData appends into this same list,
         * so it must accept addAll.
         */
        List<AgentRepertoryBean.ResultBean.ItemsBean> dataList = new ArrayList<>();
        private int mWidthScreen;
        /**
         * Cover heights keyed by adapter position, filled lazily during binding and never cleared,
         * so they stay with positions across setData.
         */
        private SparseArray<Integer> mIntegerIntegerMap;
        private int imgHead_width;

        public SearchPublicProductAdapter(Context mContext, List<AgentRepertoryBean.ResultBean.ItemsBean> list){
            this.mContext=mContext;
            this.dataList=list;
            // Column width is half of the screen width minus a 30dp allowance; for example, a
            // 720px screen where dip2px(30) returns 60 gives (720 - 60) / 2 = 330px.
            mWidthScreen=(DensityUtils.getScreenW()-DensityUtils.dip2px(30))/2;
            mIntegerIntegerMap= new SparseArray<>();
            imgHead_width = DensityUtils.dip2px(24);
        }


        /**
         * Swaps in the new list reference and redraws every row, since no changed range is given.
         */
        public void setData(List<AgentRepertoryBean.ResultBean.ItemsBean> data) {
            dataList=data;
            notifyDataSetChanged();
        }

        /**
         * Appends in place and redraws every row; this throws if dataList is null or cannot be
         * modified.
         */
        public void addData(List<AgentRepertoryBean.ResultBean.ItemsBean> data) {
            dataList.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row inflates the same layout, whatever the viewType.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_online_product, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Declared final so the click listener below can capture this item.
            final AgentRepertoryBean.ResultBean.ItemsBean data = dataList.get(position);
            MyViewHolder myViewHolder= (MyViewHolder) holder;

            myViewHolder.tv_name.setText(data.getCommodityName());
            // Null unless logged in, so logged-out users always get the retail layout; the stored
            // level is read again on every bind.
            String proxyLevel=null;
            if (MyApplication.ISLOGIN){
                proxyLevel= Hawk.get("proxyLevel");
            }

            if (TextUtils.isEmpty(proxyLevel)){
                myViewHolder.rl_user.setVisibility(View.VISIBLE);
                myViewHolder.rl_proxy.setVisibility(View.GONE);
                // A positive retail price is shown; zero or a negative value hides the field.
                if (data.getRetailPrice()>0) {
                    myViewHolder.tv_real_price.setVisibility(View.VISIBLE);
                    myViewHolder.tv_real_price.setText("￥" + DecimaStringFormat.DecimaTFormat(data.getRetailPrice() + ""));
                }else {
                    myViewHolder.tv_real_price.setVisibility(View.GONE);
                }
                // A zero virtual price is made INVISIBLE, not GONE, so the struck price keeps its
                // space in the row.
                if (data.getVirtualPrice()==0) {
                    myViewHolder.tv_money.setVisibility(View.INVISIBLE);
                }else {
                    myViewHolder.tv_money.setVisibility(View.VISIBLE);
                }
                myViewHolder.tv_money.setText("￥" + DecimaStringFormat.DecimaTFormat(data.getVirtualPrice() + ""));
                // The head image is loaded even though the holder hides img_head at creation, and
                // no bind step here makes it visible again.
                QiNiuImageUtils.setUrl(data.getHeadImage());
                ImageLoader.loadImage(myViewHolder.img_head.getContext(), QiNiuImageUtils.setUrl(data.getHeadImage()), myViewHolder.img_head);
            }else {
                myViewHolder.rl_user.setVisibility(View.GONE);
                myViewHolder.rl_proxy.setVisibility(View.VISIBLE);
                // The proxy layout shows the retail price unchanged, with profit shown separately:
                // a retail price of 100 with a profit of 20 shows 100 and 20.
                myViewHolder.tv_proxy_real_price.setText("￥"+ DecimaStringFormat.DecimaTFormat((data.getRetailPrice())+""));
                myViewHolder.tv_profit_price.setText("￥"+DecimaStringFormat.DecimaTFormat(data.getProfit()+""));
                if (data.getVirtualPrice()==0){
                    myViewHolder.tv_proxy_money.setVisibility(View.INVISIBLE);
                }else {
                    myViewHolder.tv_proxy_money.setVisibility(View.VISIBLE);
                }
                myViewHolder.tv_proxy_money.setText("￥"+DecimaStringFormat.DecimaTFormat(data.getVirtualPrice()+""));
            }

            // cover heights are cached per position
            Integer height= mIntegerIntegerMap.get(position);
            // The cache only ever receives mWidthScreen, so every cover is a square one column
            // wide; this branch just skips storing it again.
            if (height!=null && height!=0){
                ViewGroup.LayoutParams param= myViewHolder.img_show.getLayoutParams();
                param.height=height;
                myViewHolder.img_show.setLayoutParams(param);
                ImageLoader.loadStaggerImage(myViewHolder.img_show.getContext(),
                        QiNiuImageUtils.setWHUrl(data.getCoverPictureUrl(),mWidthScreen,height)
                        , myViewHolder.img_show,mWidthScreen,height);
            }else {
                height = mWidthScreen;
                // Plain ViewGroup.LayoutParams is enough here, because only the height is changed.
                ViewGroup.LayoutParams param= myViewHolder.img_show.getLayoutParams();
                mIntegerIntegerMap.put(position, height);
                param.height=height;
                myViewHolder.img_show.setLayoutParams(param);
                ImageLoader.loadStaggerImage(myViewHolder.img_show.getContext(),
                        QiNiuImageUtils.setWHUrl(data.getCoverPictureUrl(),mWidthScreen,height)
                        , myViewHolder.img_show,mWidthScreen,height);
            }

            // A new listener is set on each bind, so a recycled row opens the item it now shows,
            // not the earlier one.
            myViewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen by item id and passes null as the third argument.
                    ShopProductDetailActivity.starActivity(mContext,data.getId(),null);
                }
            });
            // The sold-out badge shows for zero or negative stock, so a negative count also counts
            // as sold out.
            myViewHolder.imgSoldOut.setVisibility(data.getTotalStock()<=0?View.VISIBLE:View.GONE);
            if (data.isGlobalPurchase()){
                myViewHolder.imgGlobal.setVisibility(View.VISIBLE);
            }else {
                myViewHolder.imgGlobal.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Looks up all row views once when the holder is created, so binding does not repeat the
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
                // Looked up early, with the other retail-row views; binding sets its visibility
                // every time.
                imgSoldOut=itemView.findViewById(R.id.imgSoldOut);

                // setFlags replaces all paint flags with strike-through plus anti-aliasing, so the
                // retail struck price always draws crossed out.
                tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv_money.getPaint().setAntiAlias(true);
                // The head image stays hidden here, because binding never sets img_head visible.
                img_head.setVisibility(View.GONE);

                rl_user=(RelativeLayout) itemView.findViewById(R.id.rl_user);
                rl_proxy=(RelativeLayout) itemView.findViewById(R.id.rl_proxy);
                tv_proxy_real_price=(TextView ) itemView.findViewById(R.id.tv_proxy_real_price);
                tv_profit_price=(TextView ) itemView.findViewById(R.id.tv_profit_price);
                tv_proxy_money=(TextView ) itemView.findViewById(R.id.tv_proxy_money);

                // The proxy struck price gets the same paint; it starts GONE until the proxy
                // branch of a bind makes it VISIBLE or INVISIBLE.
                tv_proxy_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv_proxy_money.getPaint().setAntiAlias(true);
                tv_proxy_money.setVisibility(View.GONE);
                imgGlobal = itemView.findViewById(R.id.imgGlobal);
            }
        }


    }
