/*
 * Full-screen pager over a list of writing image beans passed through the intent, with a label
 * showing the current page out of the total. start serializes the list and a start position into
 * extras. onCreate finds the pager and label first, because initData uses both. initData then
 * reads the extras, builds a PhotoImageAdapter and keeps the label in step with page changes.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.NewDoctorDetailBean;
import com.example.meiyue.widget.photo_view.PhotoImageAdapter;
import com.example.meiyue.widget.photo_view.PhotoViewPager;

import java.io.Serializable;
import java.util.List;

public class PhotoViewActivity extends AppCompatActivity {

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Deserialized from the data extra with an unchecked cast.
     */
    private List<NewDoctorDetailBean.DataBean.ListWritingDataBean> Urls;
    private PhotoViewPager mViewPager;
    private TextView mTvImageCount;
    private PhotoImageAdapter adapter;
    private int currentPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        initView();
        initData();
    }
    private void initData() {
        currentPosition = getIntent().getIntExtra("position", 0);
        Urls = (List<NewDoctorDetailBean.DataBean.ListWritingDataBean>) getIntent().getSerializableExtra("data");
        // A null or empty list returns early, so the pager gets no adapter and the label keeps its
        // layout text.
        if (Urls == null || Urls.size() <= 0) {
            return;
        }
        adapter = new PhotoImageAdapter(Urls, this);
        if (currentPosition<Urls.size()){
            mViewPager.setCurrentItem(currentPosition);
        }
        // The label is 1-based: position 0 in a list of 5 shows 1/5.
        mTvImageCount.setText((currentPosition+1)  + "/" + Urls.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                mTvImageCount.setText((currentPosition+1)  + "/" + Urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setAdapter(adapter);
        // Applies the start position now that the pager has an adapter.
        mViewPager.setCurrentItem(currentPosition);
    }

    private void initView() {
        mViewPager = (PhotoViewPager) findViewById(R.id.photo);
        mTvImageCount = (TextView) findViewById(R.id.tv_page_num);
    }
    /**
     * The list must be Serializable at runtime, because it is cast for putExtra; position is the
     * 0-based page to open first.
     */
    public static void start(Context context, List<NewDoctorDetailBean.DataBean.ListWritingDataBean> urls, int position) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("data", (Serializable) urls);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
