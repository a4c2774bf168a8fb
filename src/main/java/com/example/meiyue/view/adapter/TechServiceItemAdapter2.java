/*
 * Lists a technician's service items, each drawn by an ItemTechServiceClassView2 that is created
 * in code rather than inflated. Binding hands each bean to its view and wires the view's book
 * button to OnBookServiceListener, which receives that bean. When no listener is set, the book tap
 * is ignored.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.meiyue.modle.net.bean.NewTechDetailBean;
import com.example.meiyue.view.viewholder.BaseViewHolder;
import com.example.meiyue.widget.ItemTechServiceClassView2;

import java.util.List;

/**
 * 技师项目
 */
public class TechServiceItemAdapter2 extends RecyclerView.Adapter<BaseViewHolder> {

    private final Activity mActivity;
    private List<NewTechDetailBean.DataBean.ListProductTechSrvBean> mDatas;
    private OnBookServiceListener mOnBookServiceListener;
    private String mStoreNo;

    public TechServiceItemAdapter2(Activity activity, List<NewTechDetailBean.DataBean.ListProductTechSrvBean> dataBeen) {
        this.mDatas = dataBeen;
        this.mActivity = activity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mStoreNo is read only when a view is created, so setStoreNo must come before the first
        // layout. Views already built keep the store number they were given.
        return new BaseViewHolder(new ItemTechServiceClassView2(parent.getContext(), mStoreNo));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        ((ItemTechServiceClassView2) holder.itemView).bindData(mDatas.get(position));
        ((ItemTechServiceClassView2) holder.itemView).btn_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnBookServiceListener != null) {
                    mOnBookServiceListener.onBook(mDatas.get(position));
                }
            }
        });
    }

    public void setOnBookServiceListener(OnBookServiceListener onBookServiceListener) {
        this.mOnBookServiceListener = onBookServiceListener;
    }

    public void setStoreNo(String storeNo) {
        mStoreNo = storeNo;
    }

    public void setDatas(List<NewTechDetailBean.DataBean.ListProductTechSrvBean> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (mDatas != null) {
            return mDatas.size();
        } else {
            return 0;
        }
    }

    /**
     * Callback for the book button; the bean passed is the one at the tapped position in the
     * current list.
     */
    public interface OnBookServiceListener {
        void onBook(NewTechDetailBean.DataBean.ListProductTechSrvBean bean);
    }
}
