/*
 * Lists writing entries followed by one extra trailing add cell, so the item count is always one
 * more than the data list's size. getItemViewType marks the last position as END and every other
 * position as NORMAL. onCreateViewHolder builds an AddView or an AddWritingItemView to match, and
 * onBindViewHolder either binds an entry or wires the add action. Callers plug in behaviour
 * through setClickItemListener for entry taps, setOnAddPicListener for the add cell, and
 * setAddViewGone to hide the add cell. These are all read at bind or click time, not copied in
 * when they are set.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.meiyue.modle.net.bean.TechDetailBean;
import com.example.meiyue.widget.AddView;
import com.example.meiyue.widget.AddWritingItemView;

import java.util.List;

public class PeopleLookWritingListAdapter extends RecyclerView.Adapter<PeopleLookWritingListAdapter.WritingAddViewHolder> {


    private List<TechDetailBean.ActionCodeBean.LstTechWritingBean> datas;
    private Activity context;
    /**
     * View type of a regular entry; END marks the single trailing add cell.
     */
    private static final int NORMAL = 1;
    private static final int END = 2;


    public static interface ClickItemListener {
        public void onClickItem(TechDetailBean.ActionCodeBean.LstTechWritingBean bean);
    }

    ClickItemListener listerner;

    public PeopleLookWritingListAdapter(Activity context, List<TechDetailBean.ActionCodeBean.LstTechWritingBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public WritingAddViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types returned by getItemViewType reach this method.
        if (viewType == END) {
            AddView view = new AddView(context);
            return new WritingAddViewHolder(view);
        } else if (viewType == NORMAL) {
            AddWritingItemView view = new AddWritingItemView(context);
            return new WritingAddViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 entries getItemCount is 4, so position 3 is END and positions 0 to 2 are NORMAL.
        // With an empty list, position 0 is END and only the add cell shows.
        if (position == getItemCount() - 1) {
            return END;
        } else {
            return NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(WritingAddViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);

        // NORMAL positions are always below datas.size(), because the last position is reserved
        // for END, so datas.get(position) stays in range.
        if (itemViewType == NORMAL) {
            ((AddWritingItemView) holder.itemView).bindData(datas.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when the tap happens, so a listener set after
                    // binding still receives the click.
                    if (listerner != null) {
                        listerner.onClickItem(datas.get(position));
                    }
                }
            });
        } else if (itemViewType == END) {
            // The flag is read only here at bind time. setAddViewGone does not notify by itself,
            // so the change appears on the next bind of the add cell.
            if (mDoAddGone) {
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
        // The +1 is the trailing add cell.
        return datas.size() + 1;
    }

    public void setData(List<TechDetailBean.ActionCodeBean.LstTechWritingBean> datas) {
        // Keeps the caller's list reference rather than a copy, then redraws every row.
        this.datas = datas;
       notifyDataSetChanged();
    }

    static class WritingAddViewHolder extends RecyclerView.ViewHolder {

        public WritingAddViewHolder(View itemView) {
            super(itemView);
        }
    }

    private Runnable addPic;
    private  boolean mDoAddGone;

    public void setAddViewGone(int visible) {
        // Any value other than View.GONE, for example View.INVISIBLE, keeps the add cell visible.
        mDoAddGone=visible==View.GONE?true:false;
    }

    public void setClickItemListener(ClickItemListener listerner) {
        this.listerner = listerner;
    }
    public void setOnAddPicListener(Runnable addPic){
        this.addPic=addPic;
    }
}
