/*
 * Shows one check box per business-time entry, labelled from getS(). A parallel times list of
 * "1"/"0" strings, supplied by setTimeList and shared with the caller, records each box's state.
 * Toggling a box writes its entry, and setCheckedEnable enables or disables every box and sets all
 * entries at once. times must hold at least as many entries as datas before binding, because each
 * bind reads times at its position.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.CompleteTechViewModelBean;

import java.util.ArrayList;
import java.util.List;

//技师修改 业务时间 适配器
public class EditTechBussinessAdater extends RecyclerView.Adapter<EditTechBussinessAdater.ShopBusinessTimeViewHolder> {

    private Context context;
    private List<String> times;
    private List<CompleteTechViewModelBean.ActionCodeBean.LstTechDayDetailForApplyTechBean> datas;

    /**
     * When false, every box is disabled and shown unchecked.
     */
    private boolean mIsCheckedEnable = true;

    public EditTechBussinessAdater(Context context, List<CompleteTechViewModelBean.ActionCodeBean.LstTechDayDetailForApplyTechBean> datas) {
        this.context = context;
        this.datas = datas;
        times = new ArrayList<>();
    }

    @Override
    public ShopBusinessTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_view_shop_business_time, null);
        return new ShopBusinessTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopBusinessTimeViewHolder holder, final int position) {
        // Clears the recycled holder's old listener first, so the setChecked calls below don't
        // write into times for another position.
        holder.view.setOnCheckedChangeListener(null);
        holder.view.setChecked(true);
        holder.view.setText(datas.get(position).getS());
        holder.view.setEnabled(mIsCheckedEnable);
        // Final state: checked only when boxes are enabled and the entry is not "0". For example,
        // enabled with "0" gives unchecked, and disabled always gives unchecked.
        holder.view.setChecked(mIsCheckedEnable);
        if ("0".equals(times.get(position))) {
            holder.view.setChecked(false);
        }
        //添加点击事件
        holder.view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (times == null) {
                    return;
                }
                if (isChecked) {
                    // Writes into the caller's list directly, since times is the object passed to
                    // setTimeList.
                    times.set(position, "1");
                } else {
                    times.set(position, "0");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    static class ShopBusinessTimeViewHolder extends RecyclerView.ViewHolder {
        public CheckBox view;

        public ShopBusinessTimeViewHolder(View itemView) {
            super(itemView);
            this.view = (CheckBox) itemView.findViewById(R.id.cb_shop_edit_business_time_tag);
        }

    }

    /**
     * Keeps the caller's list itself rather than a copy, and does not refresh the view.
     */
    public void setTimeList(List<String> list) {
        times = list;
    }

    /**
     * Enabling marks every entry "1" and disabling marks every entry "0", then all rows are
     * rebound to match.
     */
    public void setCheckedEnable(boolean isCheckedEnable) {
        mIsCheckedEnable = isCheckedEnable;


        if (mIsCheckedEnable) {
            for (int i = 0; i < times.size(); i++) {
                times.set(i, "1");
            }
        } else {
            for (int i = 0; i < times.size(); i++) {
                times.set(i, "0");
            }
        }
        notifyDataSetChanged();
    }

}
