/*
 * Shows a grid of checkboxes, one per technician day-detail entry, each labelled with its getS()
 * text. A parallel list of "1"/"0" flags records which boxes are checked. setTimeList supplies
 * that list by reference, so ticking a box writes straight into the caller's list.
 * setCheckedEnable turns every box on or off together and sets every flag to match.
 */
package com.example.meiyue.view.shop_add;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.CompleteTechViewModelBean;

import java.util.ArrayList;
import java.util.List;

public class TechBusinessTimeAdapter extends RecyclerView.Adapter<TechBusinessTimeAdapter.ShopBusinessTimeViewHolder> {

    private List<CompleteTechViewModelBean.ActionCodeBean.LstTechDayDetailForApplyTechBean> datas;
    private Context context;
    private List<String> times;
    /**
     * Sets whether every checkbox is enabled. It is also the checked state used when times has no
     * entry for a position.
     */
    private boolean mIsCheckedEnable = true;

    public TechBusinessTimeAdapter(Context context,List<CompleteTechViewModelBean.ActionCodeBean.LstTechDayDetailForApplyTechBean> datas){
        this.context = context;
        this.datas = datas;
        times = new ArrayList<>();
    }

    @Override
    public ShopBusinessTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_view_shop_business_time,parent,false);
        return new ShopBusinessTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopBusinessTimeViewHolder holder, final int position) {

        // The listener is cleared first so the setChecked calls below, made on a recycled holder,
        // don't reach a listener bound to an older position and write into times.
        holder.view.setOnCheckedChangeListener(null);
        holder.view.setChecked(true);
        holder.view.setText(datas.get(position).getS());
        // Enabled follows mIsCheckedEnable; checked follows the matching entry in times when there is one.
        holder.view.setEnabled(mIsCheckedEnable);
        holder.view.setChecked(times != null && position < times.size()
                ? "1".equals(times.get(position)) : mIsCheckedEnable);

        holder.view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // times.set needs an entry at this position; TechBusinessTimeFragment.setDatas
                // adds one "1" per item before handing its list over.
                if (times == null)
                    return;
                if (isChecked) {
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

    /**
     * Keeps the caller's list itself, with no copy and no notify.
     * TechBusinessTimeFragment.setDatas calls notifyDataSetChanged right after.
     */
    public void setTimeList(List<String> times) {
        this.times = times;
    }

    /**
     * true sets every flag to "1" and enables the boxes. false sets every flag to "0" and disables
     * them, so they show unchecked and can't be ticked. notifyDataSetChanged rebinds each row so
     * the change is drawn.
     */
    public void setCheckedEnable(boolean isChecked) {
        mIsCheckedEnable = isChecked;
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

    public static class ShopBusinessTimeViewHolder extends RecyclerView.ViewHolder {

        public CheckBox view;

        public ShopBusinessTimeViewHolder(View itemView) {
            super(itemView);

            // The item layout must contain a CheckBox with this id.
            view = (CheckBox) itemView.findViewById(R.id.cb_shop_edit_business_time_tag);

        }

    }

}
