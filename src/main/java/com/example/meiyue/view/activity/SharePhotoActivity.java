/*
 * Pager that shows a list of image URLs passed through start and keeps a one-based "current/total"
 * counter in step with the selected page. initChildView reads the list and the start index from
 * the intent extras, builds the adapter and updates the counter on each page selection. The
 * header's back button closes the screen.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.widget.HeadView;
import com.example.meiyue.widget.photo_view.PhotoImageAdapterV3;
import com.example.meiyue.widget.photo_view.PhotoViewPager;
import com.meiyue.yuesa.R;

import java.io.Serializable;
import java.util.List;

public class SharePhotoActivity extends BaseFrameActivity implements View.OnClickListener {
    private HeadView head_view;
    private ImageView img_share;
    private PhotoImageAdapterV3 mAdapter;
    private TextView tv_page_num;
    /**
     * Starts from the "position" extra, defaulting to 0, and is replaced on every page selection.
     */
    private int currentPosition;    //当前item的位置

    private List<String> Urls;

    private PhotoViewPager viewPager;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        head_view = (HeadView) findViewById(R.id.head_view);
        tv_page_num = (TextView) findViewById(com.example.meiyue.R.id.tv_page_num);
        img_share = (ImageView) findViewById(com.example.meiyue.R.id.img_share);
        viewPager = (PhotoViewPager) findViewById(com.example.meiyue.R.id.viewPager);

        currentPosition = getIntent().getIntExtra("position", 0);
        Urls = (List<String>) getIntent().getSerializableExtra("data");
        // With a null or empty list no adapter is attached, and the counter keeps the layout text.
        if (Urls != null && Urls.size() > 0) {
            mAdapter = new PhotoImageAdapterV3(Urls, this);
            if (currentPosition < Urls.size()) {
                viewPager.setCurrentItem(currentPosition);
            }
            // Shown one-based. For example, index 2 of five URLs shows "3/5".
            tv_page_num.setText(currentPosition + 1 + "/" + Urls.size() + "");
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int position) {
                    currentPosition = position;
                    tv_page_num.setText(currentPosition + 1 + "/" + Urls.size() + "");
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            viewPager.setAdapter(mAdapter);
            // Repeats the jump now that the adapter is attached.
            viewPager.setCurrentItem(currentPosition);
        }
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        head_view.back.setOnClickListener(this);
    }

    @Override
    public void bindDataToView(Object o) {

    }

    @Override
    public void bindMoreDataToView(Object o) {

    }

    @Override
    protected int getLayoutId() {
        return com.example.meiyue.R.layout.activity_share_photo;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }

    }

    /**
     * The list must really be Serializable, such as an ArrayList. Otherwise the cast fails before
     * the intent is sent.
     */
    public static void start(Context context, List<String> urls, int position) {
        Intent intent = new Intent(context, SharePhotoActivity.class);
        intent.putExtra("data", (Serializable) urls);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
