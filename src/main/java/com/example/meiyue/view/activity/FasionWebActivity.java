package com.example.meiyue.view.activity;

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
 * A fashion article from the popular list. The starter puts the article's fields as extras:
 * "ArticleId", "data" (the article body: HTML, or a web address), "imageUrl", "title",
 * "read_count" and "point_count". The body is shown in a web view under the title.
 */
public class FasionWebActivity extends BaseFrameActivity<Object> implements View.OnClickListener {

    private CustomWebView webView;
    private ProgressBar progressBar;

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
        tvTitle.setText(getIntent().getStringExtra("title"));
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.wev_active);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setTextZoom(100);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        });
        showArticle(getIntent().getStringExtra("data"));
    }

    private void showArticle(String body) {
        if (TextUtils.isEmpty(body)) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        if (body.startsWith("http://") || body.startsWith("https://")) {
            webView.loadUrl(body);
        } else {
            // Pictures in the body keep to the screen width.
            String html = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                    + "<style>img{max-width:100%;height:auto;}</style></head><body>" + body + "</body></html>";
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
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
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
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
