/*
 * Shows a row of category entries at the top of the search page, each as a round icon with its
 * name. setList supplies the entries. Tapping one opens SearchDetailSecondActivity with the whole
 * list, the tapped position and the filter given to the constructor.
 */
package com.example.meiyue.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.UploadingOfWorkBean;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.SearchDetailSecondActivity;

import java.util.List;

/**
 * 搜索页面顶部
 */
public class SearchIndexTitleAdapter extends RecyclerView.Adapter<SearchIndexTitleAdapter.SellerIndexTitleViewHolder> {

    private String typeName;
    private String mFilter;
    private List<UploadingOfWorkBean.ResultBean> list;

    public SearchIndexTitleAdapter(String typeName, String filter) {
        this.typeName = typeName;
        this.mFilter = filter;
    }

    @Override
    public SellerIndexTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SellerIndexTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_item_seller_index_title, parent, false));
    }

    @Override
    public void onBindViewHolder(final SellerIndexTitleViewHolder holder, final int position) {
        holder.setData(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the image view's context to start the activity, since the adapter keeps no
                // context of its own.
                SearchDetailSecondActivity.start(holder.image.getContext(), list, position, mFilter);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setList is called, so the view can be attached without data.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public void setList(List<UploadingOfWorkBean.ResultBean> list) {
        // Stores the caller's list by reference; the same list object is later passed to the
        // activity on tap.
        this.list = list;
        notifyDataSetChanged();
    }


    static class SellerIndexTitleViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;

        public SellerIndexTitleViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }

        public void setData(UploadingOfWorkBean.ResultBean bean) {
            // With a null or empty icon, the dot_disable drawable is loaded instead, so a recycled
            // row never keeps an earlier entry's icon.
            if (TextUtils.isEmpty(bean.getIcon())) {
                Glide.with(image.getContext()).load(R.drawable.dot_disable).asBitmap().into(image);
            } else {
                // The icon goes through QiNiuImageUtils.setUrl with 45 by 45 before it is loaded
                // as a circle of the same size.
                String iocn = QiNiuImageUtils.setUrl(bean.getIcon(), 45, 45);
                ImageLoader.loadCircleImage(image.getContext(), iocn, image, 45, 45);
            }
            title.setText(bean.getName());
        }
    }
}
