/*
 * Shows a row of bitmaps and keeps exactly one of them marked as selected, starting at position 0.
 * Binding the selected position records its ImageView. A tap clears that view, marks the tapped
 * one, records its position and reports it to the registered listener.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.meiyue.R;

import java.util.List;

public class NoteDialogCommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<Bitmap> mBitmapList;
    private NoteShareImageSelectListener mNoteShareImageSelectListener;
    /**
     * Survives rebinding, so a row bound at this position is marked again.
     */
    private int mSelectPosition = 0;
    private ImageView mCurrentImageView;

    public NoteDialogCommodityAdapter(Context context, List<Bitmap> bitmaps) {
        mContext = context;
        mBitmapList = bitmaps;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_note_share_imgage, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        final MyViewHolder holder = (MyViewHolder) holder1;
        holder.imgCommodity.setImageBitmap(mBitmapList.get(position));
        // Only the row at the selected position is stored as the current view; every other bound
        // row is explicitly unselected, since recycled views keep their state.
        if (mSelectPosition == position) {
            mCurrentImageView = holder.imgCommodity;
            holder.imgCommodity.setSelected(true);
        } else {
            holder.imgCommodity.setSelected(false);
        }
        holder.imgCommodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs mCurrentImageView set by an earlier bind of the selected row, and a
                // registered listener.
                mCurrentImageView.setSelected(false);
                holder.imgCommodity.setSelected(true);
                mCurrentImageView = holder.imgCommodity;
                mSelectPosition = position;
                mNoteShareImageSelectListener.onImageSelect(mSelectPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The bitmap list must be non-null.
        return mBitmapList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCommodity;
        public MyViewHolder(View itemView) {
            super(itemView);
            imgCommodity = itemView.findViewById(R.id.imgCommodity);
        }
    }


    /**
     * Must be set before the first tap, because the click handler calls it without a check.
     */
    public void setNoteShareImageSelectListener(NoteShareImageSelectListener noteShareImageSelectListener){
        this.mNoteShareImageSelectListener = noteShareImageSelectListener;
    }

    public interface NoteShareImageSelectListener{
        void onImageSelect(int position);
    }
}
