/*
 * Lists picture paths as ShopPicItemView cells, followed by one extra cell for adding a picture.
 * getItemCount is datas.size() + 1 and the last position always gets view type END, so an empty
 * list still shows the add cell. Clicking a normal cell marks it as the default picture. Deleting
 * a cell removes its path from datas and shifts defaultPosition so it keeps pointing at the same
 * picture where it can. Clicking the add cell runs the addPic Runnable and then the
 * ClickItemListener.
 */
package com.example.meiyue.view.shop_add;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.meiyue.R;

import java.util.ArrayList;

public class ShopPicAdapter extends RecyclerView.Adapter<ShopPicAdapter.ShopPicViewHolder> {

    private static final int NORMAL = 1;
    private static final int END = 2;
    /**
     * Holds a View visibility constant. Its initial 0 equals View.VISIBLE, so the add cell shows
     * until setEndVisiable changes it.
     */
    private int mEndViewVisiable;
    private ArrayList<String> datas;
    private Activity context;

    /**
     * Index in datas of the picture marked as default. Clicks and deletions change it, and
     * onBindViewHolder reads it.
     */
    public int defaultPosition = 0;
    public boolean doDefaultPic = true;
    ClickItemListener listerner;
    private boolean mPreviewEnable = true;
    private Runnable addPic;

    public ShopPicAdapter(Activity context, ArrayList<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ShopPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The add cell shows a fixed drawable and no delete button; normal cells get their image
        // in onBindViewHolder.
        if (viewType == END) {
            ShopPicItemView view = new ShopPicItemView(context);
            view.setImageResource(R.drawable.add_pic);
            view.setDeleteVisible(View.GONE);
            return new ShopPicViewHolder(view);
        } else if (viewType == NORMAL) {
            ShopPicItemView view = new ShopPicItemView(context);
            view.setDeleteVisible(View.VISIBLE);
            return new ShopPicViewHolder(view);
        }
        return null;

    }


    @Override
    public int getItemViewType(int position) {

        // Example: three paths give getItemCount 4, so positions 0 to 2 are NORMAL and 3 is END.
        if ( position == getItemCount()-1) {
            return END;
        } else{
            return NORMAL;
        }

    }

    @Override
    public void onBindViewHolder(final ShopPicViewHolder holder, final int position) {

        if (getItemViewType(position) == NORMAL) {
            if (doDefaultPic) {

                // The default marker needs both doDefaultPic and mPreviewEnable, so
                // setPreviewEnable(false) hides it while keeping defaultPosition.
                if (defaultPosition == position && mPreviewEnable) {
                    holder.view.setDefaultImageVisiable(View.VISIBLE);
                } else {
                    holder.view.setDefaultImageVisiable(View.GONE);
                }

                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is fixed when the cell is bound. notifyDataSetChanged rebinds
                        // every cell, so each listener gets its current position again.
                        defaultPosition = position;
                        notifyDataSetChanged();
                    }
                });
            } else {
                holder.view.setDefaultImageVisiable(View.GONE);
            }

            holder.view.setImagePath(datas.get(position));

            holder.view.setOnDeleteCallBack(new Runnable() {
                @Override
                public void run() {
                    // Keeps defaultPosition on the same picture. Removing the default resets it to
                    // 0, and removing one before it shifts it down. Example: paths a, b, c with
                    // default 2 (c); deleting 0 leaves b, c with default 1, still c.
                    if (defaultPosition == position) {
                        defaultPosition = 0;
                    } else if (position < defaultPosition) {
                        defaultPosition--;
                    }

                    datas.remove(position);

                    notifyDataSetChanged();
                }
            });

        } else if (getItemViewType(position) == END) {

            // mEndViewVisiable is read at bind time, so a call to setEndVisiable only shows on the
            // next rebind.
            if (mEndViewVisiable == View.GONE) {
                holder.view.setVisibility(View.GONE);
            } else {
                holder.view.setVisibility(View.VISIBLE);
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addPic != null)
                            addPic.run();
                        if (listerner != null) listerner.onClickItem(v);

                    }
                });
            }

        }

    }

    @Override
    public int getItemCount() {
        return datas.size() + 1;
    }

    public void setData(ArrayList<String> strings) {
        // datas is the list given to the constructor, so this also changes the caller's list.
        // Passing that same list keeps its contents.
        if (strings != datas) {
            datas.clear();

            datas.addAll(strings);
        }

        notifyDataSetChanged();
    }

    /**
     * This does not call notifyDataSetChanged; the new visibility applies once the list is
     * rebound.
     */
    public void setEndVisiable(int endVisiable) {
        mEndViewVisiable = endVisiable;
    }

    /**
     * Like setEndVisiable, this takes effect on the next rebind.
     */
    public void setPreviewEnable(boolean enable) {
        mPreviewEnable = enable;
    }

    public class ShopPicViewHolder extends RecyclerView.ViewHolder {

        public ShopPicItemView view;

        public ShopPicViewHolder(ShopPicItemView itemView) {
            super(itemView);
            view = itemView;
        }
    }

    public interface ClickItemListener {
        void onClickItem(View view);
    }


    public void setClickItemListener(ClickItemListener clickItemListener) {
        listerner = clickItemListener;
    }

    /**
     * When the add cell is clicked, this runs before the ClickItemListener.
     */
    public void setOnAddPicListener(Runnable addPic) {
        this.addPic = addPic;
    }
}
