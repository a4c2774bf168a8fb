/*
 * Shows GetServiceListBean.ResultBean service entries as staggered cards, each with the service
 * name, a technician avatar and name, a like count and a cover image. onCreateViewHolder inflates
 * item_topic_main into a StaggeredViewHolder, and onBindViewHolder fills it. The cover gets a
 * half-screen width and a height cached per position in mIntegerIntegerMap. setData replaces the
 * list and addData appends to it, and both redraw every row. Row taps go to the
 * MainClickItemListener set through setClickItemListener, when one is set.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.List;

public class ChaftsmanProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list of service entries; getItemCount treats a null list as empty.
     */
    private List<GetServiceListBean.ResultBean> mlist;
    private Activity mActivity;
    private int mWidthScreen;
    /**
     * Cover height in pixels keyed by adapter position, so a rebound row reuses the height first
     * chosen for that position.
     */
    private SparseArray<Integer> mIntegerIntegerMap;
    private MainClickItemListener mClickItemListener;

    public ChaftsmanProjectAdapter(Activity activity, List<GetServiceListBean.ResultBean> list) {
        mlist = list;
        mActivity = activity;
        // Width of one column: screen width minus 30 dp of margins, halved. For a 1080 px screen
        // where dip2px(30) gives 90, this is (1080 - 90) / 2 = 495 px.
        mWidthScreen = (DensityUtils.getScreenW() - DensityUtils.dip2px(30)) / 2;
        mIntegerIntegerMap = new SparseArray<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_main, parent, false);
        return new StaggeredViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GetServiceListBean.ResultBean bean = mlist.get(position);
        StaggeredViewHolder staggeredViewHolder = (StaggeredViewHolder) holder;
        staggeredViewHolder.mTv_name.setText(bean.getService());
        // The avatar URL is requested at 35 by 35 and drawn as a circle.
        ImageLoader.loadCircleImage(holder.itemView.getContext(), QiNiuImageUtils.setUrl(bean.getHeadImage(),35,35), staggeredViewHolder.mTech_image, 35, 35);
        staggeredViewHolder.mTech_name.setText(bean.getTechName());
        // Concatenating with an empty string turns the count into text; passing a bare int to
        // setText would be read as a string resource id instead.
        staggeredViewHolder.mTv_number.setText(bean.getLikeNumber() + "");

        // A new listener is set on every bind and replaces the one a recycled holder carried, so a
        // tap reports this row's bean and position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickItemListener != null) {
                    mClickItemListener.mainclickItem(bean, position);
                }
            }
        });
        Integer integer = mIntegerIntegerMap.get(position);

        // A cached height of zero is handled the same as a missing entry.
        if (integer == null || integer == 0) {	//如果没有记录高度
            RelativeLayout.LayoutParams rl_params = (RelativeLayout.LayoutParams) staggeredViewHolder.mImg_show.getLayoutParams();
            // The first bind of a position always records 150 dp, so every cover in this adapter
            // ends up that tall.
            Integer dip2px = DensityUtils.dip2px(150);
            mIntegerIntegerMap.put(position, dip2px);
            rl_params.height = dip2px;
            staggeredViewHolder.mImg_show.setLayoutParams(rl_params);

            // The image URL asks for the exact pixel size the view will show, here the column
            // width by the 150 dp height.
            ImageLoader.loadStaggerImage(holder.itemView.getContext(), QiNiuImageUtils.setWHUrl(bean.getDefaultImage(), mWidthScreen, dip2px), staggeredViewHolder.mImg_show, mWidthScreen, dip2px);
        } else {	//如果记录过当前位置的高度，根据高度设置imageView的高度
            // The cached branch only sets the height and keeps whatever width the layout gives.
            ViewGroup.LayoutParams layoutParams = staggeredViewHolder.mImg_show.getLayoutParams();
            layoutParams.height = integer;
            staggeredViewHolder.mImg_show.setLayoutParams(layoutParams);
            ImageLoader.loadStaggerImage(holder.itemView.getContext(), QiNiuImageUtils.setWHUrl(bean.getDefaultImage(), mWidthScreen, integer), staggeredViewHolder.mImg_show, mWidthScreen, integer);
        }
    }

    @Override
    public int getItemCount() {
        return mlist != null ? mlist.size() : 0;
    }

    static class StaggeredViewHolder extends RecyclerView.ViewHolder {
        public Activity mContext;

        public ImageView mImg_show;
        private TextView mTv_name;
        private TextView mTv_type;
        public TextView mTv_number;
        public ImageView mImg_love;
        private TextView mTv_distance;
        private TextView mTech_name;
        private ImageView mTech_image;
        public ImageView img_location;

        public StaggeredViewHolder(View view) {
            super(view);
            mImg_show = view.findViewById(R.id.img_show);
            mTv_name = view.findViewById(R.id.tv_name);
            mTv_type = view.findViewById(R.id.tv_type);
            mTv_number = view.findViewById(R.id.tv_number);
            mImg_love = view.findViewById(R.id.img_love);
            mTech_image = view.findViewById(R.id.tech_image);
            mTech_name = view.findViewById(R.id.tech_name);
            img_location = view.findViewById(R.id.img_location);
            // The location icon is hidden once, when the holder is created, so no row from this
            // adapter shows it.
            img_location.setVisibility(View.GONE);
            mTv_distance = view.findViewById(R.id.tv_distance);

        }

        public void bindData(TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean bean) {

        }
    }

    /**
     * Replaces the list reference and redraws all rows; the height cache is kept as is and stays
     * keyed by position.
     */
    public void setData(List<GetServiceListBean.ResultBean> list) {
        mlist = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list in place, so that list must be non-null and modifiable.
     */
    public void addData(List<GetServiceListBean.ResultBean> list) {
        mlist.addAll(list);
        notifyDataSetChanged();
    }

    public void setClickItemListener(MainClickItemListener clickItemListener) {
        this.mClickItemListener = clickItemListener;
    }


    /**
     * Receives the tapped row's bean together with the position it was bound at.
     */
    public interface MainClickItemListener {
        void mainclickItem(GetServiceListBean.ResultBean bean, int position);
    }
}
