/*
 * Shows a fixed "no network connection" screen on the frame base activity. It supplies the layout
 * and the title text, and lets the back icon close the screen; it has no presenter and binds no
 * data.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;

public class NoInternetActivity extends BaseFrameActivity {

    private ImageView img_back;
    private TextView tv_tip1;
    private TextView tv_tip2;
    private TextView tv_title;


    @Override
    protected int getLayoutId() {

        return R.layout.activity_nointernet_tip;

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);

        img_back = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText("无网络连接");

        // Tapping back only finishes this activity, which returns to whatever screen launched it.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Starts the screen with an explicit intent and no extras, since nothing on the screen reads
     * intent data.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NoInternetActivity.class);
        context.startActivity(intent);
    }


    /**
     * Left empty because getPresenter returns null, so there is no presenter to deliver data here.
     */
    @Override
    public void bindDataToView(Object object) {

    }

    @Override
    public void bindMoreDataToView(Object object) {

    }
}
