/*
 * Builds its screen in code: a black FrameLayout holding a full-size ViewPager with the counter
 * text laid over its top. onCreate reads the list and start index, replaces an out-of-range index
 * with the first page, installs PreviewAdapter, and keeps the counter in step with page selection.
 * PreviewAdapter makes a PhotoView for each page when the pager asks for it and removes it when
 * the pager lets it go; the picture comes from the grid loader's cache when it holds the bitmap,
 * otherwise it is loaded with Glide.
 */
package com.example.meiyue.widget.ninegrid.preview;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.meiyue.widget.ninegrid.ImageInfo;
import com.example.meiyue.widget.ninegrid.NineGridView;
import com.example.meiyue.widget.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen, swipeable preview of a list of pictures. The extras carry the list under
 * IMAGE_INFO (a serialized List of ImageInfo) and the first picture's index under CURRENT_ITEM.
 * Each page shows the big image (the thumbnail when there is none), zoomable; a tap closes the
 * preview. A "n/total" counter sits at the top.
 */
public class ImagePreviewActivity extends AppCompatActivity {

    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    /**
     * Starts empty so getCount and the counter work when the extras are missing or hold something
     * else.
     */
    private List<ImageInfo> mImageInfo = new ArrayList<>();
    private TextView mCounter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        int current = 0;
        if (extras != null) {
            Object list = extras.getSerializable(IMAGE_INFO);
            // Anything that is not a List leaves the empty list in place.
            if (list instanceof List) {
                mImageInfo = (List<ImageInfo>) list;
            }
            current = extras.getInt(CURRENT_ITEM, 0);
        }
        // Example: CURRENT_ITEM 5 with 3 pictures opens page 0; an empty list also ends at 0.
        if (current < 0 || current >= mImageInfo.size()) {
            current = 0;
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mCounter = new TextView(this);
        mCounter.setTextColor(Color.WHITE);
        mCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        counterParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        root.addView(mCounter, counterParams);
        setContentView(root);

        viewPager.setAdapter(new PreviewAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateCounter(position);
            }
        });
        // false jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(current, false);
        // Set directly because the pager reports no page change when the start page is the one it
        // is already on, such as page 0.
        updateCounter(current);
    }

    private void updateCounter(int position) {
        // Example: position 2 of 5 pictures shows "3/5"; an empty list shows nothing.
        mCounter.setText(mImageInfo.isEmpty() ? "" : (position + 1) + "/" + mImageInfo.size());
    }

    private class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageInfo.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            ImageInfo info = mImageInfo.get(position);
            // The big image is preferred; only a null big URL falls back to the thumbnail.
            String url = info.getBigImageUrl() != null ? info.getBigImageUrl() : info.getThumbnailUrl();
            // A bitmap already held by the grid's loader is shown at once; otherwise Glide loads
            // the URL into the page, bound to this activity.
            if (NineGridView.getImageLoader() != null && NineGridView.getImageLoader().getCacheImage(url) != null) {
                photoView.setImageBitmap(NineGridView.getImageLoader().getCacheImage(url));
            } else {
                Glide.with(ImagePreviewActivity.this).load(url).into(photoView);
            }
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(photoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the PhotoView returned by instantiateItem, which is also why
            // isViewFromObject compares by identity.
            container.removeView((View) object);
        }
    }
}
