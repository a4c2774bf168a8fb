/*
 * PagerAdapter that gives a ViewPager one PhotoView per writing entry. Each page is built on
 * demand in instantiateItem, loaded through UIUtils.showQiNiuImg with the entry's image URL, and
 * removed in destroyItem. The Activity passed in is used both for loading and as the screen a tap
 * closes.
 */
package com.example.meiyue.widget.photo_view;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.example.meiyue.modle.net.bean.NewDoctorDetailBean;
import com.example.meiyue.modle.utils.UIUtils;
import com.example.meiyue.widget.photoview.PhotoView;

import java.util.List;

/**
 * Pages of a doctor's writing pictures, one zoomable picture per entry. A tap closes the screen.
 */
public class PhotoImageAdapter extends PagerAdapter {

    private final List<NewDoctorDetailBean.DataBean.ListWritingDataBean> mDatas;
    private final Activity mActivity;

    public PhotoImageAdapter(List<NewDoctorDetailBean.DataBean.ListWritingDataBean> datas, Activity activity) {
        // The list is kept by reference, not copied.
        mDatas = datas;
        mActivity = activity;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check, since instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        UIUtils.showQiNiuImg(mActivity, photoView, mDatas.get(position).getImgUrl());
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on any page finishes the whole activity.
                mActivity.finish();
            }
        });
        container.addView(photoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the PhotoView made in instantiateItem.
        container.removeView((View) object);
    }
}
