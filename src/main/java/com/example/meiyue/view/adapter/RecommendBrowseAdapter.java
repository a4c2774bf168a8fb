/*
 * Feeds a grid of service cards. Each card shows a picture, the service name, the technician's
 * round avatar and name, a like count and a distance label. Picture heights are chosen at random
 * per position on the first bind and kept in a SparseArray, so a card keeps its height when it
 * scrolls away and is bound again. The picture is requested at the computed column width and that
 * height. setData clears and refills the list with range remove and insert notifications, addData
 * appends with a range insert, and taps go to an optional ClickListener.
 */
package com.example.meiyue.view.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendBrowseAdapter extends RecyclerView.Adapter<RecommendBrowseAdapter.RecommendBrowseViewHolder> {
    /**
     * Null until setData or addData creates it; getItemCount treats null as empty.
     */
    private List<GetServiceListBean.ResultBean> mDatas;
    private ClickListener mClickListener;

    private Activity mContext;

    private int mWidthScreen;
    /**
     * Maps a position to the picture height in pixels chosen for it. Entries are only ever added,
     * so after setData a position keeps the height it was given for the earlier item at that
     * index.
     */
    private SparseArray<Integer> mIntegerIntegerMap;

    @SuppressLint("UseSparseArrays")
    public RecommendBrowseAdapter(Activity context) {
        mContext = context;
        // Column width in pixels is the screen width less 30dp, halved. For example, on a 1080px
        // screen where 30dp is 90px, the width is (1080-90)/2 = 495.
        mWidthScreen = (DensityUtils.getScreenW()-DensityUtils.dip2px(30))/2;

        mIntegerIntegerMap = new SparseArray<>();
    }

    @Override
    public RecommendBrowseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendBrowseViewHolder(mContext,LayoutInflater.from(mContext).inflate(R.layout.item_recommend_browse, parent, false));
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecommendBrowseViewHolder hoder, final int position) {
        // The item is read once and captured, so a tap reports the object that was bound here
        // together with this position.
        final GetServiceListBean.ResultBean bean = mDatas.get(position);
        hoder.bindData(bean);
        hoder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClickListener != null) {
                    mClickListener.onClick(bean, position);
                }
            }
        });

        //判断是否设置过高度
        Integer integer = mIntegerIntegerMap.get(position);

        // A missing entry and a stored 0 both mean no height has been chosen yet for this
        // position.
        if(integer == null || integer == 0){

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hoder.mImg_show.getLayoutParams();

            // The base is 170dp plus a random 0 to 60dp, and the next step adds or subtracts
            // another whole 0 to 59dp, so heights fall roughly between 111dp and 290dp. For
            // example, draws of 0.5, then 0.7 (above 0.5, so add), then 0.25 give 170+30+15 =
            // 215dp.
            integer = DensityUtils.dip2px(170.0F) + DensityUtils.dip2px((float) (Math.random()*60));
            //高低浮动的高度
            if(Math.random() > 0.5){
                integer += DensityUtils.dip2px((int) (Math.random()*60));
            }else {
                integer -= DensityUtils.dip2px((int) (Math.random()*60));
            }
            // The height is stored before use, so the next bind of this position takes the else
            // branch and reuses it instead of drawing new random numbers.
            mIntegerIntegerMap.put(position,integer);
            layoutParams.height = integer;
            hoder.mImg_show.setLayoutParams(layoutParams);

            // The video cover is used when present, otherwise the default image; either way it is
            // requested at the column width and the chosen height.
            if(!TextUtils.isEmpty(bean.getVideoCover())){
                ImageLoader.loadImage(mContext, QiNiuImageUtils.setUrl(bean.getVideoCover(), mWidthScreen, integer), hoder.mImg_show, mWidthScreen, integer);
            }else {
                ImageLoader.loadImage(mContext, QiNiuImageUtils.setUrl(bean.getDefaultImage(), mWidthScreen, integer), hoder.mImg_show, mWidthScreen, integer);
            }
        }else {
            // Reuse path: the stored height and the same image choice are applied, through the
            // generic LayoutParams.
            ViewGroup.LayoutParams layoutParams = hoder.mImg_show.getLayoutParams();
            layoutParams.height = integer;
            hoder.mImg_show.setLayoutParams(layoutParams);
            if(!TextUtils.isEmpty(bean.getVideoCover())){
                ImageLoader.loadImage(mContext, QiNiuImageUtils.setUrl(bean.getVideoCover(), mWidthScreen, integer), hoder.mImg_show, mWidthScreen, integer);
            }else {
                ImageLoader.loadImage(mContext, QiNiuImageUtils.setUrl(bean.getDefaultImage(), mWidthScreen, integer), hoder.mImg_show, mWidthScreen, integer);
            }
        }
    }

    /**
     * Receives the bound item and the position captured at bind time.
     */
    public interface ClickListener {
        void onClick(GetServiceListBean.ResultBean resultBean, int position);
    }


    @Override
    public int getItemCount() {
        if (mDatas != null){
            return mDatas.size();
        }
        return  0;
    }

    public List<GetServiceListBean.ResultBean> getDatas() {
        return mDatas;
    }

    public void setData(List<GetServiceListBean.ResultBean> datas) {
        // The old count is taken before clearing so the remove notification covers exactly the
        // rows that were shown.
        int oldCount = getItemCount();
        if(mDatas != null) {
            mDatas.clear();
        } else {
            mDatas = new ArrayList<>();
        }

        // Notifying the removal before the items are added keeps the reported count in step with
        // each notification: 0 after the removal, then the new size after the insert.
        notifyItemRangeRemoved(0, oldCount);

        // The incoming items are copied into the adapter's own list, so the caller's list is not
        // kept.
        mDatas.addAll(datas);

        notifyItemRangeInserted(0, mDatas.size());
    }

    public void addData(List<GetServiceListBean.ResultBean> datas) {
        if(mDatas == null) {
            mDatas = new ArrayList<>();
        }

        int oldCount = mDatas.size();

        mDatas.addAll(datas);

        int position = oldCount > 0 ? oldCount -1 : 0;

        // Only the new tail is announced: with 10 old items and 5 added, rows 10 to 14 are
        // inserted.
        notifyItemRangeInserted(oldCount, mDatas.size() - oldCount);
    }

    static class RecommendBrowseViewHolder extends RecyclerView.ViewHolder {

        public Activity mContext;
        //商品内容
        public ImageView mImg_show;
        private TextView mTv_name;
        private TextView mTv_type;
        public TextView mTv_number;
        public ImageView mImg_love;
        //技工信息
        private ImageView mTech_image;
        private TextView mTech_name;
        private TextView mTv_distance;

        public RecommendBrowseViewHolder(Activity context,View itemView) {
            super(itemView);
            mContext = context;
            mImg_show = (ImageView)itemView.findViewById(R.id.img_show);

            mTv_name = (TextView)itemView.findViewById(R.id.tv_name);
            mTv_type = (TextView)itemView.findViewById(R.id.tv_type);
            mTv_number = (TextView)itemView.findViewById(R.id.tv_number);
            mImg_love = (ImageView)itemView.findViewById(R.id.img_love);

            mTech_image = (ImageView)itemView.findViewById(R.id.tech_image);
            mTech_name = (TextView)itemView.findViewById(R.id.tech_name);
            mTv_distance = (TextView)itemView.findViewById(R.id.tv_distance);
        }

        public void bindData(GetServiceListBean.ResultBean data) {
            mTv_name.setText(data.getService());

            // The avatar is loaded as a 35 by 35 circle into mTech_image, using mImg_show's
            // context.
            ImageLoader.loadCircleImage(mImg_show.getContext(), QiNiuImageUtils.setUrl(data.getHeadImage(),35,35), mTech_image, 35, 35);

            mTech_name.setText(data.getTechName());
            double distance = data.getDistance();
            mTv_number.setText(data.getLikeNumber()+"");


            // Scaled by 1000 so the thresholds work in metres: 0.3 gives <500m, 0.75 gives 750m,
            // and 2.6 gives 2km because the km value is cut to a whole number, not rounded.
            distance = distance*1000;
            if(distance < 500){
                mTv_distance.setText("<500m");
            }else if(distance < 1000){
                mTv_distance.setText((int)distance + "m");
            }else {
                mTv_distance.setText((int)(distance/1000) + "km");
            }
        }
    }
}
