/*
 * Shows a web page in the Tencent SDK web view under a title bar with a back icon. initChildView
 * reads the title extra and configures the web view and its clients. Only then does it call
 * loadPage, the hook that subclasses override to load other content into the ready view. Back,
 * from the icon or the hardware key, first steps through the page history and closes the screen
 * only when none is left. The web view is destroyed before the activity.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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

/**
 * Full-screen page showing the web address given to startSelfActivity under the given title.
 * Links stay inside the page; back steps through the page history before closing.
 */
public class FullScreenNormalWebActivity extends BaseFrameActivity<Object> implements View.OnClickListener {

    /**
     * Extra names written by startSelfActivity and read in initChildView and loadPage.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_URL = "url";

    private CustomWebView webView;
    private ProgressBar progressBar;

    public static void startSelfActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, FullScreenNormalWebActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    /**
     * Answers the base activity's full-screen question; FasionWebActivity returns false here.
     */
    @Override
    protected boolean setFullScreen() {
        return true;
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
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getIntent().getStringExtra(KEY_TITLE));
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.wev_active);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Fixes text zoom at 100 percent so page text does not follow the system font scale.
        webView.getSettings().setTextZoom(100);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this same view and returning true keeps navigation inside
                // the page instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar hides once progress reaches 100 and shows again when a later load
                // reports less.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        });
        // Called last so an override receives a web view that already has its settings and
        // clients.
        loadPage(webView, progressBar);
    }

    /** Loads what this page shows: the web address it was started with. */
    protected void loadPage(WebView webView, ProgressBar progressBar) {
        String url = getIntent().getStringExtra(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            goBackOrFinish();
        }
    }

    private void goBackOrFinish() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            // Returning true consumes the back key, so the default handling does not also close
            // the screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The web view is released before the base class tears the activity down.
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void bindDataToView(Object data) {
    }

    @Override
    public void bindMoreDataToView(Object data) {
    }
}
