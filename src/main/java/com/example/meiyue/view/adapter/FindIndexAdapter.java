/*
 * Lists nearby shops. Each row shows the name, an image, the category, an average price, the
 * address, a distance band, and either a promotion label or the tv_distance2_top view. Row data
 * comes from the list passed to the constructor or setData, and addData appends into that same
 * list object. Tapping a row reports its position, first-level type and formatted distance text to
 * ItemClickListener.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.FindNearbyshopDataBean;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class FindIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FindNearbyshopDataBean.ResultBean.ItemsBean> mlist;
    private ItemClickListener mListener;
    private Activity mActivity;

    public FindIndexAdapter(Activity context, List<FindNearbyshopDataBean.ResultBean.ItemsBean> list) {
        mlist = list;
        this.mActivity = context;
    }

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_findindadapter, parent, false);
        return new FindIndexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Uses the bind-time position directly as the index into mlist.
        final FindNearbyshopDataBean.ResultBean.ItemsBean itemsBean = mlist.get(position);
        FindIndexViewHolder viewHolder = (FindIndexViewHolder) holder;
        viewHolder.mTv_name.setText(itemsBean.getShopName());
        String imageUrl = QiNiuImageUtils.setWrapNotCropUrl(itemsBean.getShopImg(), DensityUtils.dip2px(120f), DensityUtil.dp2px(120f));
        Glide.with(holder.itemView.getContext()).load(imageUrl).into(viewHolder.mImg_show);
        viewHolder.mTv_type.setText("" + itemsBean.getSecondTypeName());
        int price = 0;
        // Non-numeric price text leaves price at 0, and parsed values are truncated, so "58.9"
        // shows as "人均/58元".
        try {
            price = (int) Double.parseDouble(itemsBean.getPrice());
        } catch (Exception e) {
            // 价格无法解析时显示 0
        }
        viewHolder.tv_price.setText("人均/" + price + "元");
        viewHolder.tv_distance.setText(itemsBean.getDetailAddress());
        // 距离单位为 km
        double distance = itemsBean.getDistance();
        // Distance arrives in km: 0.3 becomes 300 m and shows "<500m", 0.8 shows "<1km", and 2.7
        // shows "2km" because the int cast drops the fraction.
        double meters = distance * 1000;
        String distanceText;
        if (meters < 500) {
            distanceText = "<500m";
        } else if (meters < 1000) {
            distanceText = "<1km";
        } else {
            distanceText = (int) distance + "km";
        }
        viewHolder.tv_distance2.setText("距离" + distanceText);
        // Type 2 shows a 折 discount and type 1 a spend-and-reduce offer; any other type shows
        // tv_distance2_top instead of a label. Every branch sets the visibility of both views,
        // because recycled holders keep the previous row's state.
        if (itemsBean.getType() == 2) {
            int discount = (int) itemsBean.getDiscountNum();
            // Compares the truncated value, so both 10 and 10.5 hide the discount label.
            if (discount == 10) {
                viewHolder.tv_distance2_top.setVisibility(View.VISIBLE);
                viewHolder.tv_discount.setVisibility(View.GONE);
            } else {
                // Whole numbers print without a decimal, so 8.0 gives "享8折优惠" while 8.5 gives
                // "享8.5折优惠".
                String discountText = itemsBean.getDiscountNum() % 1 == 0 ? "享" + discount + "折优惠"
                        : "享" + itemsBean.getDiscountNum() + "折优惠";
                viewHolder.tv_discount.setText(discountText);
                viewHolder.tv_discount.setVisibility(View.VISIBLE);
                viewHolder.tv_distance2_top.setVisibility(View.GONE);
            }
        } else if (itemsBean.getType() == 1) {
            // The amounts are truncated to int, so maxNum 100.0 and minNum 20.0 give "满100减20".
            String discountText = "满" + (int) itemsBean.getMaxNum() + "减" + (int) itemsBean.getMinNum();
            viewHolder.tv_discount.setText(discountText);
            viewHolder.tv_discount.setVisibility(View.VISIBLE);
            viewHolder.tv_distance2_top.setVisibility(View.GONE);
        } else {
            viewHolder.tv_distance2_top.setVisibility(View.VISIBLE);
            viewHolder.tv_discount.setVisibility(View.GONE);
        }
        // A final copy, so the click listener reports the same distance text the row displays.
        final String distanceResult = distanceText;
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is the one captured when the row was bound.
                    mListener.clickItemListener(position, itemsBean.getFirstType(), distanceResult);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mlist != null) {
            return mlist.size();
        }
        return 0;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setData(List<FindNearbyshopDataBean.ResultBean.ItemsBean> items) {

        mlist = items;
        notifyDataSetChanged();
    }

    public void addData(List<FindNearbyshopDataBean.ResultBean.ItemsBean> items) {
        // Requires a non-null list, and it changes the caller's list object in place.
        mlist.addAll(items);
        notifyDataSetChanged();
    }

    class FindIndexViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImg_show;
        private TextView mTv_name;
        private TextView mTv_type;
        private TextView tv_price;
        private TextView tv_distance;
        private TextView tv_distance2;
        private TextView tv_discount;
        private LinearLayout ll_item;
        private View tv_distance2_top;
        public FindIndexViewHolder(View itemView) {
            super(itemView);
            mImg_show = itemView.findViewById(R.id.img_show);
            mTv_name = itemView.findViewById(R.id.tv_name);
            mTv_type = itemView.findViewById(R.id.tv_type);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            tv_distance2 = itemView.findViewById(R.id.tv_distance2);
            tv_discount = itemView.findViewById(R.id.tv_discount);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_distance2_top = itemView.findViewById(R.id.tv_distance2_top);
        }

        /**
         * Takes a TopicDetailBean item and its body is empty; onBindViewHolder fills the row
         * instead.
         */
        public void bindData(TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean item) {


        }
    }

    /**
     * Called with the tapped row's position, the shop's first-level type and the distance text
     * shown in that row.
     */
    public interface ItemClickListener {
        void clickItemListener(int position, int firstType, String distance);
    }
}
