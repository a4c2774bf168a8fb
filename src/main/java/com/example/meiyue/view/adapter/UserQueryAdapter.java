/*
 * Shows user search results, each row with an avatar, name, optional goods count, fan count and a
 * follow toggle. The toggle's look comes from the item's attention flag. A tap sends a follow or
 * unfollow request chosen by that flag. On success, the flag is updated, and the toggle too if the
 * holder still shows that item. Row taps go to an optional ItemClickListener. The list given to
 * the constructor must be non-null, because getItemCount reads its size directly.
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

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.AddAtentionBean;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.bean.UserQueryBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.short_video.ToastUtils;

import java.util.List;

public class UserQueryAdapter extends RecyclerView.Adapter<UserQueryAdapter.ArisanAttentionTechViewHolder> {
    private List<UserQueryBean.ResultBean.ItemsBean> mDatas;
    private Context mContext;
    private ItemClickListener mListener;

    /**
     * Stores the caller's list by reference, and addData later appends to that same object.
     */
    public UserQueryAdapter(Context mContext, List<UserQueryBean.ResultBean.ItemsBean> datas) {
        this.mContext = mContext;
        this.mDatas = datas;
    }

    public void setItemListener(ItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ArisanAttentionTechViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_query, parent, false);
        return new ArisanAttentionTechViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ArisanAttentionTechViewHolder arisanHolder, final int position) {
        // The item is fetched once per bind and captured by the callbacks, so a request result
        // updates this object even if the row was rebound meanwhile.
        final UserQueryBean.ResultBean.ItemsBean dataBean = mDatas.get(position);

        ImageLoader.loadCircleImage(arisanHolder.img_head.getContext(), QiNiuImageUtils.setUrl(dataBean.getHeadImage()), arisanHolder.img_head);
        arisanHolder.tv_name.setText(dataBean.getName());

        // A count of zero or less hides the goods label. For example, a count of 3 shows 3
        // followed by the goods suffix.
        if (dataBean.getProxyCommodityCount() > 0){
            arisanHolder.tv_goods_num.setVisibility(View.VISIBLE);
            arisanHolder.tv_goods_num.setText(dataBean.getProxyCommodityCount()+"商品");
        }else {
            arisanHolder.tv_goods_num.setVisibility(View.GONE);
        }

        arisanHolder.tv_fans_num.setText(dataBean.getFansNumber()+"个粉丝");
        // Both branches set the selected state and the text, so a recycled toggle never keeps the
        // previous row's look.
        if (dataBean.isIsAttention()){
            arisanHolder.tv_attention.setSelected(true);
            arisanHolder.tv_attention.setText("已关注");
        }else {
            arisanHolder.tv_attention.setSelected(false);
            arisanHolder.tv_attention.setText("关注");
        }

        arisanHolder.tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's flag, not the toggle's look, chooses the request. An item not yet
                // followed sends AddMyAttention, and a followed one sends CancelAttentionByWhere,
                // both with the app token and the id as a string.
                if (!mDatas.get(position).isIsAttention()) {
                    Api.getShopServiceIml().AddMyAttention(MyApplication.Token,mDatas.get(position).getId()+"", new ProgressSubscriber<>(false, mContext, new SubscriberOnNextListener<AddAtentionBean>() {
                        @Override
                        public void onNext(AddAtentionBean addAtentionBean) {
                            if (addAtentionBean.isSuccess()){
                                ToastUtils.l(mContext,"关注成功");
                                // The reply can arrive after the holder was recycled for another
                                // row. The toggle is therefore only changed when the holder's
                                // current position is in range and holds this same item object.
                                // The item's flag is set either way, so the next bind shows the
                                // result.
                                int shown = arisanHolder.getAdapterPosition();
                                if (shown >= 0 && shown < mDatas.size() && mDatas.get(shown) == dataBean) {
                                    arisanHolder.tv_attention.setSelected(true);
                                    arisanHolder.tv_attention.setText("已关注");
                                }
                                dataBean.setIsAttention(true);
                            }else {
                                ToastUtils.l(mContext,"关注失败");
                            }
                        }
                    }));
                } else {
                    Api.getShopServiceIml().CancelAttentionByWhere(MyApplication.Token,mDatas.get(position).getId()+"", new ProgressSubscriber<>(false, mContext, new SubscriberOnNextListener<NoneDataBean>() {
                        @Override
                        public void onNext(NoneDataBean addAtentionBean) {
                            if (addAtentionBean.isSuccess()){
                                ToastUtils.l(mContext,"取消关注成功");
                                // Same recycling check as in the follow path, applied before the
                                // toggle is cleared.
                                int shown = arisanHolder.getAdapterPosition();
                                if (shown >= 0 && shown < mDatas.size() && mDatas.get(shown) == dataBean) {
                                    arisanHolder.tv_attention.setSelected(false);
                                    arisanHolder.tv_attention.setText("关注");
                                }
                                dataBean.setIsAttention(false);
                            }else {
                                ToastUtils.l(mContext,"取消关注失败");
                            }
                        }
                    }));
                }
            }
        });

        arisanHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time together with the item, and only when
                // a listener is set.
                if (mListener !=null){
                    mListener.clickItem(position,dataBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size directly, so the constructor and setData must supply a non-null list.
        return mDatas.size();
    }

    public void setData(List<UserQueryBean.ResultBean.ItemsBean> data) {
        // Replaces the reference without copying, then rebinds every row.
        mDatas = data;
        notifyDataSetChanged();
    }

    public void addData(List<UserQueryBean.ResultBean.ItemsBean> data) {
        // Appends in place to the current list, which is the caller's list from the constructor or
        // setData.
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    static class ArisanAttentionTechViewHolder extends RecyclerView.ViewHolder {

        public Context mContext;
        public ImageView img_head;
        public TextView tv_name, tv_fans_num;
        public TextView tv_attention;
        public LinearLayout ll_item;
        public TextView tv_goods_num;
        /**
         * Looks up each child once. The ll_item view must be a LinearLayout for its cast to
         * succeed.
         */
        public ArisanAttentionTechViewHolder(View view) {
            super(view);
            mContext = view.getContext();

            img_head = (ImageView) view.findViewById(R.id.img_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_fans_num = (TextView) view.findViewById(R.id.tv_fans_num);
            tv_attention = (TextView) view.findViewById(R.id.tv_attention);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            tv_goods_num = (TextView) view.findViewById(R.id.tv_goods_num);

        }
    }

    /**
     * Receives the adapter position captured when the row was bound, and the item shown there.
     */
    public interface ItemClickListener {
        void clickItem(int position,UserQueryBean.ResultBean.ItemsBean dataBean);
    }

}
