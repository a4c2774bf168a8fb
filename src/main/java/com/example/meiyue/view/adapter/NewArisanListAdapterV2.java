/*
 * Lists pending applications in a RecyclerView and sends the accept or refuse decision straight to
 * the server from each row. Both buttons call Verify when mIsBarber is true and SellerVerify
 * otherwise. Each call passes the token, the row's id and a status of 1 for accept or 2 for
 * refuse. If the response reports success, that row's bean is removed and the whole list
 * refreshed. Otherwise a toast is shown and the row stays in place. setData installs the caller's
 * list and addData appends to it, so setData must run first.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.HasTechAddStoreListBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.short_video.ToastUtils;

import java.util.List;

public class NewArisanListAdapterV2 extends RecyclerView.Adapter<NewArisanListAdapterV2.NewArisanListViewHolder> {

    private Context                                     mContext;
    private List<HasTechAddStoreListBean.ResultBean.ItemsBean> mDatas;
    /**
     * The constructor always overwrites the initial true. The value picks the endpoint for both
     * buttons: Verify for true, SellerVerify for false.
     */
    private boolean                                     mIsBarber = true;

    public NewArisanListAdapterV2(Context context, boolean isBarber) {
        mContext = context;
        mIsBarber = isBarber;
    }

    @Override
    public NewArisanListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewArisanListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.new_arisan_list_item, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(final NewArisanListViewHolder holder, int position) {
        // Captured by every listener and callback below. Later it is used to remove the row by
        // object, not by position.
        final HasTechAddStoreListBean.ResultBean.ItemsBean bean = mDatas.get(position);
        holder.bindData(bean);
        holder.mBtu_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accept path: status 1 goes to Verify or SellerVerify depending on mIsBarber.
                if (mIsBarber) {
                    // ProgressSubscriber is built on the row view's context. Its
                    // SubscriberOnNextListener handles the NetBaseBeanV2 reply.
                    Api.getUserServiceIml().Verify(MyApplication.Token, bean.getId(), 1,
                            new ProgressSubscriber<NetBaseBeanV2>(holder.itemView.getContext(), new SubscriberOnNextListener<NetBaseBeanV2>() {
                                @Override
                                public void onNext(NetBaseBeanV2 netBaseBeanV2) {
                                    if (netBaseBeanV2.isSuccess()) {
                                        // Removing by object still finds the right row even if
                                        // earlier removals have shifted positions since this row
                                        // was bound. The full refresh then rebinds every row, so
                                        // each listener captures its new bean.
                                        mDatas.remove(bean);
                                        notifyDataSetChanged();
                                    } else {
                                        // On failure the list is not changed, so the row and its
                                        // buttons remain.
                                        ToastUtils.s("操作失败");
                                    }
                                }
                            }));
                } else {
                    // Same id and status 1 as the Verify call above, sent to the seller endpoint
                    // instead.
                    Api.getUserServiceIml().SellerVerify(MyApplication.Token, bean.getId(), 1,
                            new ProgressSubscriber<NetBaseBeanV2>(holder.itemView.getContext(), new SubscriberOnNextListener<NetBaseBeanV2>() {
                                @Override
                                public void onNext(NetBaseBeanV2 netBaseBeanV2) {
                                    if (netBaseBeanV2.isSuccess()) {
                                        mDatas.remove(bean);
                                        notifyDataSetChanged();
                                    } else {
                                        ToastUtils.s("操作失败");
                                    }
                                }
                            }));
                }
            }
        });
        // Refuse path: identical to accept except it sends status 2 instead of 1.
        holder.mBtu_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsBarber) {
                    // Status 2 marks a refusal; success removes the row exactly as accept does.
                    Api.getUserServiceIml().Verify(MyApplication.Token, bean.getId(), 2,
                            new ProgressSubscriber<NetBaseBeanV2>(holder.itemView.getContext(), new SubscriberOnNextListener<NetBaseBeanV2>() {
                                @Override
                                public void onNext(NetBaseBeanV2 netBaseBeanV2) {
                                    if (netBaseBeanV2.isSuccess()) {
                                        mDatas.remove(bean);
                                        notifyDataSetChanged();
                                    } else {
                                        ToastUtils.s("操作失败");
                                    }
                                }
                            }));
                } else {
                    // Seller-side refusal, again with status 2.
                    Api.getUserServiceIml().SellerVerify(MyApplication.Token, bean.getId(), 2,
                            new ProgressSubscriber<NetBaseBeanV2>(holder.itemView.getContext(), new SubscriberOnNextListener<NetBaseBeanV2>() {
                                @Override
                                public void onNext(NetBaseBeanV2 netBaseBeanV2) {
                                    if (netBaseBeanV2.isSuccess()) {
                                        mDatas.remove(bean);
                                        notifyDataSetChanged();
                                    } else {
                                        ToastUtils.s("操作失败");
                                    }
                                }
                            }));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero until setData installs a list.
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    public void addData(List<HasTechAddStoreListBean.ResultBean.ItemsBean> Datas) {
        // Appends into the list from setData. Because removals also act on that list, the caller's
        // list shrinks as rows are approved or refused.
        mDatas.addAll(Datas);
        notifyDataSetChanged();
    }

    public void setData(List<HasTechAddStoreListBean.ResultBean.ItemsBean> Datas) {
        // Replaces the list reference wholesale; later removals modify this list object.
        mDatas = Datas;
        notifyDataSetChanged();
    }


    static class NewArisanListViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImg_refund_item;
        public TextView  mTv_arisan_product_type;
        public TextView  mTv_arisan_prodl;
        public TextView  mTv_arisan_time;
        public Button    mBtu_accept;
        public Button    mBtu_refuse;
        public Context   mContext;

        public NewArisanListViewHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            mImg_refund_item        = itemView.findViewById(R.id.img_refund_item);
            mTv_arisan_product_type = itemView.findViewById(R.id.tv_arisan_product_type);
            mTv_arisan_prodl        = itemView.findViewById(R.id.tv_arisan_prodl);
            mTv_arisan_time         = itemView.findViewById(R.id.tv_arisan_time);
            mBtu_accept             = itemView.findViewById(R.id.btu_accept);
            mBtu_refuse             = itemView.findViewById(R.id.btu_refuse);
        }

        public void bindData(HasTechAddStoreListBean.ResultBean.ItemsBean dataBean) {
            // The context comes from a bound view rather than the stored mContext. The URL is
            // built by QiNiuImageUtils.setUrl from the head image with 100 and 90.
            ImageLoader.loadImage(mTv_arisan_prodl.getContext(), QiNiuImageUtils.setUrl(dataBean.getWorkerHeadImage(), 100, 90), mImg_refund_item);
            mTv_arisan_product_type.setText(dataBean.getWorkerName());
            mTv_arisan_prodl.setText(dataBean.getApplyRemark());
            mTv_arisan_time.setText((dataBean.getCreationTime()));
        }
    }
}
