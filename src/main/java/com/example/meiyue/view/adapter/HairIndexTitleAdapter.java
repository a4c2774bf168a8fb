/*
 * Category strip for the hair home page header. setList replaces the categories and redraws them.
 * Each cell shows an icon and a name, and a tap opens NewHairCategoryListActivity with the full
 * list, the tapped position and the typeName given to the constructor.
 */
package com.example.meiyue.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.HairIndexListBean;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.NewHairCategoryListActivity;

import java.util.List;

/**
 * <pre>
 *     @desc: 美发首页header数据分类
 * </pre>
 */
public class HairIndexTitleAdapter extends RecyclerView.Adapter<HairIndexTitleAdapter.SellerIndexTitleViewHolder> {

    /**
     * Null until setList is called; getItemCount reports zero until then.
     */
    private List<HairIndexListBean.ResultBean.BeautifulTypeListBean> list;
    private String typeName;

    public HairIndexTitleAdapter(String typeName) {
        this.typeName = typeName;
    }

    @NonNull
    @Override
    public SellerIndexTitleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SellerIndexTitleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.v2_item_seller_index_title, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SellerIndexTitleViewHolder sellerIndexTitleViewHolder, final int position) {
        sellerIndexTitleViewHolder.setData(list.get(position));
        sellerIndexTitleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole list and the position captured at bind time, so the opened
                // screen knows every category and which one was tapped.
                NewHairCategoryListActivity.start(v.getContext(), list, position, typeName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void setList(List<HairIndexListBean.ResultBean.BeautifulTypeListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class SellerIndexTitleViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public SellerIndexTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }

        public void setData(HairIndexListBean.ResultBean.BeautifulTypeListBean data) {
            // An empty icon URL loads a local placeholder drawable through Glide; otherwise the
            // icon is loaded as a 45×45 circle from a resized URL.
            if (TextUtils.isEmpty(data.getIcon())) {
                Glide.with(image.getContext())
                        .load(R.drawable.dot_disable)
                        .asBitmap()
                        .into(image);
            } else {
                ImageLoader.loadCircleImage(image.getContext(), QiNiuImageUtils.setUrl(data.getIcon(), 45, 45), image, 45, 45);
            }

            title.setText(data.getName());

        }
    }
}
