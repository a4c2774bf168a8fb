/*
 * Shows shop search results. Each row shows the shop image, name and full address, and a join or
 * quit button. The id given to the constructor marks one shop: its row shows the quit text and a
 * tip, and a tap goes to the quit callback. Every other row shows the join text, and a tap goes to
 * the join callback. Both callbacks receive the shop id as a string and the shop name.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.net.bean.StoreSearchBeanV2;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;

import java.util.List;

public class StoreSearchAdapter extends RecyclerView.Adapter<StoreSearchAdapter.StoreSearchViewHolder> {

    public onClickItemCallBack mOnClickItemCallBack;
    public onClickoQuitCallBackCallBack mOnClickQuitCallBack;
    private List<StoreSearchBeanV2.ResultBean.ItemsBean> mDatas;
    private Context mContext;
    /**
     * This is compared with each item's id on every bind. The row whose id equals it gets the quit
     * button, and the default of 0 matches only an item whose id is 0.
     */
    public int mId = 0;

    public StoreSearchAdapter(Context context, List<StoreSearchBeanV2.ResultBean.ItemsBean> datas, int id) {
        mContext = context;
        mDatas = datas;
        mId = id;
    }

    @Override
    public StoreSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        StoreSearchViewHolder viewHolder = new StoreSearchViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_store_item, parent, false), mContext);

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final StoreSearchViewHolder holder, final int position) {

        final StoreSearchBeanV2.ResultBean.ItemsBean bean = mDatas.get(position);
        holder.bindData(bean, mContext);
        // Both branches set the button text, the tip visibility and the click listener, because
        // holders are reused and a row could otherwise keep another shop's state.
        if (mId == mDatas.get(position).getId()) {
            holder.mBtu_join.setText("退出该门店");
            holder.join_tips.setVisibility(View.VISIBLE);
            holder.mBtu_join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickQuitCallBack != null) {
                        // The id is turned into a string with String.valueOf before it is passed
                        // to the quit callback, and nothing is called when no quit callback is
                        // set.
                        mOnClickQuitCallBack.onClickBack(String.valueOf(bean.getId()), bean.getShopName());
                    }
                }
            });
        } else {
            holder.join_tips.setVisibility(View.GONE);
            holder.mBtu_join.setText("加入门店");
            holder.mBtu_join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickItemCallBack != null) {
                        // This sends the same id string and name as the quit branch, but through
                        // the join callback.
                        mOnClickItemCallBack.onClickBack(String.valueOf(bean.getId()), bean.getShopName());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }


    static class StoreSearchViewHolder extends RecyclerView.ViewHolder {

        public TextView mTv_store_name;
        public TextView mTv_place_order;
        public TextView mBtu_join;
        public ImageView mImg_store;
        public TextView mImg_phone_order;
        /**
         * This holds the adapter's context, and bindData loads the image with it, not with its own
         * context argument.
         */
        public Context mContext;
        public TextView join_tips;

        public StoreSearchViewHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            join_tips = (TextView) itemView.findViewById(R.id.join_tips);
            mImg_store = (ImageView) itemView.findViewById(R.id.img_store);
            mTv_store_name = (TextView) itemView.findViewById(R.id.tv_store_name);
            mBtu_join = (TextView) itemView.findViewById(R.id.btu_join);
            mImg_phone_order = (TextView) itemView.findViewById(R.id.tv_phone_order);
            mTv_place_order = (TextView) itemView.findViewById(R.id.tv_place_order);
        }

        public void bindData(StoreSearchBeanV2.ResultBean.ItemsBean bean, Context context) {
            // The image URL is AppConfig.QINIU_HOST followed by the shop's head image path, and it
            // is passed to ImageLoader with 0 and 130 as its last arguments.
            ImageLoader.loadImage(mContext, AppConfig.QINIU_HOST + bean.getHeadImage(), mImg_store, 0, 130);
            mTv_store_name.setText(bean.getShopName());
            // The phone order view is hidden on every bind, so it never shows in this list.
            mImg_phone_order.setVisibility(View.GONE);
            mTv_place_order.setText(bean.getFullAddress());
        }
    }

    public void addData(List<StoreSearchBeanV2.ResultBean.ItemsBean> list) {
        // Items are appended to the current list in place, so unlike getItemCount, this step
        // relies on the list not being null.
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void setData(List<StoreSearchBeanV2.ResultBean.ItemsBean> datas) {
        // The given list is adopted by reference, and every row is bound again.
        mDatas = datas;
        notifyDataSetChanged();
    }

    public List<StoreSearchBeanV2.ResultBean.ItemsBean> getData() {
        // This returns the adapter's own list, not a copy.
        return mDatas;
    }

    /**
     * 设置加入门店点击接口
     */
    public void setOnClickItemItemBack(onClickItemCallBack mOnClickItemCallBack) {
        // This sets the callback used by rows whose id differs from mId, and with null, taps on
        // those rows do nothing.
        this.mOnClickItemCallBack = mOnClickItemCallBack;

    }

    /**
     * 设置退出门店点击接口
     */
    public void setonClickoQuitCallBackCallBack(onClickoQuitCallBackCallBack mOnClickQuitCallBack) {
        // This sets the callback used only by the row whose id equals mId.
        this.mOnClickQuitCallBack = mOnClickQuitCallBack;

    }


    /**
     * 加入门店点击接口
     */
    public interface onClickItemCallBack {
        /**
         * This gets the shop id as a decimal string and the shop's name for the shop the user
         * tapped to join.
         */
        void onClickBack(String id, String name);
    }

    /**
     * 退出门店点击接口
     */
    public interface onClickoQuitCallBackCallBack {
        /**
         * This has the same arguments as the join callback, but is called only from the row of the
         * shop matching mId.
         */
        void onClickBack(String id, String name);
    }
}
