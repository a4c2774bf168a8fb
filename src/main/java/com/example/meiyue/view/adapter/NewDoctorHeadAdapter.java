/*
 * Pages through a list of writing images in a ViewPager. instantiateItem creates one full-size,
 * center-cropped ImageView per item and destroyItem removes it. instantiateItem returns the
 * ImageView itself as the page key, which is why isViewFromObject only compares identity. Tapping
 * a page opens PhotoViewActivity with the whole list and the tapped index. setDatas swaps in a new
 * list and refreshes the pager.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.NewDoctorDetailBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.PhotoViewActivity;

import java.util.ArrayList;
import java.util.List;

public class NewDoctorHeadAdapter extends PagerAdapter {

    private List<NewDoctorDetailBean.DataBean.ListWritingDataBean> mDatas;
    private final Activity mActivity;

    public NewDoctorHeadAdapter(Activity activity, ArrayList<NewDoctorDetailBean.DataBean.ListWritingDataBean> imgBean) {
        mDatas = imgBean;
        mActivity = activity;
    }


    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // A new ImageView is created for each page rather than reused; destroyItem removes it from
        // the container again.
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageLoader.loadBigTechImage(container.getContext(), mDatas.get(position).getImgUrl(), imageView, 0, 225);

        // The background color is set on the page regardless of whether the image load succeeds.
        imageView.setBackgroundColor(container.getContext().getResources().getColor(R.color.height_bg_register));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the adapter's current list together with the position captured when this
                // page was created.
                PhotoViewActivity.start(container.getContext(), mDatas ,position);
            }
        });

        // MATCH_PARENT on both axes makes the page fill the pager.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(lp);
        container.addView(imageView);

        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Valid only because instantiateItem returns the very view it added to the container.
        return view == object;
    }

    @Override
    public int getCount() {
        // Zero pages when the list is null.
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setDatas(List<NewDoctorDetailBean.DataBean.ListWritingDataBean> imgBean) {
        mDatas = imgBean;
        notifyDataSetChanged();
    }
}
