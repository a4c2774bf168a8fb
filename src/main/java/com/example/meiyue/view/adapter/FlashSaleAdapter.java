/*
 * Shows products with square cover images. Each cover is sized to half of the screen width, less
 * 30 dp. Every row shows the name and retail price. When iscanDeduct is set, the row also shows
 * the deductible amount of the product's first SKU; otherwise it shows a struck-through virtual
 * price. A sold-out marker appears when total stock is zero, and tapping a row opens
 * ShopProductDetailActivity with the item's id. setData replaces the list and addData appends to
 * it.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.AgentRepertoryBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.ShopProductDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class FlashSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context                                 mContext;
    /**
     * The empty default is replaced by the constructor argument. getItemCount calls size() with no
     * null check, so the constructor and setData must receive non-null lists.
     */
    private List<AgentRepertoryBean.ResultBean.ItemsBean> dataList = new ArrayList<AgentRepertoryBean.ResultBean.ItemsBean>();
    /**
     * Field initializers run once per adapter, so the screen width is read only at construction.
     * For example, a 1080 px screen at density 3 gives (1080 - 90) / 2 = 495 px.
     */
    private int                                     mWidthScreen   = (DensityUtils.getScreenW() - DensityUtils.dip2px(30)) / 2;
    /**
     * Height equals width, so covers are requested and laid out as squares.
     */
    private int                                     mHeightScreen  = mWidthScreen;
    /**
     * This flag is fixed for the adapter's lifetime, so every row it binds takes the same branch
     * in onBindViewHolder.
     */
    private boolean iscanDeduct=false;


    public FlashSaleAdapter(Context context, List<AgentRepertoryBean.ResultBean.ItemsBean> poducdatalist, boolean iscanDeduct) {
        this.mContext = context;
        this.dataList = poducdatalist;
        this.iscanDeduct=iscanDeduct;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_online_product, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AgentRepertoryBean.ResultBean.ItemsBean item = dataList.get(position);
        ((MyViewHolder) holder).tv_name.setText(item.getCommodityName());
        ((MyViewHolder) holder).tv_proxy_real_price.setText("￥" + DecimaStringFormat.DecimaTFormat(item.getRetailPrice() + ""));

        // The deduct branch never touches tv_proxy_money, so that view keeps the GONE set in the
        // holder constructor.
        if(iscanDeduct){
           ((MyViewHolder) holder).tv_profit_price.setVisibility(View.VISIBLE);
           List<AgentRepertoryBean.ResultBean.ItemsBean.CommoditySku> skuList=item.getSkuList();
           // A null or empty SKU list clears the text, so a recycled row does not keep another
           // product's deductible amount.
           if(skuList!=null&&skuList.size()>0){
               ((MyViewHolder) holder).tv_profit_price.setText("可抵扣￥" + DecimaStringFormat.DecimaTFormat(skuList.get(0).getCanDeductPrice()+ ""));
           }else{
               ((MyViewHolder) holder).tv_profit_price.setText("");
           }
        }else{
            // INVISIBLE hides a zero virtual price but keeps its space in the layout. The text is
            // still set, to the formatted zero.
            if (item.getVirtualPrice() == 0) {
                ((MyViewHolder) holder).tv_proxy_money.setVisibility(View.INVISIBLE);
            } else {
                ((MyViewHolder) holder).tv_proxy_money.setVisibility(View.VISIBLE);
            }
            ((MyViewHolder) holder).tv_proxy_money.setText("￥" + DecimaStringFormat.DecimaTFormat(item.getVirtualPrice() + ""));
        }

        // The cell height is forced to the computed size before loading, so the row already has
        // its final height while the image is still arriving.
        ViewGroup.LayoutParams layoutParams = ((MyViewHolder) holder).img_show.getLayoutParams();
        layoutParams.height = mHeightScreen;
        ((MyViewHolder) holder).img_show.setLayoutParams(layoutParams);
        String pic = item.getCoverPictureUrl();
        // The same width and height go both to the URL builder and to the loader, so the fetched
        // image matches the view's size.
        String urlUtils = QiNiuImageUtils.setWHUrl(pic, mWidthScreen, mHeightScreen);
        ImageLoader.loadStaggerImage(((MyViewHolder) holder).img_show.getContext(), urlUtils, ((MyViewHolder) holder).img_show, mWidthScreen, mHeightScreen);

        ((MyViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopProductDetailActivity.starActivity(mContext, item.getId(), null);
            }
        });

        ((MyViewHolder) (holder)).imgSoldOut.setVisibility(item.getTotalStock() == 0 ? View.VISIBLE : View.GONE);


    }

    @Override
    public int getItemCount() {
        // There is no null guard here, unlike the other adapters; this relies on the non-null list
        // required above.
        return dataList.size();
    }


    public void setData(List<AgentRepertoryBean.ResultBean.ItemsBean> list) {
        this.dataList=list;
        notifyDataSetChanged();

    }

    /**
     * Appends into the list object last given to the constructor or setData, so the caller's list
     * is changed as well.
     */
    public void addData(List<AgentRepertoryBean.ResultBean.ItemsBean> list) {
        this.dataList.addAll(list);
        notifyDataSetChanged();

    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_show, img_head;
        private TextView tv_name, tv_real_price, tv_money;
        private LinearLayout ll_item;
        private  TextView tv_proxy_money;
        private RelativeLayout  rl_user,  rl_proxy;
        private TextView tv_proxy_real_price;
        private TextView tv_profit_price;
        private ImageView imgSoldOut,imgGlobal;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_show = (ImageView) itemView.findViewById(R.id.img_show);
            img_head = (ImageView) itemView.findViewById(R.id.img_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_real_price = (TextView) itemView.findViewById(R.id.tv_real_price);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            // setFlags replaces all paint flags, so anti-aliasing is passed together with
            // strike-through so that it is not lost.
            tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_money.getPaint().setAntiAlias(true);
            // The head image is hidden for every row this holder shows.
            img_head.setVisibility(View.GONE);

            tv_proxy_money = (TextView) itemView.findViewById(R.id.tv_proxy_money);
            tv_proxy_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_proxy_money.getPaint().setAntiAlias(true);
            // Starts hidden. In this adapter only the non-deduct branch of onBindViewHolder can
            // make it visible.
            tv_proxy_money.setVisibility(View.GONE);

            rl_user = (RelativeLayout) itemView.findViewById(R.id.rl_user);
            rl_proxy = (RelativeLayout) itemView.findViewById(R.id.rl_proxy);
            tv_proxy_real_price = (TextView) itemView.findViewById(R.id.tv_proxy_real_price);
            tv_profit_price = (TextView) itemView.findViewById(R.id.tv_profit_price);
            imgSoldOut=(ImageView) itemView.findViewById(R.id.imgSoldOut);
            imgGlobal=(ImageView) itemView.findViewById(R.id.imgGlobal);

        }
    }
}
