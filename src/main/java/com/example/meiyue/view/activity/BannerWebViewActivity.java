/*
 * Shows a web page in the app, taking its URL and header title from the launching intent, with a
 * progress bar and back navigation through the page history. The chrome client keeps the header
 * title in step with page titles and drives the progress bar. The view client keeps link taps
 * inside the view, except product-detail links: their id is parsed from the URL and opened in the
 * native product screen. Network images are blocked while a page loads and released when it
 * finishes.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.widget.CustomWebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BannerWebViewActivity extends BaseFrameActivity implements View.OnClickListener {
    private String title = null;
    private String webUrl = null;
    private ProgressBar progressBar;
    private TextView tvTitle;
    private ImageView imgBack;
    private CustomWebView wev_active;
    private int type;

    /**
     * Packs the URL, type and initial header title as extras, which initChildView reads back.
     */
    public static void StartActivity(Context context, String url, int type, String title) {
        Intent intent = new Intent();
        intent.setClass(context, BannerWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tvTitle);
        progressBar = findViewById(R.id.progressBar);
        wev_active = findViewById(R.id.wev_active);
        // These settings are applied before loadUrl, so the first page load already uses them.
        wev_active.getSettings().setDomStorageEnabled(true);
        wev_active.getSettings().setJavaScriptEnabled(true);
        wev_active.getSettings().setBlockNetworkImage(false);
        wev_active.setWebChromeClient(new ChromeClient());
        wev_active.setWebViewClient(new ViewClient());
        wev_active.getSettings().setTextZoom(100); // 设置正常大小，非系统字体大小影响

        //取出传来的地址
        webUrl = getIntent().getStringExtra("url");
        // Falls back to 0 when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        // The header shows the passed title until the page reports a usable title of its own.
        tvTitle.setText(title);

        wev_active.loadUrl(webUrl);
    }

    @Override
    public void bindDataToView(Object extendData) {

    }

    @Override
    public void bindMoreDataToView(Object extendData) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_webview;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                // The header back button behaves like the hardware back key in onKeyDown. Each
                // steps back through page history first and closes the screen only when no history
                // is left.
                if (wev_active.canGoBack()) {
                    wev_active.goBack();
                } else {
                    finish();

                }
                break;
        }
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (wev_active.canGoBack()) {
                    wev_active.goBack(); // goBack()表示返回WebView的上一页面
                } else {
                    finish();
                }
                // Returning true consumes the key, so the default back handling does not also
                // close the screen.
                return true;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A non-empty title that starts with "http" is ignored and the current header stays.
            // An empty or null title is applied as is and blanks the header.
            if (!TextUtils.isEmpty(title)) {
                if (title.startsWith("http")) {//加载web网址标题不改变
                } else {
                    tvTitle.setText(title);
                }
            } else {
                tvTitle.setText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar is hidden at 100 and shown again when a later page load reports progress.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }

    }

    private class ViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The id lies between "mallDetails" plus one separator character and the character
            // before "false". For ".../mallDetails/123/false" that gives "123", which opens
            // product 123. If either marker is missing or the text is not a number, the exception
            // is swallowed, and since true is still returned the tap does nothing.
            if (url.contains("mallDetails")) {
                try {
                    String commodityId = url.substring(url.indexOf("mallDetails")
                            + "mallDetails".length() + 1, url.indexOf("false") - 1);
                    Log.i("bannerWebview", "commodityId=" + commodityId);
                    int commodityId1 = Integer.parseInt(commodityId);
                    ShopProductDetailActivity.starActivity(
                            BannerWebViewActivity.this, commodityId1, null);
                } catch (Exception e) {
                }

            } else {
                // Any other link loads in this same view, and returning true tells the WebView the
                // app has handled it.
                wev_active.loadUrl(url);
            }

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Images stay blocked for the whole load and are released in onPageFinished. The false
            // set in initChildView is only the starting state.
            wev_active.getSettings().setBlockNetworkImage(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            wev_active.getSettings().setBlockNetworkImage(false);
        }

    }

}
