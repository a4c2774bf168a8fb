/*
 * Shows school entries in a RecyclerView, one row per item, filled from the item's recommend
 * image, display name, area and view count. The adapter keeps the list it is given and reads it on
 * every bind. setData swaps in a new list, while addData and clearData change the held list in
 * place; each of them then redraws every row with notifyDataSetChanged. A tap on a row opens
 * NewSchoolDetailActivity with that item's store number.
 */
package com.example.meiyue.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.SchoolIndexListBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.NewSchoolDetailActivity;

import java.util.List;

public class RecommedSchoolAdapter extends RecyclerView.Adapter<RecommedSchoolAdapter.RecommedSchoolViewHolder> {
    /**
     * Held by reference, not copied, so addData and clearData also change the list the caller
     * passed in.
     */
    private List<SchoolIndexListBean.ActionCodeBean.LstSchoolPageForIntoBean> mData;

    public RecommedSchoolAdapter(List<SchoolIndexListBean.ActionCodeBean.LstSchoolPageForIntoBean> data) {
        mData = data;
    }

    /**
     * Returns the same list the adapter binds from, so edits made through it reach the screen only
     * after a notify call.
     */
    public List<SchoolIndexListBean.ActionCodeBean.LstSchoolPageForIntoBean> getData() {
        return mData;
    }

    public void setData(List<SchoolIndexListBean.ActionCodeBean.LstSchoolPageForIntoBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<SchoolIndexListBean.ActionCodeBean.LstSchoolPageForIntoBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecommedSchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommedSchoolViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_school, parent, false));
    }

    @Override
    public void onBindViewHolder(RecommedSchoolViewHolder holder, final int position) {
        // Holders are reused across rows, so every bind refills all of the row's views from the
        // item at this position.
        holder.bindData(mData.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up again when the row is tapped, using the position captured
                // when the row was bound.
                NewSchoolDetailActivity.startSelfActivity(v.getContext(), mData.get(position).getStoreNo(), false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data is set.
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    static class RecommedSchoolViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView name;
        public TextView address;
        public TextView see_count;

        public RecommedSchoolViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            name = (TextView) itemView.findViewById(R.id.name);
            address = (TextView) itemView.findViewById(R.id.address);
            see_count = (TextView) itemView.findViewById(R.id.see_count);
        }

        public void bindData(SchoolIndexListBean.ActionCodeBean.LstSchoolPageForIntoBean data) {
            // Without a recommend image the placeholder drawable is set explicitly, which also
            // replaces any picture left from the row this holder showed before.
            if (!TextUtils.isEmpty(data.getRecommendImage())){
                ImageLoader.loadImage(image.getContext(), data.getRecommendImage(), image, 0, 201);
            }else {
                image.setImageResource(R.drawable.image_load);
            }

            name.setText(data.getStoreShow());
            address.setText(data.getStoreArea());
            // The view count is joined with a fixed suffix text, so a count of 12 shows as 12
            // followed by that suffix.
            see_count.setText(data.getViewCount() + "人浏览过");
        }
    }
}
