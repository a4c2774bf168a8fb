/*
 * Shows a list of applications in a RecyclerView. Each row has a worker head image, name, remark
 * and creation time, plus accept and refuse buttons. The caller installs the rows with setData and
 * appends more with addData, and each call triggers a full refresh. Before any list is set,
 * getItemCount reports zero. The adapter does not act on the buttons itself: each tap passes the
 * row's id and an accept flag to the listener registered through setOnClickItemItemBack, so that
 * listener must be set before a button can be tapped.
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
import com.example.meiyue.modle.net.bean.NewArisanListBeanV2.ResultBean.ItemsBean;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.List;

public class NewArisanListAdapter extends RecyclerView.Adapter<NewArisanListAdapter.NewArisanListViewHolder> {

    private Context      mContext;
    /**
     * Held by reference, not copied. setData installs the caller's own list and addData appends
     * into that same list, so the caller sees the added items too.
     */
    private List<ItemsBean> mDatas;

    public NewArisanListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public NewArisanListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        return new NewArisanListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.new_arisan_list_item, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(NewArisanListViewHolder holder, int position) {
        // The bean is final so the two click listeners below can capture it.
        final ItemsBean bean = mDatas.get(position);
        holder.bindData(bean, mContext);
        // Listeners are replaced on every bind because holders are recycled. Each new listener
        // captures the bean for the current position, so a reused row reports the id of the item
        // it now shows.
        holder.mBtu_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickItemCallBack.onClickBack(bean.getId(), true);
            }
        });
        holder.mBtu_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickItemCallBack.onClickBack(bean.getId(), false);
            }
        });

    }

    /**
     * Both button listeners call this without a null check, so it must be set before the list is
     * interactive.
     */
    public onClickItemCallBack mOnClickItemCallBack;

    public void setOnClickItemItemBack(onClickItemCallBack onItemClickCallBack) {
        mOnClickItemCallBack = onItemClickCallBack;
    }

    public interface onClickItemCallBack {
        /**
         * id is the bound bean's getId(); isAccept is true from the accept button and false from
         * the refuse button.
         */
        void onClickBack(int id, boolean isAccept);
    }

    @Override
    public int getItemCount() {
        // mDatas stays null until setData is called.
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    public void addData(List<ItemsBean> Datas) {
        // Appends to the list installed by setData, so setData must come first. The refresh
        // rebinds every row, not only the new ones.
        mDatas.addAll(Datas);
        notifyDataSetChanged();
    }

    public void setData(List<ItemsBean> Datas) {
        mDatas = Datas;
        notifyDataSetChanged();
    }


    static class NewArisanListViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImg_refund_item;
        public TextView mTv_arisan_product_type;
        public TextView mTv_arisan_prodl;
        public TextView mTv_arisan_time;
        public Button mBtu_accept;
        public Button mBtu_refuse;
        public Context mContext;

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

        public void bindData(ItemsBean dataBean, Context context) {
            // The load URL is built by QiNiuImageUtils.setUrl from the worker head image with the
            // values 100 and 90.
            ImageLoader.loadImage(context, QiNiuImageUtils.setUrl(dataBean.getWorkerHeadImage(), 100, 90), mImg_refund_item);
            mTv_arisan_product_type.setText(dataBean.getWorkerName());
            mTv_arisan_prodl.setText(dataBean.getApplyRemark());
            mTv_arisan_time.setText((dataBean.getCreationTime()));
        }
    }
}
