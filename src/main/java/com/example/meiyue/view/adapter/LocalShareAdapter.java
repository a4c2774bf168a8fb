/*
 * Binds note items into a two-column staggered grid: each row shows the note text, the author's
 * round avatar and name, a like icon with its count, and a cover image sized to the column width.
 * Each position's image height is computed once and cached in a SparseArray, so later rebinds of
 * that position reuse the stored height. setData swaps the list and empties that cache. addData
 * appends and keeps the cache. Row taps go to a MainClickItemListener registered through
 * setClickItemListener.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean> mlist = new ArrayList<>();
    private Activity mActivity;
    private MainClickItemListener mClickItemListener;
    /**
     * Width in pixels of one grid column, used both for the image URL and for the loader.
     */
    private int mWidthScreen;
    /**
     * Maps an adapter position to the image height already computed for it. A missing entry or a
     * stored 0 means the height has not been computed yet.
     */
    private SparseArray<Integer> mIntegerIntegerMap;

    public LocalShareAdapter(Activity mActivity, List<TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean> mlist) {
        this.mlist = mlist;
        this.mActivity = mActivity;
        // Screen width minus a 30dp margin, halved for two columns. For example, if getScreenW
        // returns 1080 and dip2px(30) returns 90, the column width is (1080 - 90) / 2 = 495.
        this.mWidthScreen = (DensityUtils.getScreenW() - DensityUtils.dip2px(30)) / 2;
        mIntegerIntegerMap = new SparseArray<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_main, parent, false);
        return new LocalShareHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean bean = mlist.get(position);
        LocalShareHolder shareHolder = (LocalShareHolder) holder;
        shareHolder.mTv_name.setText(bean.getContent());
        // The avatar is requested at 35 by 35, both in the resized URL and in the loader call.
        ImageLoader.loadCircleImage(holder.itemView.getContext(), QiNiuImageUtils.setUrl(bean.getHeadImage(), 35, 35), shareHolder.mTech_image, 35, 35);
        shareHolder.mTech_name.setText(bean.getName());

        // The filled icon marks a note the current user has already liked.
        if (bean.isHasLike()) {
            shareHolder.mImg_love.setImageResource(R.mipmap.commont_good_click);

        } else {
            shareHolder.mImg_love.setImageResource(R.mipmap.commont_good);
        }
        int likeNumber = bean.getLikeNumber();
        // A count of zero leaves the label blank instead of showing "0". Any other count is shown
        // as digits.
        if (likeNumber == 0) {
            shareHolder.mTv_number.setText("");
        } else {
            shareHolder.mTv_number.setText("" + likeNumber);
        }

        // The listener field is read when the tap happens, so a listener set after binding still
        // receives taps. The position passed is the one captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickItemListener != null) {
                    mClickItemListener.mainclickItem(bean, position);
                }

            }
        });


        // A null or zero entry takes the compute path. Any other value skips the height
        // calculation.
        Integer integer = mIntegerIntegerMap.get(position);
        if (integer == null || integer == 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shareHolder.mImg_show.getLayoutParams();
            // The height comes from the first entry of getNotesFileDto, so each item must carry at
            // least one file.
            Integer staggerImageHeight = ImageLoader.getStaggerImageHeight(bean.getNotesFileDto().get(0).getWidth(), bean.getNotesFileDto().get(0).getHeight(), mWidthScreen);
            // The height is stored before it is used, so the next bind of this position takes the
            // cached branch.
            mIntegerIntegerMap.put(position, staggerImageHeight);
            layoutParams.height = staggerImageHeight;
            shareHolder.mImg_show.setLayoutParams(layoutParams);

            // Column width and computed height go into both the resized URL and the loader, so the
            // fetched image matches the view's size.
            ImageLoader.loadStaggerImage(holder.itemView.getContext(), QiNiuImageUtils.setUrl(bean.getCoverUrl(), mWidthScreen, staggerImageHeight), shareHolder.mImg_show, mWidthScreen, staggerImageHeight);
        } else {
            // On the cached path only the height is set. The width stays as the layout defines it.
            ViewGroup.LayoutParams layoutParams = shareHolder.mImg_show.getLayoutParams();
            layoutParams.height = integer;
            shareHolder.mImg_show.setLayoutParams(layoutParams);
            ImageLoader.loadStaggerImage(holder.itemView.getContext(), QiNiuImageUtils.setUrl(bean.getCoverUrl(), mWidthScreen, integer), shareHolder.mImg_show, mWidthScreen, integer);
        }
    }




    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mlist != null ? mlist.size() : 0;
    }

    /**
     * The cache must be cleared because heights are keyed by position, and the new list can put
     * different items at the same positions.
     */
    public void setData(List<TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean> data) {
        this.mlist = data;
        mIntegerIntegerMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Appending leaves existing positions on the same items, so their cached heights stay valid.
     * New positions are computed on first bind. mlist must be non-null here.
     */
    public void addData(List<TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean> data) {
        mlist.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * Looks up the row's child views once per inflated row, so binds reuse them.
     */
    static class LocalShareHolder extends RecyclerView.ViewHolder {
        public Activity mContext;
        public ImageView mImg_show;
        private TextView mTv_name;
        private TextView mTv_type;
        public TextView mTv_number;
        public ImageView mImg_love;
        private ImageView mTech_image;
        private TextView mTech_name;
        private LinearLayout ll_item;
        private TextView mTv_distance;

        public LocalShareHolder(View view) {
            super(view);
            mImg_show = (ImageView) view.findViewById(R.id.img_show);
            mTv_name = (TextView) view.findViewById(R.id.tv_name);
            mTv_type = (TextView) view.findViewById(R.id.tv_type);
            mTv_number = (TextView) view.findViewById(R.id.tv_number);
            mImg_love = (ImageView) view.findViewById(R.id.img_love);
            mTech_image = (ImageView) view.findViewById(R.id.tech_image);
            mTech_name = (TextView) view.findViewById(R.id.tech_name);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            mTv_distance = (TextView) view.findViewById(R.id.tv_distance);

        }

        public void bindData(TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean bean) {

        }
    }

    public void setClickItemListener(MainClickItemListener clickItemListener) {
        mClickItemListener = clickItemListener;
    }

    /**
     * Receives the tapped item together with its adapter position at bind time.
     */
    public interface MainClickItemListener {
        public void mainclickItem(TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean bean, int position);
    }

}
