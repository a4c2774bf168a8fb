/*
 * Builds each row in code as a single centred TextView, so no layout file is used and the holder's
 * view is the text itself. Data arrives through setData after construction, and the grid is empty
 * until then. On a tap the row's type id goes to ClothStoreCommActivity.start, and then the
 * optional Runnable runs, in that order. The state and brand id are only stored and handed back by
 * their getters; nothing in this class reads them.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.modle.net.bean.GetSellerProductTypeBean;
import com.example.meiyue.view.activity.ClothStoreCommActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the third-level commodity types of the tab chosen in TypeSelectActivity. Tapping a type
 * opens the upload screen of the commodity library for it (ClothStoreCommActivity, which lists
 * that type's sub-types), then runs the click listener (the dialog closes itself there).
 * The state given by the dialog is kept; every state the app uses (JUMP_NORMAL from the seller
 * page) leads to that upload screen.
 */
public class SelectTypeAdapter extends RecyclerView.Adapter<SelectTypeAdapter.TypeViewHolder> {

    private final int mState;
    private final int mBrandId;
    /**
     * Starts empty so getItemCount works before setData is called.
     */
    private List<GetSellerProductTypeBean.ResultBean.ChildrenBeanX.ChildrenBean> mData = new ArrayList<>();
    /**
     * Runs after the screen has been started; when null, nothing more happens on a tap.
     */
    private Runnable mClickListener;

    public SelectTypeAdapter(int state, int brandId) {
        mState = state;
        mBrandId = brandId;
    }

    public void setClickListener(Runnable clickListener) {
        mClickListener = clickListener;
    }

    public void setData(List<GetSellerProductTypeBean.ResultBean.ChildrenBeanX.ChildrenBean> data) {
        // A null list is swapped for an empty one; otherwise the given list is kept by reference
        // and every row is redrawn.
        mData = data == null ? new ArrayList<GetSellerProductTypeBean.ResultBean.ChildrenBeanX.ChildrenBean>() : data;
        notifyDataSetChanged();
    }

    public int getState() {
        return mState;
    }

    public int getBrandId() {
        return mBrandId;
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        TextView textView = new TextView(context);
        // 8dp converted to pixels for the screen density, for example 16px at density 2.0, used as
        // the top and bottom padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#333333"));
        // Full width, so the centred text sits in the middle of its grid cell; these are
        // RecyclerView.LayoutParams because the view is a direct child of the list.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TypeViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(final TypeViewHolder holder, int position) {
        // The item is captured at bind time, so a tap opens the item this row was last bound with.
        final GetSellerProductTypeBean.ResultBean.ChildrenBeanX.ChildrenBean item = mData.get(position);
        holder.name.setText(item.getTypeName());
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is started from the tapped view's context, before the listener runs.
                openType(v.getContext(), item);
                if (mClickListener != null) {
                    mClickListener.run();
                }
            }
        });
    }

    private void openType(Context context, GetSellerProductTypeBean.ResultBean.ChildrenBeanX.ChildrenBean item) {
        // Only the type's id is passed on.
        ClothStoreCommActivity.start(context, item.getId());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class TypeViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        TypeViewHolder(View itemView) {
            super(itemView);
            // The row view is the TextView built in onCreateViewHolder, so a plain cast is enough.
            name = (TextView) itemView;
        }
    }
}
