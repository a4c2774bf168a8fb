/*
 * Shows a row of subcategory entries (an icon and a type name) for one category whose name is
 * given at construction. setList supplies the children and redraws. A tap opens
 * NewBannerListActivity with the whole list, the tapped position and the category name, so the
 * next screen can offer every sibling entry.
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
import com.example.meiyue.modle.net.bean.SellerIndexBean;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.NewBannerListActivity;

import java.util.List;

public class BannerIndexTitleAdapter extends RecyclerView.Adapter<BannerIndexTitleAdapter.SellerIndexTitleViewHolder> {

  /**
   * Null until setList is called; getItemCount then reports zero, so no bind runs.
   */
  private List<SellerIndexBean.ResultBean.CommodityTypeDtoBean.ChildrenBean> list;
  private String typeName;

  public BannerIndexTitleAdapter(String typeName){
    this.typeName=typeName;
  }

  @Override
  public SellerIndexTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new SellerIndexTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(
        R.layout.v2_item_seller_index_title, parent, false));
  }

  @Override public void onBindViewHolder(SellerIndexTitleViewHolder holder, final int position) {
    holder.setData(list.get(position));
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Passes the full list together with the bound position rather than a single child.
        NewBannerListActivity.start(v.getContext(),list,position,typeName);
      }
    });
  }

  public void setList(List<SellerIndexBean.ResultBean.CommodityTypeDtoBean.ChildrenBean> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return list != null ? list.size() : 0;
  }






  static class SellerIndexTitleViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView title;


    public SellerIndexTitleViewHolder(View itemView) {
      super(itemView);
      image = (ImageView) itemView.findViewById(R.id.image);
      title = (TextView) itemView.findViewById(R.id.title);


    }

    /**
     * An empty or null icon path shows the bundled placeholder drawable through Glide. Otherwise
     * the icon is fetched as a 45x45 resized URL and loaded at that size.
     */
    public void setData(SellerIndexBean.ResultBean.CommodityTypeDtoBean.ChildrenBean childrenBean) {
      if (TextUtils.isEmpty(childrenBean.getIcon())){
        Glide.with(image.getContext()).load(R.drawable.image_load).asBitmap().into(image);
      }else {
        ImageLoader.loadImage(itemView.getContext(), QiNiuImageUtils.setUrl(childrenBean.getIcon(),45,45), image,45,45);
      }
      title.setText(childrenBean.getTypeName());
    }

  }



}
