/*
 * Lists items a user can follow, each with a round avatar, a name, a follower count and a follow
 * toggle. Tapping the toggle sends an add or cancel collection request for the item's id with the
 * current token, chosen by the item's current collect flag. On success the bean's flag is flipped
 * and the button restyled if the row still shows that bean. Tapping elsewhere on the row forwards
 * the bean and its position to the listener set by setOnItemClick, if there is one. The list is
 * replaced with setData or extended with addData, and getItemCount reads its size directly, so it
 * must not be null.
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
import com.example.meiyue.modle.net.bean.CollectionNoteTagBean;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.short_video.ToastUtils;

import java.util.List;

public class SaleAttionManAdater extends RecyclerView.Adapter<SaleAttionManAdater.SaleAttionManViewHolder> {
    private Context mContext;
    private List<CollectionNoteTagBean.ResultBean.ItemsBean> mDatas;
    /**
     * Optional; row clicks are ignored while it is null.
     */
    private OnItemClickListener mItemClickListener;

    public SaleAttionManAdater(Context context, List<CollectionNoteTagBean.ResultBean.ItemsBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public SaleAttionManViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SaleAttionManViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_myattention_notetag, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final SaleAttionManViewHolder saleAttionManViewHolder, final int i) {
        final CollectionNoteTagBean.ResultBean.ItemsBean dataBean = mDatas.get(i);
        // The avatar path goes through QiNiuImageUtils.setUrl before loading and is drawn as a
        // circle.
        ImageLoader.loadCircleImage(saleAttionManViewHolder.img_head.getContext(), QiNiuImageUtils.setUrl(dataBean.getHeadImage())
                , saleAttionManViewHolder.img_head);
        saleAttionManViewHolder.tv_name.setText(dataBean.getName());
        // Topic items get a prefix before the count, so a topic with 12 collectors reads 品牌·12人关注过
        // and a non-topic item reads 12人关注过.
        if (dataBean.isIsTopic()) {
            saleAttionManViewHolder.tv_fans_num.setText("品牌·" + dataBean.getCollectNumber() + "人关注过");
        } else {
            saleAttionManViewHolder.tv_fans_num.setText(dataBean.getCollectNumber() + "人关注过");
        }
        // Both the text and the selected state are set in each branch, so a recycled row never
        // keeps the previous item's button state.
        if (dataBean.isHasCollect()) {
            saleAttionManViewHolder.tv_attention.setText("已关注");
            saleAttionManViewHolder.tv_attention.setSelected(true);
        } else {
            saleAttionManViewHolder.tv_attention.setText("关注");
            saleAttionManViewHolder.tv_attention.setSelected(false);
        }
        saleAttionManViewHolder.tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read when the button is tapped, not when the row is bound, so a
                // second tap after a successful follow sends a cancel request instead.
                if (!dataBean.isHasCollect()) {
                    Api.getShopServiceIml().AddCollection(MyApplication.Token, 2, dataBean.getId(),
                            new ProgressSubscriber<>(false, mContext, new SubscriberOnNextListener<NoneDataBean>() {
                                @Override
                                public void onNext(NoneDataBean bean) {
                                    if (bean.isSuccess()) {
                                        ToastUtils.l(mContext, "关注成功");
                                        // The holder may have been recycled for another item while
                                        // the request ran, so the button is only restyled when the
                                        // bean's index in the list still matches the holder's
                                        // current adapter position. indexOf returns the first
                                        // equal element.
                                        if (mDatas.indexOf(dataBean) == saleAttionManViewHolder.getAdapterPosition()) {
                                            saleAttionManViewHolder.tv_attention.setSelected(true);
                                            saleAttionManViewHolder.tv_attention.setText("已关注");
                                        }
                                        // The flag is updated even when the row was not restyled,
                                        // so the next bind of this bean shows the new state.
                                        dataBean.setHasCollect(true);
                                    } else {
                                        // A failed response only shows a toast; the flag and the
                                        // button stay as they were.
                                        ToastUtils.l(mContext, "关注失败");
                                    }
                                }
                            }));
                } else {
                    Api.getShopServiceIml().CancelCollection(MyApplication.Token, 2, dataBean.getId(),
                            new ProgressSubscriber<>(false, mContext, new SubscriberOnNextListener<NoneDataBean>() {
                                @Override
                                public void onNext(NoneDataBean bean) {
                                    if (bean.isSuccess()) {
                                        ToastUtils.l(mContext, "取消关注成功");
                                        // Same recycling check as for the follow response, applied
                                        // to the cancel response.
                                        if (mDatas.indexOf(dataBean) == saleAttionManViewHolder.getAdapterPosition()) {
                                            saleAttionManViewHolder.tv_attention.setSelected(false);
                                            saleAttionManViewHolder.tv_attention.setText("关注");
                                        }
                                        dataBean.setHasCollect(false);
                                    } else {
                                        ToastUtils.l(mContext, "取消关注失败");
                                    }
                                }
                            }));
                }
            }
        });
        // Passes the position captured at bind time, not the holder's current adapter position.
        saleAttionManViewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(dataBean, i);
                }
            }
        });
    }

    public void setOnItemClick(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Swaps in a new list and redraws all rows; the new list must not be null.
     */
    public void setData(List<CollectionNoteTagBean.ResultBean.ItemsBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the current list object, which is the one given to the constructor or to
     * setData.
     */
    public void addData(List<CollectionNoteTagBean.ResultBean.ItemsBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    static class SaleAttionManViewHolder extends RecyclerView.ViewHolder {
        public Context mContext;
        public ImageView img_head;
        public TextView tv_name;
        public TextView tv_fans_num;
        public TextView tv_attention;
        /**
         * The row container that takes the item click, separate from the follow button so the two
         * taps lead to different actions.
         */
        private LinearLayout ll_item;

        public SaleAttionManViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            img_head = (ImageView) itemView.findViewById(R.id.img_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_fans_num = (TextView) itemView.findViewById(R.id.tv_fans_num);
            tv_attention = (TextView) itemView.findViewById(R.id.tv_attention);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CollectionNoteTagBean.ResultBean.ItemsBean collectId, int pos);
    }
}
