/*
 * Lists commodities linked to a brand detail page and opens ShopProductDetailActivity for the
 * tapped row. Each row shows a cover image, name, tip, retail price, seller avatar and a
 * struck-through virtual price. The isProxy flag, fixed at construction, chooses where the fields
 * come from: the nested commodity DTO when true, or the list entry itself when false. In proxy
 * mode, the value stored in Hawk under the proxyLevel key decides whether the retail price is
 * formatted. setData swaps the list and refreshes every row.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.BrandProductDetailBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.ShopProductDetailActivity;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class BrandDetailAssociatedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<BrandProductDetailBean.ResultBean.NotesDtoBean.ShareCommodityDto.CommodityArrBean> mCommodityArrBeanList;
    /**
     * Cover size: 87dp converted to pixels, used both for the sized image URL and as the load
     * size, so the cover is square.
     */
    private int imgWidth = DensityUtils.dip2px(87);
    private boolean isProxy = false;

    public BrandDetailAssociatedAdapter(Context context, List<BrandProductDetailBean.ResultBean.NotesDtoBean.ShareCommodityDto.CommodityArrBean> commodityArrBeanList, boolean isProxy) {
        mContext = context;
        mCommodityArrBeanList = commodityArrBeanList;
        this.isProxy = isProxy;
    }

    public void setData(List<BrandProductDetailBean.ResultBean.NotesDtoBean.ShareCommodityDto.CommodityArrBean> commodityArrBeanList) {
        mCommodityArrBeanList = commodityArrBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_detail_associated_commodity, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // Proxy rows read every field from getCommodityDto().
        if (isProxy) {
            BrandProductDetailBean.ResultBean.NotesDtoBean.ShareCommodityDto.CommodityArrBean.CommodityDtoBean commodityDto = mCommodityArrBeanList.get(position).getCommodityDto();
            myHolder.tvCommodityName.setText(commodityDto.getCommodityName());
            ImageLoader.loadStaggerImage(mContext, QiNiuImageUtils.setWHUrl(commodityDto.getCoverPictureUrl(), imgWidth, imgWidth), myHolder.imgCommodity, imgWidth, imgWidth);
            // With nothing stored under proxyLevel, the price is concatenated as is; otherwise it
            // goes through DecimaTFormat.
            if (TextUtils.isEmpty((CharSequence) Hawk.get("proxyLevel"))) {
                myHolder.tvCommodityPrice.setText("￥" + (commodityDto.getRetailPrice()));
            } else {
                myHolder.tvCommodityPrice.setText("￥" + DecimaStringFormat.DecimaTFormat("" + commodityDto.getRetailPrice()));
            }
            myHolder.tvCommodityTip.setText(commodityDto.getTips());
            ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setUrl(commodityDto.getSeller().getHeadImage()), myHolder.imgHead, 28, 28);

            // A zero virtual price hides the struck-through text with INVISIBLE, which keeps its
            // space in the row; the text is set either way.
            if (commodityDto.getVirtualPrice() == 0.0) {
                myHolder.tv_money.setVisibility(View.INVISIBLE);
            } else {
                myHolder.tv_money.setVisibility(View.VISIBLE);
            }
            myHolder.tv_money.setText("￥" + DecimaStringFormat.DecimaTFormat("" + commodityDto.getVirtualPrice()));
        } else {
            // Non-proxy rows read the fields from the list entry itself; both price branches below
            // produce the same text.
            BrandProductDetailBean.ResultBean.NotesDtoBean.ShareCommodityDto.CommodityArrBean commodityArrBean = mCommodityArrBeanList.get(position);
            myHolder.tvCommodityName.setText(commodityArrBean.getCommodityName());
            ImageLoader.loadStaggerImage(mContext, QiNiuImageUtils.setWHUrl(commodityArrBean.getCoverPictureUrl(), imgWidth, imgWidth), myHolder.imgCommodity, imgWidth, imgWidth);
            if (TextUtils.isEmpty((CharSequence) Hawk.get("proxyLevel"))) {
                myHolder.tvCommodityPrice.setText("￥" + DecimaStringFormat.DecimaTFormat("" + commodityArrBean.getRetailPrice()));
            } else {
                myHolder.tvCommodityPrice.setText("￥" + DecimaStringFormat.DecimaTFormat("" + commodityArrBean.getRetailPrice()));
            }
            myHolder.tvCommodityTip.setText(commodityArrBean.getTips());
            // The seller avatar is requested at 28 by 28 and loaded as a circle.
            ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setUrl(commodityArrBean.getSeller().getHeadImage()), myHolder.imgHead, 28, 28);

            if (commodityArrBean.getVirtualPrice() == 0) {
                myHolder.tv_money.setVisibility(View.INVISIBLE);
            } else {
                myHolder.tv_money.setVisibility(View.VISIBLE);
            }
            myHolder.tv_money.setText("￥" + DecimaStringFormat.DecimaTFormat("" + commodityArrBean.getVirtualPrice()));
        }
        // The tap handler reads the id from getCommodityDto() in both modes, using the position
        // captured at this bind.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = mCommodityArrBeanList.get(position).getCommodityDto().getId();
                ShopProductDetailActivity.starActivity(mContext, id, null);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Requires a non-null list from the constructor or setData.
        return mCommodityArrBeanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCommodity;
        TextView tvCommodityName, tvCommodityTip, tvCommodityPrice, tv_money;
        ImageView imgHead;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgCommodity = (ImageView) itemView.findViewById(R.id.imgCommodity);
            tvCommodityName = (TextView) itemView.findViewById(R.id.tvCommodityName);
            tvCommodityTip = (TextView) itemView.findViewById(R.id.tvCommodityTip);
            tvCommodityPrice = (TextView) itemView.findViewById(R.id.tvCommodityPrice);
            imgHead = (ImageView) itemView.findViewById(R.id.imgHead);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            // setFlags replaces the paint flags, leaving strike-through and anti-aliasing on; this
            // is done once per holder, so recycled rows keep the strike.
            tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_money.getPaint().setAntiAlias(true);
        }
    }
}
