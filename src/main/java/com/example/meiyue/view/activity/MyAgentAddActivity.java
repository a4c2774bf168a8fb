/*
 * Shows an H5 page addressed by the logged-in user's id. The user can share a screenshot of it to
 * WeChat chat or moments, or save it to the gallery. The page loads in a com.tencent.smtt web view
 * whose clients track progress and set isLoaded once a page reaches 100. Sharing does nothing
 * until that flag is set. A share captures the whole document as a picture, draws it into a
 * bitmap, crops off a top strip and hands the result to the share or save helper.
 */
package com.example.meiyue.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseActivity;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.utils.BitmapUtils;
import com.example.meiyue.modle.utils.UMShareUtils;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.CustomWebView;
import com.example.meiyue.widget.badgeview.DisplayUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 我的经纪人
 */
public class MyAgentAddActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgBack;
    private TextView tvShreWX, tvShreWXC, tvSave;//分享到微信，微信朋友圈，保存图片
    /**
     * Share targets passed from onClick to shareQRCode, which routes on them.
     */
    private static final int TYPE_SHARE_WX = 100;       // 分享到微信
    private static final int TYPE_SHARE_WXC = 101;      // 分享到微信朋友圈
    private static final int TYPE_SHARE_SAVE = 102;     // 保存图片
    private CustomWebView mWebView;
    private String mWebViewUrl;
    /**
     * Becomes true once any page reports 100% progress and is never reset here, so it gates
     * sharing on the first full load.
     */
    private boolean isLoaded = false;//webView是否已加载完毕
    private ProgressBar mProgressBar;


    public static void startSelfActivity(Context context) {
        Intent intent = new Intent(context, MyAgentAddActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The platform requires enableSlowWholeDocumentDraw before any WebView is created; without
        // it a capture covers only the visible part of the page.
        if (Build.VERSION.SDK_INT >= 21) {
            //Android 5.0以上需开启整页绘制，才能截取完整长图
            WebView.enableSlowWholeDocumentDraw();
        }
        return R.layout.activity_my_agent_add;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        tvShreWX = (TextView) findViewById(R.id.tvShreWX);
        tvShreWXC = (TextView) findViewById(R.id.tvShreWXC);
        tvSave = (TextView) findViewById(R.id.tvSave);
        mWebView = (CustomWebView) findViewById(R.id.webviewAgentAdd);

        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);

        initWebView();
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Without a login the page is never loaded, so isLoaded stays false and all three share
        // buttons do nothing.
        if (!MyApplication.ISLOGIN) {
            ToastUtils.s("未登录");
            return;
        }

        String hostUrl = AppConfig.BASE_H5_HOST;
        if (AppConfig.isDev) {
            hostUrl = AppConfig.TEST_BASE_H5_HOST;
        }

        mWebViewUrl = hostUrl + "#/addteams/";

        UserInfo mUserInfo = MyApplication.getInstance().mUserInfo;
        // Missing user info also returns before initSetting, leaving the view unconfigured and
        // unloaded.
        if (mUserInfo == null) {
            return;
        }
        // The user id is appended after the route; for example, an id of 57 yields host +
        // "#/addteams/57".
        String worker = mUserInfo.getResult().getId() + "";
        initSetting();

        mWebView.loadUrl(mWebViewUrl + worker);

    }

    private void initSetting() {
        WebSettings settings = mWebView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // Images start unblocked. ViewClient blocks them when a page starts and unblocks them on
        // finish, so text lays out before network images load.
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.setWebChromeClient(new ChromeClient());
        mWebView.setWebViewClient(new ViewClient());

    }

    private class ViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
            mWebView.loadUrl(s);
            return true;
        }

        @Override
        public void onPageStarted(com.tencent.smtt.sdk.WebView view, String s, Bitmap bitmap) {
            super.onPageStarted(view, s, bitmap);
            mWebView.getSettings().setBlockNetworkImage(true);
        }

        @Override
        public void onPageFinished(com.tencent.smtt.sdk.WebView view, String s) {
            super.onPageFinished(view, s);
            mWebView.getSettings().setBlockNetworkImage(false);
        }
    }

    private class ChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(com.tencent.smtt.sdk.WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }

        @Override
        public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int i) {
            super.onProgressChanged(webView, i);

            // At 100 the bar is hidden and sharing unlocked; below that only the bar moves, e.g.
            // 60 sets it to 60.
            if (i == 100) {
                isLoaded = true;
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setProgress(i);
            }
        }
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        imgBack.setOnClickListener(this);
        tvShreWX.setOnClickListener(this);
        tvShreWXC.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvShreWX:
                shareQRCode(TYPE_SHARE_WX);
                break;
            case R.id.tvShreWXC:
                shareQRCode(TYPE_SHARE_WXC);
                break;
            case R.id.tvSave:
                shareQRCode(TYPE_SHARE_SAVE);
                break;
            default:
                break;
        }
    }


    //分享二维码
    private void shareQRCode(int TYPE) {

        if (!isLoaded) {
            return;
        }

        //1.生成图片
        Bitmap bitmap = loadBitmapFromView(mWebView);

        // The two share types differ only in the view id handed to UMShareUtils, while the save
        // type writes the bitmap to the gallery instead. The bitmap is null when the picture has
        // no size.
        if (TYPE == TYPE_SHARE_WX) {
            //分享微信
            UMShareUtils.goToShareBitmap(this, R.id.ll_weichat, bitmap);
        } else if (TYPE == TYPE_SHARE_WXC) {
            //分享微信朋友圈
            UMShareUtils.goToShareBitmap(this, R.id.ll_friend, bitmap);
        } else if (TYPE == TYPE_SHARE_SAVE) {
            //保存图片
            BitmapUtils.saveImageToGallery(this, bitmap);
        }

    }

    /**
     * Draws the whole recorded document, not just the visible area, at 4 bytes per pixel. A 1080
     * by 6000 capture therefore needs about 26 MB before cropping.
     */
    private Bitmap loadBitmapFromView(com.tencent.smtt.sdk.WebView webView) {

        Bitmap bitmap;
        if (null == webView) {
            return null;
        }

        Picture picture = webView.capturePicture();
        int width = picture.getWidth();
        int height = picture.getHeight();
        // An empty picture, such as before any content has drawn, yields null instead of a
        // zero-sized bitmap, which createBitmap rejects.
        if (width <= 0 || height <= 0) {
            return null;
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        picture.draw(canvas);


        int start = DisplayUtil.dp2px(this,42);
        bitmap = cropBitmapBottom(bitmap,start,true);

        return bitmap;
    }

    /**
     * 截取指定高度后的内容部分
     * Cut height of bottom.
     *
     * @param srcBitmap    The source bitmap.
     * @param startHeight  The start height of bottom.
     * @param isRecycled   True to recycle the source bitmap, false otherwise.
     * @return the bitmap
     */
    public static Bitmap cropBitmapBottom(Bitmap srcBitmap, int startHeight, boolean isRecycled) {
        if (srcBitmap == null) return null;
        int bmpWidth = srcBitmap.getWidth();
        // The kept region runs from startHeight down to the bottom, so the top startHeight rows
        // are dropped. For example, a 1080x3000 source with startHeight 126 gives a 1080x2874
        // bitmap. A startHeight at or beyond the source height makes this height zero or negative,
        // and createBitmap then throws IllegalArgumentException.
        int bmpHeight = srcBitmap.getHeight() - startHeight;

        Bitmap dstBmp = Bitmap.createBitmap(srcBitmap, 0, startHeight, bmpWidth, bmpHeight);
        // createBitmap can hand back the source itself, so the source is recycled only when a
        // distinct bitmap was returned; recycling it otherwise would free the result.
        if (isRecycled && srcBitmap != null && !srcBitmap.equals(dstBmp)) {
            if (!srcBitmap.isRecycled()) srcBitmap.recycle();
        }
        return dstBmp;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web view's history and closes the screen only at its first
        // page; returning true marks the key as consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
