/*
 * Lists followed accounts, each with a circular head image, a name, a fan count and a follow
 * toggle. Tapping the toggle sends an add-follow or cancel-follow request with the app token and
 * the item's attention id. On success it updates the item's flag and, if the row still shows that
 * item, the toggle's text and selected state. Tapping the rest of the row passes the position and
 * item to the ItemClickListener set through setItemListener.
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

public class ArisanAttentionTechAdapter extends RecyclerView.Adapter<ArisanAttentionTechAdapter.ArisanAttentionTechViewHolder> {
    private Context mContext;
    /**
     * Must be non-null from construction, since getItemCount reads its size directly.
     */
    private List<AttentionListBean.ResultBean.ItemsBean> mDatas;

    public ArisanAttentionTechAdapter(Context context, List<AttentionListBean.ResultBean.ItemsBean> datas){
        this.mContext=context;
        mDatas=datas;
    }

    /**
     * Must be called before any row is tapped, because the row click calls this listener without a
     * check.
     */
    public void setItemListener(ItemClickListener clickListener) {
        this.mListener = clickListener;
    }


    @Override
    public ArisanAttentionTechViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  new ArisanAttentionTechViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_attention_all,parent,false));
    }

    @Override
    public void onBindViewHolder(final ArisanAttentionTechViewHolder arisanHolder, final int position) {
        final AttentionListBean.ResultBean.ItemsBean dataBean = mDatas.get(position);
        ImageLoader.loadCircleImage(arisanHolder.img_head.getContext(), QiNiuImageUtils.setUrl(dataBean.getHeadImage()), arisanHolder.img_head);
        arisanHolder.tv_name.setText(dataBean.getName());
        arisanHolder.tv_fans_num.setText(dataBean.getFansNumber()+"个粉丝");
        //关注相关
        if(dataBean.isIsAttention()){
            arisanHolder.tv_attention.setText("已关注");
            arisanHolder.tv_attention.setSelected(true);
        }else{
            arisanHolder.tv_attention.setSelected(false);
            arisanHolder.tv_attention.setText("关注");
        }
        arisanHolder.tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice between adding and cancelling is made when the toggle is tapped, from
                // the item currently held at the position bound to this row.
                if(!mDatas.get(position).isIsAttention()){
                    //添加关注
                    Api.getShopServiceIml()
                            .AddMyAttention(MyApplication.Token,mDatas.get(position).getAttentionId() + "",
                                    new ProgressSubscriber<>(false, mContext, new SubscriberOnNextListener<AddAtentionBean>() {
                                        @Override
                                        public void onNext(AddAtentionBean bean) {
                                            if(bean.isSuccess()){
                                                ToastUtils.l(mContext,"关注成功");
                                                // The reply can arrive after the row has been
                                                // rebound or the list replaced. The views are
                                                // updated only when the holder still shows this same
                                                // item object. For example, if the holder now shows
                                                // position 12 and the item there is a different
                                                // object, the views stay untouched, and the new flag
                                                // appears the next time this item is bound.
                                                int shown = arisanHolder.getAdapterPosition();
                                                if (shown >= 0 && shown < mDatas.size() && mDatas.get(shown) == dataBean) {
                                                    arisanHolder.tv_attention.setSelected(true);
                                                    arisanHolder.tv_attention.setText("已关注");
                                                }
                                                dataBean.setIsAttention(true);
                                            }else{
                                                ToastUtils.l(mContext,"关注失败");
                                            }
                                        }
                                    }));
                }else{
                    Api.getShopServiceIml()
                            .CancelAttentionByWhere(MyApplication.Token,mDatas.get(position).getAttentionId() + "",
                                    new ProgressSubscriber<>(false, mContext, new SubscriberOnNextListener<NoneDataBean>() {
                                        @Override
                                        public void onNext(NoneDataBean bean) {
                                            if(bean.isSuccess()){
                                                ToastUtils.l(mContext,"取消关注成功");
                                                int shown = arisanHolder.getAdapterPosition();
                                                if (shown >= 0 && shown < mDatas.size() && mDatas.get(shown) == dataBean) {
                                                    arisanHolder.tv_attention.setSelected(false);
                                                    arisanHolder.tv_attention.setText("关注");
                                                }
                                                // The item bound here, even if the list has been
                                                // replaced since this bind.
                                                dataBean.setIsAttention(false);
                                            }else{
                                                ToastUtils.l(mContext,"取消关注失败");
                                            }
                                        }
                                    }));


                }
            }
        });

        arisanHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position this row was bound with, which is not re-read after list
                // changes.
                mListener.clickItem(position,dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setData(List<AttentionListBean.ResultBean.ItemsBean> datas){
        // Replaces the held list with the caller's object and redraws every row.
        mDatas=datas;
        notifyDataSetChanged();
    }
    public void addData(List<AttentionListBean.ResultBean.ItemsBean>datas){
        // Appends to the current list, which must accept additions.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }
    static class  ArisanAttentionTechViewHolder extends RecyclerView.ViewHolder{

        public Context mContext;
        public ImageView img_head;
        public TextView tv_name;
        public TextView tv_fans_num;
        public TextView tv_attention;
        public LinearLayout ll_item;

        public ArisanAttentionTechViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            img_head = (ImageView) itemView.findViewById(R.id.img_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_fans_num = (TextView) itemView.findViewById(R.id.tv_fans_num);
            tv_attention = (TextView) itemView.findViewById(R.id.tv_attention);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }

    private ItemClickListener mListener;
    public interface ItemClickListener {
        void clickItem(int position, AttentionListBean.ResultBean.ItemsBean bean);
    }
}
