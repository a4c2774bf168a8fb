/*
 * Shows users with an avatar, name, fans count and a follow toggle, and passes row taps to an
 * ItemClickListener. Tapping the toggle calls the follow or unfollow API, chosen by the bean's
 * current isAttention flag. On success the bean's flag flips, and the toggle's selected state and
 * text are updated only if the holder still shows that same bean. The bean carries the state, so
 * the next bind draws whatever the last successful call left.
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
import com.example.meiyue.modle.net.bean.AttentionListBean;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.short_video.ToastUtils;

import java.util.List;

public class UserFansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<AttentionListBean.ResultBean.ItemsBean> mAttentionList;
    /**
     * Must be set through setItemListener before any row is tapped, because the row click calls it
     * without a null check.
     */
    private ItemClickListener mListener;

    public void setItemListener(ItemClickListener listener) {
        mListener = listener;
    }

    public UserFansAdapter(Context context, List<AttentionListBean.ResultBean.ItemsBean> datas) {
        mContext = context;
        mAttentionList = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserFansViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_attention_all, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final UserFansViewHolder userFansHolder = (UserFansViewHolder) holder;

        final AttentionListBean.ResultBean.ItemsBean dataBean = mAttentionList.get(position);

        // Loads the avatar with the image view's own context, using the one-argument setUrl that
        // takes no size.
        ImageLoader.loadCircleImage(userFansHolder.img_head.getContext(), QiNiuImageUtils.setUrl(dataBean.getHeadImage()), userFansHolder.img_head);
        userFansHolder.tv_name.setText(dataBean.getName());
        userFansHolder.tv_fans_num.setText(dataBean.getFansNumber() + "个粉丝");

        //是否关注 关注后不显示关注
        if (dataBean.isIsAttention()) {
            // The selected state drives the toggle's look. It is set in both branches because a
            // recycled holder keeps the previous row's state.
            userFansHolder.tv_attention.setSelected(true);
            userFansHolder.tv_attention.setText("已关注");
        } else {
            userFansHolder.tv_attention.setSelected(false);
            userFansHolder.tv_attention.setText("关注");
        }

        userFansHolder.tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is read at click time, so a tap after a successful call goes the other
                // way. A tap before the reply arrives repeats the same request.
                if (!dataBean.isIsAttention()) {
                    Api.getShopServiceIml().AddMyAttention(MyApplication.Token, dataBean.getUserId() + "", new ProgressSubscriber<>(false, mContext, new SubscriberOnNextListener<AddAtentionBean>() {
                        @Override
                        public void onNext(AddAtentionBean addAtentionBean) {
                            if (addAtentionBean.isSuccess()) {
                                ToastUtils.l(mContext, "关注成功");
                                // getAdapterPosition returns a negative value for a detached
                                // holder. Comparing the bean object by identity keeps a late reply
                                // from restyling a holder that now shows another row.
                                int shown = userFansHolder.getAdapterPosition();
                                if (shown >= 0 && shown < mAttentionList.size() && mAttentionList.get(shown) == dataBean) {
                                    userFansHolder.tv_attention.setSelected(true);
                                    userFansHolder.tv_attention.setText("已关注");
                                }
                                // Updated whether or not the row is visible, so the next bind
                                // shows the new state.
                                dataBean.setIsAttention(true);

                            } else {
                                ToastUtils.l(mContext, "关注失败");
                            }
                        }
                    }));
                } else {
                    Api.getShopServiceIml().CancelAttentionByWhere(MyApplication.Token, dataBean.getUserId() + "", new ProgressSubscriber<>(false, mContext, new SubscriberOnNextListener<NoneDataBean>() {
                        @Override
                        public void onNext(NoneDataBean noneDataBean) {
                            if (noneDataBean.isSuccess()) {
                                ToastUtils.l(mContext, "取消关注成功");
                                // Same guard as the follow path, before the bean's flag is
                                // cleared.
                                int shown = userFansHolder.getAdapterPosition();
                                if (shown >= 0 && shown < mAttentionList.size() && mAttentionList.get(shown) == dataBean) {
                                    userFansHolder.tv_attention.setSelected(false);
                                    userFansHolder.tv_attention.setText("关注");
                                }
                                dataBean.setIsAttention(false);

                            } else {
                                ToastUtils.l(mContext, "取消关注失败");
                            }
                        }
                    }));

                }
            }
        });

        //点击item
        userFansHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time together with the bean itself.
                mListener.clickItem(position, dataBean);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mAttentionList.size();
    }

    /**
     * Replaces the list by reference and redraws every row.
     */
    public void setData(List<AttentionListBean.ResultBean.ItemsBean> list) {
        mAttentionList = list;
        notifyDataSetChanged();
    }

    static class UserFansViewHolder extends RecyclerView.ViewHolder {
        public Context mContext;
        public ImageView img_head;
        public TextView tv_name;
        public TextView tv_fans_num;
        public TextView tv_attention;
        public LinearLayout ll_item;


        public UserFansViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            img_head = (ImageView) itemView.findViewById(R.id.img_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_fans_num = (TextView) itemView.findViewById(R.id.tv_fans_num);
            tv_attention = (TextView) itemView.findViewById(R.id.tv_attention);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * Callback for row taps, given the row's position and its bean.
     */
    public interface ItemClickListener {
        void clickItem(int position, AttentionListBean.ResultBean.ItemsBean dataBean);
    }
}
