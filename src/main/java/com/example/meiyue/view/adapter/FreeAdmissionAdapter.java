/*
 * Lists free-group goods and delegates filling each row to FreeAdmissionHolder.bindData. Tapping
 * the row opens TechProductDetailFragmentContainerActivity with the goods id, but only once a
 * ClickItemListener has been set. Tapping the holder's button sends a user who is not logged in to
 * WelcomeActivity; otherwise it hands the row's bean to the listener.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.GetHelpFreeGoodsListBean;
import com.example.meiyue.view.activity.TechProductDetailFragmentContainerActivity;
import com.example.meiyue.view.activity.WelcomeActivity;

import java.util.List;

public class FreeAdmissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GetHelpFreeGoodsListBean.ResultBean> mlist;
    private ClickItemListener mClickItemListener;
    private Activity mActivity;

    public FreeAdmissionAdapter(Activity mActivity, List<GetHelpFreeGoodsListBean.ResultBean> mlist) {
        this.mlist = mlist;
        this.mActivity = mActivity;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder receives the Activity because its image loading uses it as the context.
        return new FreeAdmissionHolder(mActivity,LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assistant_exemp, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((FreeAdmissionHolder) holder).bindData(mlist.get(position),position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the detail screen is gated on a listener being set, even though the
                // listener itself is not called here.
                if(mClickItemListener != null) {
                   TechProductDetailFragmentContainerActivity.start(mActivity,mlist.get(position).getGoodsId());
                }
            }
        });

        ((FreeAdmissionHolder) holder).mBtu_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check runs first, so a user who is not logged in is redirected and the
                // listener is never reached.
                if (!MyApplication.ISLOGIN) {
                    WelcomeActivity.star(mActivity);
                    return;
                }
                // The listener is not null-checked here, so setClickItemListener must be called
                // before a logged-in user can tap the button.
                mClickItemListener.clickItem(mlist.get(position));
            }
        });

    }


    @Override
    public int getItemCount() {
        if (mlist != null) {
            return mlist.size();
        } else {
            return 0;
        }
    }

    public void setData(List<GetHelpFreeGoodsListBean.ResultBean>  list) {
        mlist = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list object last given to the constructor or setData; that list must be
     * non-null.
     */
    public void addData( List<GetHelpFreeGoodsListBean.ResultBean> list) {
        mlist.addAll(list);
        notifyDataSetChanged();
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.mClickItemListener = clickItemListener;
    }

    public interface ClickItemListener {
        void clickItem(GetHelpFreeGoodsListBean.ResultBean bean);
    }


}
