/*
 * Binds note items into cards for a staggered grid, each showing the content text, an author
 * avatar and name, a like icon and count, a distance label and a cover image. Each cover is one
 * column wide, and its height is computed from the first attached file's width and height, then
 * cached by position so later binds reuse it. setData replaces the list and drops that cache,
 * while addData appends and keeps it. Taps go to the optional listener set by
 * setClickItemListener, which receives the item and its position.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.AllQueryBean;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.List;

public class AllNotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int mWidthScreen;
    /**
     * Backing list. It may be null until setData is called, and getItemCount then reports zero;
     * addData calls addAll on it, so a list must be set first.
     */
    private List<AllQueryBean.ResultBean.NotesListDtoBean.ItemsBean> mlist;
    private Context mContext;
    private MainClickItemListener mClickItemListener;
    /**
     * Cover heights in pixels keyed by adapter position. A missing or zero entry means the height
     * is computed again on the next bind.
     */
    private SparseArray<Integer> mIntegerIntegerMap;

    public AllNotesAdapter(Context context, List<AllQueryBean.ResultBean.NotesListDtoBean.ItemsBean> list) {
        this.mlist = list;
        mContext = context;
        // Column width in pixels is the screen width minus a 30dp margin, halved; on a 1080px
        // screen where dip2px(30) gives 90 this is (1080 - 90) / 2 = 495.
        mWidthScreen = (DensityUtils.getScreenW() - DensityUtils.dip2px(30)) / 2;
        mIntegerIntegerMap = new SparseArray<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_findindex, viewGroup, false);
        return new StaggeredViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        //数据绑定
        final AllQueryBean.ResultBean.NotesListDtoBean.ItemsBean bean = mlist.get(i);
        StaggeredViewHolder holder = (StaggeredViewHolder) viewHolder;
        holder.mTv_name.setText(bean.getContent());
        ImageLoader.loadCircleImage(viewHolder.itemView.getContext(), QiNiuImageUtils.setUrl(bean.getHeadImage(),35,35), holder.mTech_image, 35, 35);
        holder.mTech_name.setText(bean.getName());
        //设置点赞
        if (bean.isHasLike()) {
            holder.mImg_love.setImageResource(R.mipmap.commont_good_click);
        } else {
            holder.mImg_love.setImageResource(R.mipmap.commont_good);
        }
        int likeNumber = bean.getLikeNumber();
        // Zero likes leaves the count blank instead of showing "0".
        if (likeNumber == 0) {
            holder.mTv_number.setText("");
        } else {
            holder.mTv_number.setText(likeNumber + "");
        }
        holder.img_location.setVisibility(View.VISIBLE);
        // The distance is taken as kilometres and scaled to metres only for the thresholds: 0.3
        // becomes 300m and shows "<500m", 0.7 shows "<1km", and 2.5 shows the raw double as
        // "2.5km".
        double distance = bean.getDistance();
        double meters = distance * 1000;
        if (meters < 500) {
            holder.mTv_distance.setText("<" + "500m");
        } else if (meters < 1000) {
            holder.mTv_distance.setText("<" + "1km");
        } else {
            holder.mTv_distance.setText(distance + "km");
        }
        // A new listener is set on every bind, so a recycled card always reports the item and
        // position it currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickItemListener != null) {
                    mClickItemListener.mainclickItem(bean, i);
                }
            }
        });
        //瀑布流图片高度缓存
        Integer height = mIntegerIntegerMap.get(i);
        // SparseArray.get returns null for a position never stored, and a stored zero is treated
        // the same way, so both cases compute the height.
        if (height == null || height == 0) {
            // Only the first attached file sizes the cover, so notesFileDto needs at least one
            // entry.
            AllQueryBean.ResultBean.NotesListDtoBean.ItemsBean.NotesFileDtoBean picUriBean = bean.getNotesFileDto().get(0);
            //计算出图片缩放后高度
            height = ImageLoader.getStaggerImageHeight(picUriBean.getWidth(), picUriBean.getHeight(), mWidthScreen);
            // This branch casts to RelativeLayout.LayoutParams, while the cached branch only needs
            // the base ViewGroup type to set the height.
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mImg_show.getLayoutParams();
            // The height is cached before it is applied, so the next bind at this position takes
            // the else branch.
            mIntegerIntegerMap.put(i, height);
            layoutParams.height = height;
            holder.mImg_show.setLayoutParams(layoutParams);
        } else {
            final ViewGroup.LayoutParams layoutParams = holder.mImg_show.getLayoutParams();
            layoutParams.height = height;
            holder.mImg_show.setLayoutParams(layoutParams);
        }
        // The image is requested at the column width and the computed height, so the served
        // picture fits the box already sized above.
        String coverUrl = QiNiuImageUtils.setWHUrl(bean.getCoverUrl(), mWidthScreen, height);
        ImageLoader.loadStaggerImage(holder.itemView.getContext(), coverUrl, holder.mImg_show, mWidthScreen, height);
    }

    @Override
    public int getItemCount() {
        if (mlist != null) {
            return mlist.size();
        }
        return 0;
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setData(List<AllQueryBean.ResultBean.NotesListDtoBean.ItemsBean> list) {
        this.mlist = list;
        // After a replace, each position may hold a different item, so the old heights would size
        // the covers wrongly.
        mIntegerIntegerMap.clear();
        notifyDataSetChanged();
    }

    /**
     * 增加数据
     *
     * @param list
     */
    public void addData(List<AllQueryBean.ResultBean.NotesListDtoBean.ItemsBean> list) {
        // Existing positions keep their items, so the height cache stays valid and is not cleared
        // here.
        mlist.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 设置条目点击的事件监听
     *
     * @param mClickItemListener
     */

    public void setClickItemListener(MainClickItemListener mClickItemListener) {
        this.mClickItemListener = mClickItemListener;
    }

    /**
     * Receives the tapped item and the position it was bound at.
     */
    public interface MainClickItemListener {
        void mainclickItem(AllQueryBean.ResultBean.NotesListDtoBean.ItemsBean bean, int i);
    }

    //UI

    static class StaggeredViewHolder extends RecyclerView.ViewHolder {
        public Activity mContext;
        public ImageView mImg_show;
        private TextView mTv_name;
        private TextView mTv_type;
        public TextView mTv_number;
        public ImageView mImg_love;
        private ImageView mTech_image;
        private TextView mTech_name;
        private ImageView img_location;
        private TextView mTv_distance;

        /**
         * View lookups are done once per inflated card and reused on every bind.
         */
        public StaggeredViewHolder(View itemView) {
            super(itemView);
            mImg_show = (ImageView) itemView.findViewById(R.id.img_show);
            mTv_name = (TextView) itemView.findViewById(R.id.tv_name);
            mTv_type = (TextView) itemView.findViewById(R.id.tv_type);
            mTv_number = (TextView) itemView.findViewById(R.id.tv_number);
            mImg_love = (ImageView) itemView.findViewById(R.id.img_love);
            mTech_image = (ImageView) itemView.findViewById(R.id.tech_image);
            mTech_name = (TextView) itemView.findViewById(R.id.tech_name);
            img_location = (ImageView) itemView.findViewById(R.id.img_location);
            mTv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
        }

        public void bindData(TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean bean) {

        }
    }

}
