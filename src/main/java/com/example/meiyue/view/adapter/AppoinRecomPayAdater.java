/*
 * Shows payment plans as rows with a month count, a price and a per-month line, and marks one row
 * as chosen by swapping the background of its "line" layout. mPosition holds the chosen index,
 * starting at 0, and mView holds the item view drawn as chosen. The first bind of position 0,
 * while mView is still null, marks that row and reports its bean, so a default plan is announced
 * without a tap. Tapping another row resets the old view's background, marks the tapped row, moves
 * mView and mPosition, and reports the new bean.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.AppoinRecomPayBean;

import java.util.List;

public class AppoinRecomPayAdater extends RecyclerView.Adapter<AppoinRecomPayAdater.AppoinRecomPayViewHolder> {
    private List<AppoinRecomPayBean.ResultBean.ItemsBean> mDatas;
    private Activity mContext;
    public onClickItemCallBack mOnClickItemCallBack;
    /**
     * The item view currently drawn as chosen. Its background is reset on the next tap on another
     * row.
     */
    private View mView;
    /**
     * Index of the chosen row. It starts at 0 to match the default chosen on the first bind.
     */
    private int mPosition = 0;

    public AppoinRecomPayAdater(Activity context) {
        this.mContext = context;

    }

    @Override
    public AppoinRecomPayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new AppoinRecomPayViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_appoin_recom_pay, parent, false));
    }

    @Override
    public void onBindViewHolder(final AppoinRecomPayViewHolder holder, final int position) {
        final AppoinRecomPayBean.ResultBean.ItemsBean bean = mDatas.get(position);

        holder.bindData(bean);
        // mView is never cleared in this class, so this default branch runs at most once for each
        // adapter, even across setData calls.
        if (position == 0 && mView == null) {
            mView = holder.itemView;
            holder.mLine.setBackgroundResource(R.drawable.appoin_recom_chosse);
            mOnClickItemCallBack.onClickBack(bean);
        } else if (mView != null && mPosition == position) {

            // After the default has been set, a row is drawn as chosen only when its index equals
            // mPosition, so recycled views get the right background.
            holder.mLine.setBackgroundResource(R.drawable.appoin_recom_chosse);
        } else {

            holder.mLine.setBackgroundResource(R.drawable.appoin_recom_pay);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the row already chosen does nothing.
                if (position == mPosition) return;
                // Only the view is stored, so the old row's line layout is found again by id to
                // reset it.
                mView.findViewById(R.id.line).setBackgroundResource(R.drawable.appoin_recom_pay);
                holder.mLine.setBackgroundResource(R.drawable.appoin_recom_chosse);
                // The tapped view and index become the new selection for later taps and binds.
                mView = holder.itemView;
                mPosition = position;
                if (mOnClickItemCallBack != null) {
                    mOnClickItemCallBack.onClickBack(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mDatas != null) {
            return mDatas.size();

        }
        return 0;
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setData(List<AppoinRecomPayBean.ResultBean.ItemsBean> list) {
        mDatas = list;
        notifyDataSetChanged();
    }

    /**
     * 增加数据
     *
     * @param list
     */
    public void addData(List<AppoinRecomPayBean.ResultBean.ItemsBean> list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    //UI

    static class AppoinRecomPayViewHolder extends RecyclerView.ViewHolder {
        public Context mContext;
        private TextView mTv_time;
        private TextView mTv_money;
        private TextView mText;
        public LinearLayout mLine;

        public AppoinRecomPayViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            mLine = (LinearLayout) itemView.findViewById(R.id.line);
            mTv_time = (TextView) itemView.findViewById(R.id.tv_time);
            mTv_money = (TextView) itemView.findViewById(R.id.tv_money);
            mText = (TextView) itemView.findViewById(R.id.text);

        }

        public void bindData(AppoinRecomPayBean.ResultBean.ItemsBean bean) {
            // The month count and the price come straight from the bean, and both price texts use
            // the same getPrice value.
            mTv_time.setText(bean.getMonth()  + "个月");
            mTv_money.setText("￥" + bean.getPrice());
            mText.setText("折合￥" + bean.getPrice() + "/月");
        }
    }

    /**
     * The callback is also used by the default selection on the first bind, so it is set before
     * data arrives.
     */
    public void setOnClickItemItemBack(onClickItemCallBack onClickItemCallBack) {
        this.mOnClickItemCallBack = onClickItemCallBack;
    }

    public interface onClickItemCallBack {
        void onClickBack(AppoinRecomPayBean.ResultBean.ItemsBean bean);
    }
}
