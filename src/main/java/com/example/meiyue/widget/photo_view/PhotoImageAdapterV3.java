/*
 * PagerAdapter that gives a ViewPager one PhotoView per string, each loaded through
 * UIUtils.showQiNiuImg. Pages are built on demand in instantiateItem and removed in destroyItem. A
 * tap finishes the Activity passed in; a long press calls the listener from setLongClick, looked
 * up at press time.
 */
package com.example.meiyue.widget.photo_view;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.example.meiyue.modle.utils.UIUtils;
import com.example.meiyue.widget.photoview.PhotoView;

import java.util.List;

/**
 * Pages of pictures given as URLs or storage keys, one zoomable picture each. A tap closes the
 * screen; a long press is reported to the {@link longClick} listener, if set.
 */
public class PhotoImageAdapterV3 extends PagerAdapter {

    private final List<String> mUrls;
    private final Activity mActivity;
    /**
     * Null until setLongClick; read on each press, so a listener set after pages exist still
     * applies to them.
     */
    private longClick mLongClick;

    public PhotoImageAdapterV3(List<String> urls, Activity activity) {
        mUrls = urls;
        mActivity = activity;
    }

    public void setLongClick(longClick listener) {
        mLongClick = listener;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return mUrls == null ? 0 : mUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check, since instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        UIUtils.showQiNiuImg(mActivity, photoView, mUrls.get(position));
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true marks the press as handled; with no listener, false reports it as
                // not handled.
                if (mLongClick != null) {
                    mLongClick.longClickListener();
                    return true;
                }
                return false;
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

    /**
     * The callback carries no arguments, so it gets neither the page position nor the URL.
     */
    public interface longClick {
        void longClickListener();
    }
}
