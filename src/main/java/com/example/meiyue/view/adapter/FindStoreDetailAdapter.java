/*
 * Binds a list of store item beans into RecyclerView rows, each with an image and, when type is 1,
 * a name, a price and a tap that opens StoreGoodsDetailActivity for the item id. Callers set the
 * type, is_me and is_delete flags through the setters, and each bind reads them to decide whether
 * the bottom bar and the check mark show. When is_me and is_delete are both true, tapping
 * img_check flips the bean's ischeck flag in the shared list and rebinds all rows, so the
 * selection is kept in the data rather than in the views.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.FindStoreDetailListBean;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.StoreGoodsDetailActivity;

import java.util.List;

public class FindStoreDetailAdapter extends RecyclerView.Adapter<FindStoreDetailAdapter.ContentViewHolder> {
    private Context context;
    /**
     * Any value other than 1 hides the bottom bar that holds the name and price, and that bind
     * attaches no item click listener.
     */
    private int type = 1;//1时显示名称和价格
    private List<FindStoreDetailListBean.ResultBean.ItemsBean> mContentBeans;
    private boolean is_delete = false;//用来设置店铺的编辑效果
    /**
     * is_delete only has an effect when this is true; with is_me false neither branch of the check
     * mark code touches img_check_show.
     */
    private boolean is_me = false;

    /**
     * The list is kept by reference, not copied, so the caller's later changes to it and the
     * ischeck flips made here are seen on both sides.
     */
    public FindStoreDetailAdapter(Context context, List<FindStoreDetailListBean.ResultBean.ItemsBean> mContentBeans) {
        this.context = context;
        this.mContentBeans = mContentBeans;
    }

    public void setIsMe(boolean is_me) {
        this.is_me = is_me;
    }

    /**
     * None of the setters refresh the adapter; rows already on screen keep their old look until
     * the caller notifies a change.
     */
    public void setIsDelete(boolean is_delete) {
        this.is_delete = is_delete;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_findstore_detail, null, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContentViewHolder holder, final int position) {
        FindStoreDetailListBean.ResultBean.ItemsBean contentBean = mContentBeans.get(position);
        if (type == 1) {
            holder.linearLayout.setVisibility(View.VISIBLE);
            holder.txName.setText(contentBean.getName());
            holder.txPrice.setText("¥ " + contentBean.getPrice());
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // contentBean is the bean captured for this bind, so the tap opens the item
                    // that was shown in the row.
                    StoreGoodsDetailActivity.startActivity(context, contentBean.getId());
                }
            });
        } else {
            holder.linearLayout.setVisibility(View.GONE);
        }
        if (is_me) {
            if (is_delete) {
                //在删除的时候，要显示选择框的效果
                holder.img_check_show.setVisibility(View.VISIBLE);
                //判断本条数据有没有被选中
                if (contentBean.isIscheck()) {
                    // The check mark comes from the bean's ischeck on every bind: z_hook_icon when
                    // checked, a_hook_icon when not.
                    holder.img_check_show.setBackgroundResource(R.drawable.z_hook_icon);
                } else {
                    holder.img_check_show.setBackgroundResource(R.drawable.a_hook_icon);
                }
                holder.img_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips the flag of the bean at the position captured at bind time, then
                        // rebinds every row so the icon is redrawn from the new flag.
                        mContentBeans.get(position).setIscheck(!mContentBeans.get(position).isIscheck());
                        notifyDataSetChanged();
                    }
                });
            } else {
                holder.img_check_show.setVisibility(View.GONE);
            }
        }
        // Falls back to the first comma-separated entry of getOtherImgUrl when getImgUrl is empty;
        // for example "x,y" gives "x". If both are empty, oldUrl keeps the empty value and is
        // still passed to the loader.
        String oldUrl = contentBean.getImgUrl();
        if (TextUtils.isEmpty(oldUrl)) {
            String otherUrl = contentBean.getOtherImgUrl();
            if (!TextUtils.isEmpty(otherUrl)) {
                String[] img = otherUrl.split(",");
                // split drops trailing empty strings, so an input made only of commas such as ",,"
                // gives an empty array; this check keeps img[0] from going out of range.
                if (img.length > 0) {
                    oldUrl = img[0];
                }
            }
        }
        // Asks QiNiuImageUtils for a URL bounded at 600 by 600, while loadStoreListImage is given
        // 200 by 200 as its size arguments.
        ImageLoader.loadStoreListImage(holder.itemView.getContext(), QiNiuImageUtils.setWrapNotCropUrl(oldUrl, 600, 600), holder.img, 200, 200);
    }

    @Override
    public int getItemCount() {
        return mContentBeans.size();
    }

    /**
     * Looks up the row's views once per inflated row so every bind reuses them; img_check is the
     * tap target and img_check_show shows the state.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        private TextView txName, txPrice;
        private ImageView img, img_check_show, img_check;
        private LinearLayout ll_item, linearLayout;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            img = itemView.findViewById(R.id.img_show);
            txName = itemView.findViewById(R.id.tv_name);
            txPrice = itemView.findViewById(R.id.tv_price);
            img_check = itemView.findViewById(R.id.img_check);
            img_check_show = itemView.findViewById(R.id.img_check_show);
            linearLayout = itemView.findViewById(R.id.ll_bottom);
        }
    }
}
