/*
 * Shows one row per key of a LinkedHashMap of hot item lists. Each row has a banner image taken
 * from the first item of its group and a horizontal nested list run by FirstPageHotItemAdapter.
 * The int array no maps adapter positions to map keys in the map's iteration order; setData
 * rebuilds it, and onBindViewHolder builds it lazily when it is still null. Tapping the banner, or
 * the nested list's trailing more cell, opens FlashSaleActivity with that first item's parent type
 * id, image and group. At most 15 rows show while iscanloadmore is false.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.FirstPageHotGroupBean;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.FlashSaleActivity;

import java.util.LinkedHashMap;
import java.util.List;

/***
 * @Description: 首页推荐爆款适配器
 *
 */
public class FirstPageHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Insertion order of the keys sets the row order, because no is filled by walking keySet.
     */
    private LinkedHashMap<Integer, List<FirstPageHotGroupBean.Hostbean>> hot_map;
    private ItemClickListener mListener;
    private Context context;
    /**
     * img_w is the screen width from DensityUtils and img_h comes from dip2px(162); both are used
     * only as bounds for the banner URL.
     */
    private int img_w, img_h;
    /**
     * no[position] is the map key bound at that position, so its length equals the map's size at
     * the time it was built.
     */
    private int[] no;
    /**
     * getItemCount reads this on every call; flipping it changes the row count only after the
     * caller notifies the adapter.
     */
    public boolean iscanloadmore=false;//判断是否可加载更多

    public FirstPageHotAdapter(Context context, LinkedHashMap<Integer, List<FirstPageHotGroupBean.Hostbean>> hot_map) {
        this.hot_map = hot_map;
        this.context = context;
        img_w = DensityUtils.getScreenW(context);
        img_h = DensityUtils.dip2px(162);
    }

    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }


    /**
     * The key array is rebuilt from every non-empty map, so it follows the latest map's key
     * order and length.
     */
    public void setData(LinkedHashMap<Integer, List<FirstPageHotGroupBean.Hostbean>> hot_map) {
        // Does not call notifyDataSetChanged; the caller must refresh after swapping the map.
        this.hot_map = hot_map;
        if (hot_map != null && hot_map.size() > 0) {
            no = new int[hot_map.size()];
            int i = 0;
            for (int group : hot_map.keySet()) {
                no[i] = group;
                i++;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_firstpagehot, parent, false);
        return new FirstPageHotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Covers a map passed only to the constructor, where setData never ran and no is still
        // null.
        if (hot_map != null && hot_map.size() > 0 && no == null) {
            no = new int[hot_map.size()];
            int i = 0;
            for (int group : hot_map.keySet()) {
                no[i] = group;
                i++;
            }
        }

        // With no keys built there is nothing to look up, so the bind returns without touching the
        // holder.
        if (no == null || no.length < 1) {
            return;
        }
        // Turns the position into a group key; for example, with keys inserted in the order 3, 1,
        // 7, position 1 binds the list stored under key 1.
        List<FirstPageHotGroupBean.Hostbean> list = hot_map.get(no[position]);
        if (list.size() > 0) {
            // The group's first item stands for the whole group, for both the banner image and the
            // FlashSaleActivity arguments.
            final FirstPageHotGroupBean.Hostbean hostbean = list.get(0);
            ImageLoader.loadImage_noLoading(holder.itemView.getContext(), QiNiuImageUtils.setWrapNotCropUrl(hostbean.getImgUrl(), img_w, img_h), ((FirstPageHotViewHolder) holder).mImg_show);
            ((FirstPageHotViewHolder) holder).mImg_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String string_Imton = hostbean.getImgUrl();
                    String id = hostbean.getCommodityTypeParentId() + "";
                    String title = "爆款详情";
                    String group = hostbean.getGroup() + "";
                    // Passes the parent commodity type id and the group as strings, along with the
                    // banner URL, a fixed title and true.
                    FlashSaleActivity.starActivity(context, id, title, string_Imton, group, true);
                }
            });
            // A new layout manager and FirstPageHotItemAdapter are built on every bind, so a
            // recycled row always shows the list for its current group.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((FirstPageHotViewHolder) holder).mrecyclerview.setLayoutManager(layoutManager);
            FirstPageHotItemAdapter adapter = new FirstPageHotItemAdapter(context, list);
            ((FirstPageHotViewHolder) holder).mrecyclerview.setAdapter(adapter);
            // The nested list's more cell leads to the same FlashSaleActivity screen as the
            // banner, with the same arguments.
            adapter.setListener(new FirstPageHotItemAdapter.ItemMoreClickListener() {
                @Override
                public void clickMoreLikeListener() {
                    String string_Imton = hostbean.getImgUrl();
                    String id = hostbean.getCommodityTypeParentId() + "";
                    String title = "爆款详情";
                    String group = hostbean.getGroup() + "";
                    FlashSaleActivity.starActivity(context, id, title, string_Imton, group, true);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (hot_map != null) {
            // Caps the rows at 15 while iscanloadmore is false; for example, 20 groups show 15
            // rows, then all 20 once it is true. A map of 15 or fewer groups always shows every
            // group.
            if (hot_map.size() > 15 && !iscanloadmore) {
                return 15;
            } else {
                return hot_map.size();
            }
        } else {
            return 0;
        }

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Glide.clear cancels any pending load for the banner, so a reused view does not receive
        // an image meant for another row.
        if (holder != null && holder instanceof FirstPageHotViewHolder) {
            ImageView img=((FirstPageHotViewHolder) holder).mImg_show;
            if(img!=null){
                Glide.clear(img);
            }
        }
    }

    class FirstPageHotViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImg_show;
        private RecyclerView mrecyclerview;

        public FirstPageHotViewHolder(View itemView) {
            super(itemView);
            mImg_show = (ImageView) itemView.findViewById(R.id.img_show);
            mrecyclerview = (RecyclerView) itemView.findViewById(R.id.item_recyclerview);
        }

        public void bindData(TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean listBean) {

        }
    }

    public interface ItemClickListener {
        void clickLikeListener(int position);
    }

    /**
     * Gives every item zero offsets on all four sides.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            /*计算上下左右的位置*/
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = 0;
            outRect.top = 0;
        }
    }
}
