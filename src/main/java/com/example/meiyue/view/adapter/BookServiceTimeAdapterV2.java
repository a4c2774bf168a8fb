/*
 * Shows bookable time slots as a list of TextViews and lets the user pick one enabled slot at a
 * time. The chosen slot is held as timeBean, compared by reference, and the view drawing it is
 * held as oldTextView. A tap restyles the previous view back to normal and marks the new one. Each
 * bind repaints the default style and re-marks the view whose bean is the chosen one. getTimeBean
 * reads the choice, and setData clears it along with the list.
 */
package com.example.meiyue.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.TechServiceTimeBean;
import com.example.meiyue.modle.utils.UIUtils;

import java.util.List;

public class BookServiceTimeAdapterV2 extends RecyclerView.Adapter<BookServiceTimeAdapterV2.TimeViewHolder> {
    private List<TechServiceTimeBean.DataBean.DayListBean.NightBean> mData;
    /**
     * Selected slot; null until a tap and again after setData, and matched against list items by
     * identity.
     */
    TechServiceTimeBean.DataBean.DayListBean.NightBean timeBean;
    /**
     * View currently painted as selected; the next tap restyles it back to normal.
     */
    TextView oldTextView;
    /**
     * Unselected background; bind sets the same drawable directly through R.drawable.shape_cor, so
     * the two should change together.
     */
    private int textBgSelectNor = R.drawable.shape_cor;
    private int textBgSelectSelect = R.drawable.master_article_btn_nor;

    public BookServiceTimeAdapterV2(List<TechServiceTimeBean.DataBean.DayListBean.NightBean> mData) {
        this.mData = mData;
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_time, parent, false);
        return new TimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TimeViewHolder holder, final int position) {
        // A slot with an empty time shows blank text.
        if (!TextUtils.isEmpty(mData.get(position).getTime())) {
            ((TextView) holder.itemView).setText(mData.get(position).getTime());
        } else {
            ((TextView) holder.itemView).setText("");
        }
        // This view is being rebound, possibly for another slot, so it stops counting as the
        // selected view unless the check below marks it again.
        if (oldTextView == holder.itemView) {
            oldTextView = null;
        }
        // Every bind redraws the unselected style, then the selected style for the chosen slot.
        // Disabled slots keep any old listener, but setEnabled(false) stops it firing on a recycled view.
        if (mData.get(position).isEnable()) {
            holder.itemView.setBackground(UIUtils.getResources().getDrawable(R.drawable.shape_cor));
            ((TextView) holder.itemView).setTextColor(UIUtils.getResources().getColor(R.color.hint_color));
            holder.itemView.setEnabled(true);
            if (mData.get(position) == timeBean) {
                oldTextView = (TextView) holder.itemView;
                oldTextView.setTextColor(UIUtils.getResources().getColor(R.color.white));
                oldTextView.setBackgroundResource(textBgSelectSelect);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (oldTextView != null) {
                        oldTextView.setBackgroundResource(textBgSelectNor);
                        oldTextView.setTextColor(UIUtils.getResources().getColor(R.color.hint_color));
                    }
                    // Uses the position from this bind to look up the tapped slot's bean in mData.
                    timeBean = mData.get(position);
                    oldTextView = (TextView) v;
                    oldTextView.setTextColor(UIUtils.getResources().getColor(R.color.white));
                    oldTextView.setBackgroundResource(textBgSelectSelect);
                }
            });
        } else {
            holder.itemView.setBackground(UIUtils.getResources().getDrawable(R.drawable.shape_height_gray_cor));
            ((TextView) holder.itemView).setTextColor(UIUtils.getResources().getColor(R.color.white));
            holder.itemView.setEnabled(false);
        }
    }

    public TechServiceTimeBean.DataBean.DayListBean.NightBean getTimeBean() {
        return timeBean;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    static class TimeViewHolder extends RecyclerView.ViewHolder {

        public TimeViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Replacing the list also drops the selection and the remembered view before the full refresh,
     * since the old bean may not be in the new list.
     */
    public void setData(List<TechServiceTimeBean.DataBean.DayListBean.NightBean> mData) {
        this.mData = mData;
        timeBean = null;
        oldTextView = null;
        notifyDataSetChanged();
    }
}
