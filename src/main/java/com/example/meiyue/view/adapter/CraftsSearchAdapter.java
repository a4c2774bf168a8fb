/*
 * Binds craftsman search results into cards, each showing the service name, a round head image,
 * the job title, the like count, a distance label and a cover image. Cover images are requested at
 * a column width computed once in the constructor and at a height stored per position in a
 * SparseArray. A row tap passes the bean and its position to the listener set through
 * setClickItemListener. setData swaps in a new list and addData appends to the current one, and
 * both then refresh the whole list.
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
import com.example.meiyue.modle.net.bean.CraftsSearchBean;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.List;

/**
 *手艺人搜索结果的作品列表
 */

public class CraftsSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CraftsSearchBean.ResultBean> mlist;
    private MainClickItemListener mClickItemListener;
    /**
     * 每列图片的宽
     */
    private int mWidthScreen;
    private Activity mActivity;

    /**
     * Holds the cover height for each adapter position. An entry is written on the first bind of
     * that position and reused later; setData and addData leave the entries in place.
     */
    private SparseArray<Integer> mIntegerIntegerMap;

    public CraftsSearchAdapter(Activity activity, List<CraftsSearchBean.ResultBean> list) {
        this.mlist = list;
        mActivity = activity;
        // Example: if getScreenW returns 1080 and dip2px(30) returns 90, each column width is
        // (1080 - 90) / 2 = 495.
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
        final CraftsSearchBean.ResultBean bean = mlist.get(position);
        StaggeredViewHolder vh = (StaggeredViewHolder) holder;
        vh.mTv_name.setText(bean.getService()); //作品名称
        // 手工者信息
        ImageLoader.loadCircleImage(holder.itemView.getContext(), QiNiuImageUtils.setUrl(bean.getHeadImage(), 35, 35), vh.mTech_image, 35, 35);
        vh.mTech_name.setText(bean.getJobTitle()); //手工者职称
        vh.mTv_number.setText(bean.getLikeNumber() + ""); //点赞数目

        vh.img_location.setVisibility(View.VISIBLE);
        double distance = bean.getDistance();
        //小于500   大于500小于1000  大于1000  三中递进情况
        double distm = distance * 1000;
        if (distm < 500) {
            vh.mTv_distance.setText("<500m");
        } else if (distm < 1000) {
            vh.mTv_distance.setText("<1km");
        } else {
            vh.mTv_distance.setText(distance + "km");
        }

        /**
         *点击跳转到详情
         */
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap is ignored. The bean and position passed are those
                // captured at this bind.
                if (mClickItemListener != null) {
                    mClickItemListener.mainclickItem(bean, position);
                }
            }
        });


        //该位置缓存的图片高度
        Integer integer = mIntegerIntegerMap.get(position);
        // A missing or zero entry means the position has no stored height yet. It gets
        // dip2px(150), which is stored, applied to the view, then used for the image request.
        if (integer == null || integer == 0) {
            integer = DensityUtils.dip2px(150);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vh.mImg_show.getLayoutParams();
            mIntegerIntegerMap.put(position, integer);
            //动态设置控件的高度
            params.height = integer;//
            vh.mImg_show.setLayoutParams(params);
            ImageLoader.loadStaggerImage(holder.itemView.getContext(), QiNiuImageUtils.setWHUrl(bean.getDefaultImage(), mWidthScreen, integer), vh.mImg_show, mWidthScreen, integer);
        } else {
            ViewGroup.LayoutParams layoutParams = vh.mImg_show.getLayoutParams();
            layoutParams.height = integer;
            vh.mImg_show.setLayoutParams(layoutParams);
            ImageLoader.loadStaggerImage(holder.itemView.getContext(), QiNiuImageUtils.setWHUrl(bean.getDefaultImage(), mWidthScreen, integer), vh.mImg_show, mWidthScreen, integer);
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mlist != null) {
            return mlist.size();
        }
        return 0;
    }

    static class StaggeredViewHolder extends RecyclerView.ViewHolder {
        public Activity mContext;
        public ImageView mImg_show;
        private TextView mTv_name;
        private TextView mTv_type;
        public TextView mTv_number;
        public ImageView mImg_love;

        //手工者形象及信息
        private ImageView mTech_image;
        private TextView mTech_name;
        private ImageView img_location;
        private TextView mTv_distance;

        public StaggeredViewHolder(View itemView) {
            super(itemView);

            mImg_show = itemView.findViewById(R.id.img_show);
            mTv_name = itemView.findViewById(R.id.tv_name);
            mTv_type = itemView.findViewById(R.id.tv_type);
            mTv_number = itemView.findViewById(R.id.tv_number);
            mImg_love = itemView.findViewById(R.id.img_love);

            mTech_image = itemView.findViewById(R.id.tech_image);
            mTech_name = itemView.findViewById(R.id.tech_name);
            img_location = itemView.findViewById(R.id.img_location);
            mTv_distance = itemView.findViewById(R.id.tv_distance);


        }

        public void bindData(TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean bean) {
        }

    }

    /**
     * Replaces the list reference instead of copying into it, so later addData calls append to
     * this new list.
     */
    public void setData(List<CraftsSearchBean.ResultBean> resultBeanList) {
        this.mlist = resultBeanList;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list object itself, which may be the list the caller passed in.
     */
    public void addData(List<CraftsSearchBean.ResultBean> resultBeanList) {
        mlist.addAll(resultBeanList);
        notifyDataSetChanged();
    }

    /**
     * 点击作品条目
     */
    public interface MainClickItemListener {
        void mainclickItem(CraftsSearchBean.ResultBean list, int position);
    }



    /**
     * Replaces any earlier listener; passing null turns row taps off.
     */
    public void setClickItemListener(MainClickItemListener mClickItemListener) {
        this.mClickItemListener = mClickItemListener;
    }

}
