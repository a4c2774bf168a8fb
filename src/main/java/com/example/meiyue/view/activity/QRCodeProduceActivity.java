/*
 * Shows a QR code for the "text" extra, built once in initChildView with QRCodeUtil at 250 dp
 * square and a logo bitmap. The presenter is null and the bind methods are empty, so nothing is
 * fetched. The back view closes the screen.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.QRCodeUtil;

/**
 * Describe: 生成二维码
 */
public class QRCodeProduceActivity extends BaseFrameActivity<NetBean> {


    private ImageView two_code;
    private View      back;

    @Override
    public void bindDataToView(NetBean data) {



    }

    @Override
    public void bindMoreDataToView(NetBean data) {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.two_code_activity;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        back = findViewById(R.id.back_qr);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        two_code = (ImageView) findViewById(R.id.two_code);
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.tech_two_code);
        // Both sides are 250 dp converted to pixels; at a density of 3 that gives 750 by 750 px.
        Bitmap qrCode = QRCodeUtil.createImage(getIntent().getStringExtra("text"), DensityUtils.dip2px(QRCodeProduceActivity.this,250),
                DensityUtils.dip2px(QRCodeProduceActivity.this,250),
                Bitmap.createBitmap(logo,1,1,1,1));
        two_code.setImageBitmap(qrCode);
    }

    /**
     * @param type 预留字段
     */
    public static void startSelfActivity(Context context, String text, int type) {
        Intent intent = new Intent(context, QRCodeProduceActivity.class);
        intent.putExtra("text",text);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
}
