/*
 * Shows a doctor's writings in a RecyclerView with two row kinds: an item whose file type is 1
 * becomes a video row, and any other item becomes a picture row. A picture row loads a 130 by 130
 * thumbnail. On tap it opens either ActivityDetailActivity or ProductionActivity, chosen by
 * jump_type, and passes mTechNo, the item's writing header id as a string and a user flag. A video
 * row loads its thumbnail into the player view and sets the player up with the same URL. setDatas
 * supplies the list together with the tech number and user flag that the tap handlers read.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.NewDoctorDetailBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.ActivityDetailActivity;
import com.example.meiyue.view.activity.ProductionActivity;
import com.example.meiyue.view.video.MYSShortVideoPlayerStandard;

import java.util.List;

public class NewDoctorWritingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only WRITING_JUMP_SCHOOL changes the tap target. This value, like any other, leads to
     * ProductionActivity.
     */
    public static final int WRITING_JUMP_DOCTOR = 5;
    public static final int WRITING_JUMP_SCHOOL = 7;
    /**
     * Used only as view-type keys, so the two values just have to differ.
     */
    private final int TYPE_PIC   = 2;
    private final int TYPE_VIDEO = 3;
    private Activity mContext;
    private List<NewDoctorDetailBean.DataBean.ListWritingDataBean> mDatas;
    private String mTechNo;
    private boolean mIsUser;

    public List<NewDoctorDetailBean.DataBean.ListWritingDataBean> getDatas() {
        return mDatas;
    }

    public void setDatas(List<NewDoctorDetailBean.DataBean.ListWritingDataBean> datas,String techNo, boolean isUser) {
        notifyDataSetChanged();
        mDatas = datas;
        mTechNo = techNo;
        mIsUser = isUser;
    }

    public NewDoctorWritingAdapter(Activity context, List<NewDoctorDetailBean.DataBean.ListWritingDataBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getItemViewType(int position) {
        // A file type of exactly 1 selects the video layout; every other value, including
        // unexpected ones, falls through to the picture layout.
        if (1 == mDatas.get(position).getFileType()) {
            return TYPE_VIDEO;
        } else {
            return TYPE_PIC;
        }
    }

    /**
     * 跳转类型
     **/
    private int jump_type = WRITING_JUMP_DOCTOR;

    // WRITING_JUMP_SCHOOL 点击图片跳转活动详情，其他跳转作品页
    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PIC) {
            // The root of item_writing_pic must itself be an ImageView, because PicViewHolder
            // casts itemView directly.
            return new PicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_writing_pic, parent, false));
        } else {
            // Every type other than TYPE_PIC reaches this branch. The root of item_writing_video
            // must be the player view, because VideoViewHolder casts to it.
            return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_writing_video, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the data, so it matches the holder that onCreateViewHolder
        // built for this position.
        if (getItemViewType(position) == TYPE_PIC) {
            ImageLoader.loadTechListImage(mContext, mDatas.get(position).getImgUrl(), ((PicViewHolder) holder).mImageView,
                    130, 130);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(jump_type == WRITING_JUMP_SCHOOL) {
                        // The school target receives the inverted flag (!mIsUser), while
                        // ProductionActivity gets mIsUser unchanged. Appending "" turns the
                        // numeric header id into a string; for example, 42 becomes "42".
                        ActivityDetailActivity.startSelfActivity(mContext, mTechNo, mDatas.get(position).getWritingHeaderId() + "", !mIsUser);
                    }else{
                        ProductionActivity.startSelfActivity(mContext, mTechNo, mDatas.get(position).getWritingHeaderId() + "", mIsUser);
                    }
                }
            });
        } else {
            // The same getImgUrl value feeds the thumbnail and the player setup below. Video rows
            // get no click listener from this adapter.
            ImageLoader.loadQiNiuVideoImage(mContext, mDatas.get(position).getImgUrl(), ((VideoViewHolder) holder).mStandard.thumbImageView, 130, 130);
            ((VideoViewHolder) holder).mStandard.setUp(mDatas.get(position).getImgUrl(), 1, "");
        }

    }

    @Override
    public int getItemCount() {
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {

        private final MYSShortVideoPlayerStandard mStandard;

        public VideoViewHolder(View itemView) {
            super(itemView);
            // Valid only because the inflated root view is the player itself.
            mStandard = (MYSShortVideoPlayerStandard) itemView;
        }
    }

    static class PicViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView;

        public PicViewHolder(View itemView) {
            super(itemView);
            // Valid only because the inflated root view is an ImageView.
            mImageView = (ImageView) itemView;
        }
    }

}
