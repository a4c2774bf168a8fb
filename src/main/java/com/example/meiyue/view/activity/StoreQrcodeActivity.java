/*
 * Shows the user's QR code. It builds a WeChat web authorization link whose redirect carries the
 * leaderId stored in Hawk, renders it with QRCodeUtil as a 200dp square bitmap and sets it on
 * qrcode. The @BindView fields must already be bound when initChildView runs, since it uses them
 * directly.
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
import android.widget.TextView;

import butterknife.BindView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.QRCodeUtil;
import com.orhanobut.hawk.Hawk;

public class StoreQrcodeActivity extends BaseFrameActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.qrcode)
    ImageView qrcode;

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        mTitle.setText("我的二维码");
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 微信网页授权链接，回调时带上当前 leaderId
        String url = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=https://v1.api.example/api/Account/GetUserByOpenIdAsync?leaderId="
                + (int) Hawk.get("leaderId")
                + "&response_type=code&scope=snsapi_base&state=STATE#wechat_redirect";
        // Width and height are both 200dp converted to pixels; the last argument, passed as
        // QRCodeUtil's fourth parameter, is a 1 by 1 pixel bitmap cut at (1,1) from the
        // tech_two_code drawable.
        Bitmap qrCode = QRCodeUtil.createImage(url, DensityUtils.dip2px(this, 200)
                , DensityUtils.dip2px(this, 200), Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.tech_two_code), 1, 1, 1, 1));
        qrcode.setImageBitmap(qrCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storeqrcode;
    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * Launcher; no extras are needed.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, StoreQrcodeActivity.class));
    }
}
