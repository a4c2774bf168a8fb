/*
 * RecyclerView adapter that shows one row per store-activity entry, followed by one trailing add
 * cell. Positions below datas.size() bind an AddWritingItemView to their entry and report taps
 * through ClickItemListener. The last position uses an AddView whose tap runs the Runnable set
 * through setOnAddPicListener, unless setEndViewVisiable has hidden it. getItemCount always adds
 * one to the list size, so an empty list still shows the add cell.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.meiyue.modle.dao.entity.StoreDetailBean;
import com.example.meiyue.widget.AddView;
import com.example.meiyue.widget.AddWritingItemView;

import java.util.List;

public class ActivityAddListAdapter extends RecyclerView.Adapter<ActivityAddListAdapter.WritingAddViewHolder> {

    /**
     * View type for a data row.
     */
    private static final int NORMAL = 1;

    /**
     * View type for the trailing add cell.
     */
    private static final int END = 2;

    /**
     * When null, taps on data rows are ignored.
     */
    ClickItemListener listerner;
    private Activity context;
    private List<StoreDetailBean.ActionCodeBean.LstStoreAcitityBean> datas;
    private Runnable addPic;

    /**
     * Read only while binding the last position, so a change shows on that cell's next bind.
     */
    private boolean mDoAddGone = false;

    public ActivityAddListAdapter(Activity context, List<StoreDetailBean.ActionCodeBean.LstStoreAcitityBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public WritingAddViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == END) {
            AddView addView = new AddView(context);
            return new WritingAddViewHolder(addView);
        } else if (viewType == NORMAL) {
            AddWritingItemView itemView = new AddWritingItemView(context);
            return new WritingAddViewHolder(itemView);
        }
        // getItemViewType returns only END or NORMAL, so this line is not reached for this
        // adapter's own types.
        return null;
    }

    //设置type
    @Override
    public int getItemViewType(int position) {
        // Example: with 3 entries getItemCount is 4, so position 3 is END and positions 0 to 2 are
        // NORMAL.
        if (position == getItemCount() - 1) {
            return END;
        } else {
            return NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(WritingAddViewHolder holder, final int position) {

        if (getItemViewType(position) == NORMAL) {
            AddWritingItemView itemView = (AddWritingItemView) holder.itemView;
            // position is always below datas.size() here, because the last position is END.
            itemView.bindData(datas.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listerner != null) {
                        // Looks up the entry by the position captured when the row was bound.
                        listerner.onClickItem(datas.get(position));
                    }
                }
            });

        } else if (getItemViewType(position) == END) {
            if (mDoAddGone) {
                // The cell still counts in getItemCount; it is only hidden.
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addPic != null) {
                            addPic.run();
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the add cell; datas must not be null.
        return datas.size() + 1;
    }

    public void setData(List<StoreDetailBean.ActionCodeBean.LstStoreAcitityBean> datas) {
        this.datas = datas;
        // Rebinds every position, including the add cell, so the new list and the current
        // mDoAddGone both take effect.
        notifyDataSetChanged();
    }

    public void setEndViewVisiable(int visiaory) {
        // Any value other than View.GONE, INVISIBLE included, keeps the add cell visible. No
        // refresh is triggered here.
        mDoAddGone = visiaory == View.GONE;
    }

    public void setClickItemListener(ClickItemListener listerner) {
        this.listerner = listerner;
    }

    /**
     * The Runnable runs on each tap of the visible add cell; null disables the tap.
     */
    public void setOnAddPicListener(Runnable run) {
        this.addPic = run;
    }

    public static class WritingAddViewHolder extends RecyclerView.ViewHolder {
        public WritingAddViewHolder(View itemView) {
            super(itemView);

        }
    }

    public interface ClickItemListener {
        void onClickItem(StoreDetailBean.ActionCodeBean.LstStoreAcitityBean bean);
    }
}
