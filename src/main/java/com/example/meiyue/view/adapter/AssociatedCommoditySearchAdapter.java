/*
 * Lists commodities in a RecyclerView with name, square cover, retail price and tip, and in
 * associated mode a checkbox on each row. setData and addData mark each item whose commodity id
 * matches one in the selected list, then redraw. onBindViewHolder shows that mark as the checkbox
 * state and reports each later toggle to OnCheckCommodityListener. The mode flag is fixed by the
 * constructor.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.SelectCommodityBean;
import com.example.meiyue.modle.net.bean.ShopBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.ArrayList;
import java.util.List;

public class AssociatedCommoditySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor always replaces this initial list with its argument.
     */
    private List<ShopBean.ResultBean.ItemsBean> dataList = new ArrayList<>();
    private Context mContext;

    /**
     * Cover images are requested and shown as an 87dp square.
     */
    private int imgWidth = DensityUtils.dip2px(87);

    private OnCheckCommodityListener mOnCheckCommodityListener;
    private Boolean isAssociatedCommodity;

    public AssociatedCommoditySearchAdapter(Context context, List<ShopBean.ResultBean.ItemsBean> dataList, Boolean isAssociatedCommodity) {
        this.mContext = context;
        this.dataList = dataList;
        this.isAssociatedCommodity = isAssociatedCommodity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_associated_commodity_search, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyHolder myHolder = (MyHolder) holder;

        final ShopBean.ResultBean.ItemsBean item = dataList.get(position);

        myHolder.tvCommodityName.setText(item.getCommodityName());
        ImageLoader.loadStaggerImage(mContext,
                QiNiuImageUtils.setWHUrl(item.getCommodityDto().getCoverPictureUrl(), imgWidth, imgWidth),
                myHolder.imgCommodity, imgWidth, imgWidth);
        myHolder.tvCommodityPrice.setText("￥" + item.getCommodityDto().getRetailPrice());
        myHolder.tvCommodityTip.setText(item.getCommodityDto().getTips());

        // Outside associated mode the checkbox is not touched, so it keeps its layout state and
        // reports nothing.
        if (isAssociatedCommodity) {
            // 复用的视图上旧的监听不能因 setChecked 而触发
            myHolder.checkbox.setOnCheckedChangeListener(null);
            myHolder.checkbox.setChecked(item.getAssociatedCommodity());
            myHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only reports the change: the item's own flag is left as it is.
                    // setOnCheckCommodityListener must have been called before the first toggle.
                    mOnCheckCommodityListener.onCheckCommodity(item, isChecked);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Replaces the list, then compares every item with every selected entry, n × m checks, and a
     * match sets the flag true. Flags are never cleared here, so an item already marked stays
     * marked. Both list arguments must be non-null.
     */
    public void setData(List<ShopBean.ResultBean.ItemsBean> list,
                        List<SelectCommodityBean> selectCommodityList){
        this.dataList = list;
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < selectCommodityList.size(); j++) {
                if(dataList.get(i).getCommodityId() == selectCommodityList.get(j).getCommodityId()){
                    dataList.get(i).setAssociatedCommodity(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the new page, then rescans the whole list, earlier items included, against the
     * selected entries; with 20 old items, 10 new ones and 3 selected this is 30 × 3 = 90 checks.
     */
    public void addData(List<ShopBean.ResultBean.ItemsBean> list,
                        List<SelectCommodityBean> selectCommodityList) {
        dataList.addAll(list);
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < selectCommodityList.size(); j++) {
                if(dataList.get(i).getCommodityId() == selectCommodityList.get(j).getCommodityId()){
                    dataList.get(i).setAssociatedCommodity(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        CheckBox checkbox;
        ImageView imgCommodity;
        TextView tvCommodityName;
        TextView tvCommodityTip;
        TextView tvCommodityPrice;

        public MyHolder(View itemView) {
            super(itemView);

            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
            imgCommodity = (ImageView) itemView.findViewById(R.id.imgCommodity);
            tvCommodityName = (TextView) itemView.findViewById(R.id.tvCommodityName);
            tvCommodityTip = (TextView) itemView.findViewById(R.id.tvCommodityTip);
            tvCommodityPrice = (TextView) itemView.findViewById(R.id.tvCommodityPrice);

        }
    }


    /**
     * 点击的接口
     */
    public interface OnCheckCommodityListener {
        void onCheckCommodity(ShopBean.ResultBean.ItemsBean item, Boolean isChecked);
    }

    public void setOnCheckCommodityListener(OnCheckCommodityListener onCheckCommodityListener) {
        this.mOnCheckCommodityListener = onCheckCommodityListener;
    }

}
