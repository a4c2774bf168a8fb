/*
 * Shows a fixed purchase-success screen with three ways out. The back icon only closes it. The
 * back-to-shop text opens MainActivityV2, posts a MessageEvent with code 684 on the default
 * EventBus, and then closes. The to-order text opens MyOrderActivity with argument 2 and then
 * closes. The screen has no presenter and loads no data, so all its work happens in initChildView
 * and onClick.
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
import com.example.meiyue.modle.net.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseFrameActivity implements View.OnClickListener{


    private TextView tv_title;
    private TextView tv_back_shop;
    private ImageView img_back;
    private TextView tv_to_order;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_paysuccess;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returns no presenter: nothing in this screen loads data, which is why the two bind
        // methods below are empty.
        return null;
    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText("购买成功");
        tv_back_shop = (TextView) findViewById(R.id.tv_back_shop);
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_to_order = (TextView) findViewById(R.id.tv_to_order);
        // All three clickable views share this activity as their listener, and onClick tells them
        // apart by view id.
        img_back.setOnClickListener(this);
        tv_back_shop.setOnClickListener(this);
        tv_to_order.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_back_shop:
                // Starts the shop screen, then posts the event so any EventBus subscriber for
                // MessageEvent can react, then finishes so Back does not return here.
                startActivity(new Intent(PaySuccessActivity.this, MainActivityV2.class));
                EventBus.getDefault().post(new MessageEvent<>(684));
                finish();
                break;
            case R.id.tv_to_order:
                MyOrderActivity.startSelfActivity(PaySuccessActivity.this,2);
                finish();
                break;
        }
    }
    /**
     * Launches with no extras, since the screen shows only static content.
     */
    public static void starActivity(Context activity) {
        Intent intent = new Intent();
        intent.setClass(activity, PaySuccessActivity.class);
        activity.startActivity(intent);
    }
}
