/*
 * Full-screen pager over a list of image path strings passed through the intent, with a page
 * counter and a save-on-long-press option. A long press reported by PhotoImageAdapterV3 opens
 * SelectSaveImgDialog. Choosing save builds a DownLoadImageService for AppConfig.QINIU_HOST plus
 * the current path and runs it on a new thread. The download callbacks only send message code 1993
 * or 1994 to mHandler, which shows the success or failure toast.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.net.impl.ImageDownLoadCallBack;
import com.example.meiyue.modle.utils.DownLoadImageService;
import com.example.meiyue.view.dialogg.SelectSaveImgDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.photo_view.PhotoImageAdapterV3;
import com.example.meiyue.widget.photo_view.PhotoViewPager;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * 查看美约详情写真
 */

public class PhotoViewActivityV3 extends AppCompatActivity implements PhotoImageAdapterV3.longClick {

    private List<String> Urls;
    private PhotoViewPager mViewPager;
    private TextView mTvImageCount;
    private PhotoImageAdapterV3 adapter;
    private int currentPosition;
    /**
     * Created in initData before the early return, so the dialog exists even when the list is
     * empty.
     */
    private SelectSaveImgDialog mSelectSaveImgDialog;
    /**
     * Replaced by a new instance on each save tap, and each instance runs on its own thread.
     */
    DownLoadImageService mDownLoadImageService;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_photo_view);
        initView();
        initData();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread, so the toasts are shown there whichever thread sends the message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1993:
                    ToastUtils.s("保存成功");
                    break;
                case 1994:
                    ToastUtils.s("保存失败");
                    break;
                default:
                    break;
            }
        }
    };

    private void initData() {
        mSelectSaveImgDialog = new SelectSaveImgDialog(this, true);
        currentPosition = getIntent().getIntExtra("position", 0);
        Urls = (List<String>) getIntent().getSerializableExtra("data");
        if (Urls == null || Urls.size() <= 0) {
            return;
        }
        adapter = new PhotoImageAdapterV3(Urls, this);
        adapter.setLongClick(this);
        // The counter is 1-based: start position 2 in a list of 6 shows 3/6.
        mTvImageCount.setText((currentPosition + 1) + "/" + Urls.size());
        // The adapter is set before setCurrentItem so that the start position takes effect.
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(currentPosition);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                mTvImageCount.setText((currentPosition + 1) + "/" + Urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The dialog's public cancel and save views are wired here rather than inside the dialog.
        mSelectSaveImgDialog.tv_cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectSaveImgDialog.cancelDialog();
            }
        });

        mSelectSaveImgDialog.tv_saveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog first, then downloads the page shown at tap time, read from
                // currentPosition, which onPageSelected keeps current.
                mSelectSaveImgDialog.cancelDialog();
                // The full URL is the QINIU_HOST prefix followed by the stored string, so entries
                // in Urls are taken as paths under that host.
                mDownLoadImageService = new DownLoadImageService(PhotoViewActivityV3.this, AppConfig.QINIU_HOST + Urls.get(currentPosition),
                        new ImageDownLoadCallBack() {
                            @Override
                            public void onDownLoadSuccess(Bitmap bitmap) {
                                mHandler.sendEmptyMessage(1993);
                            }

                            @Override
                            public void onDownLoadSuccess(File file) {
                            }

                            @Override
                            public void onDownLoadFailed() {
                                mHandler.sendEmptyMessage(1994);
                            }
                        });
                if (mDownLoadImageService != null) {
                    // Runs the service as a Runnable on a new thread, one per tap, so the download
                    // does not block the main thread.
                    new Thread(mDownLoadImageService).start();
                }
            }
        });
    }

    private void initView() {
        mViewPager = (PhotoViewPager) findViewById(R.id.photo);
        mTvImageCount = (TextView) findViewById(R.id.tv_page_num);
    }

    /**
     * The list must be Serializable at runtime; position is the 0-based page to open first.
     */
    public static void start(Context context, List<String> urls, int position) {
        Intent intent = new Intent(context, PhotoViewActivityV3.class);
        intent.putExtra("data", (Serializable) urls);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void longClickListener() {
        mSelectSaveImgDialog.showDialog();
    }
}
