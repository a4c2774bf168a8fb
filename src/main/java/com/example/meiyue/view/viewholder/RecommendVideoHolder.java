/*
 * Creates and fills one banner page for a video course: thumbnail, title and view count.
 * createView must run before onBind because it assigns the views that onBind writes to. Tapping
 * the thumbnail opens the video detail screen from the activity stored at construction.
 */
package com.example.meiyue.view.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.NewDoctorDetailBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.VideoDetailActivity;
import com.example.meiyue.widget.holder.MZViewHolder;

public class RecommendVideoHolder implements MZViewHolder<NewDoctorDetailBean.DataBean.ProductCourse> {
    private ImageView mImageView;
    private TextView  mVideo_title;
    private TextView mVideo_num;
    private Activity mActivity;

    @Override
    public View createView(Context context) {
        View view = View.inflate(context, R.layout.item_tech_video_pic, null);
        mImageView = (ImageView) view.findViewById(R.id.video_pic);
        mVideo_title = (TextView) view.findViewById(R.id.video_title);
        mVideo_num = (TextView) view.findViewById(R.id.video_num);
        return view;
    }

    public RecommendVideoHolder(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onBind(Context context, int i, final NewDoctorDetailBean.DataBean.ProductCourse data) {
        mVideo_title.setText(data.getProductName());
        // The count is joined with a fixed suffix: a count of 12 shows as "12" followed by that
        // suffix.
        mVideo_num.setText(data.getViewCount() + "次观看");
        // The rounded image is loaded at a height of 185.
        ImageLoader.loadRoundImage(context, data.getVideoPictureUrl(), mImageView, 0, 185);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is started with the stored activity rather than the bind context.
                // null and -1 are passed unchanged for the other two arguments.
                VideoDetailActivity.startSelfActivity(mActivity, null, data.getProductBaseId(), -1);
            }
        });
    }
}
