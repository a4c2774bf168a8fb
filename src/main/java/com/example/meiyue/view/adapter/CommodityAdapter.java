/*
 * Renders category tiles in a RecyclerView, with a trailing "all categories" tile that opens
 * CommodityTypeMoreActivity whenever at least one category exists. setData stores the full
 * CommodityType and takes its top-level children as the rows. getItemCount caps the real
 * categories at nine plus that tile, and onBindViewHolder picks the tile kind from the position.
 * Tapping a normal tile opens the online or proxy listing activity, depending on the type given to
 * the constructor.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.CommodityType;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.CommodityTypeMoreActivity;
import com.example.meiyue.view.activity.OnLineOtherTypeActivity;
import com.example.meiyue.view.activity.ProxyOtherTypeActivity;

import java.util.ArrayList;
import java.util.List;

public class CommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ClickTypeListener mClickTypeListener;
    private List<CommodityType.ResultBean.ChildrenBeanX> dataList = new ArrayList<>();
    /**
     * The whole response is kept so the "all categories" screen receives every category, not just
     * the nine shown here.
     */
    private CommodityType mCommodityType;
    /**
     * Any value other than 0 takes the proxy branch when a tile is clicked.
     */
    private int type;//0线上1代购

    public CommodityAdapter(Context mContext, List<CommodityType.ResultBean.ChildrenBeanX> dataList, int type) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_commodity_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // Both tests pick out the trailing tile. With 15 categories the count is 10, and position
        // 9 is the tile. With 4 categories the count is 5, and position 4 (equal to size) is the
        // tile. Every other position indexes a real category.
        if (position == 9 || position == dataList.size()) {
            myHolder.img_type.setVisibility(View.GONE);
            myHolder.imgMore.setVisibility(View.VISIBLE);
            myHolder.tv_type.setText("全部分类");
            myHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommodityTypeMoreActivity.startActivity(mContext, mCommodityType, type);
                }
            });
        } else {
            final CommodityType.ResultBean.ChildrenBeanX dataBean = dataList.get(position);
            // Icon and arrow visibility are reset here, as in the other branch, because a recycled
            // holder may last have shown the other kind of tile.
            myHolder.img_type.setVisibility(View.VISIBLE);
            myHolder.imgMore.setVisibility(View.GONE);
            // The icon is requested at 60dp converted to pixels on both sides, so the image size
            // follows the device density.
            int dp60 = DensityUtils.dip2px(60);
            final String url = QiNiuImageUtils.setUrl(dataBean.getIcon(), dp60, dp60);
            Glide.with(mContext).load(url).into(myHolder.img_type);
            myHolder.tv_type.setText(dataBean.getTypeName());
            myHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the online branch passes the category id on to the next screen.
                    if (type == 0) {
                        OnLineOtherTypeActivity.starActivity(mContext, dataBean.getChildren(), dataBean.getTypeName(),dataBean.getId());
                    } else {
                        ProxyOtherTypeActivity.starActivity(mContext, dataBean.getChildren(), dataBean.getTypeName());
                    }

                }
            });
        }

    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout imgMore;
        ImageView img_type;
        TextView tv_type;
        LinearLayout ll_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            img_type = itemView.findViewById(R.id.img_type);
            tv_type = itemView.findViewById(R.id.tv_type);
            imgMore = itemView.findViewById(R.id.imgMore);
        }
    }

    public void setClickTypeListener(ClickTypeListener clickTypeListener) {
        mClickTypeListener = clickTypeListener;
    }

    public interface ClickTypeListener {
        void onClickTypeListener(CommodityType.ResultBean.ChildrenBeanX bean, int position);
    }

    @Override
    public int getItemCount() {
        // Returns ten rows (nine categories plus the tile) when there are ten or more categories,
        // and zero for a null or empty list. Otherwise it returns every category plus one tile.
        return dataList != null && dataList.size() >= 10 ? 10 : (dataList == null || dataList.size() == 0 ? 0 : dataList.size() + 1);
    }

    /**
     * A null response or missing children leaves the previous list in place. The stored
     * CommodityType is still replaced and the view is still refreshed.
     */
    public void setData(CommodityType commodityType) {
        mCommodityType = commodityType;
        if (commodityType != null && commodityType.getResult() != null && commodityType.getResult().getChildren() != null) {
            this.dataList = commodityType.getResult().getChildren();
        }
        notifyDataSetChanged();
    }
}
