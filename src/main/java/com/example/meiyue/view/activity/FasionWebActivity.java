package com.example.meiyue.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;

/**
 * A fashion article from the popular list. The starter puts the article's fields as extras:
 * "ArticleId", "data" (the article body: HTML, or a web address), "imageUrl", "title",
 * "read_count" and "point_count". The body is shown in a web view under the title.
 */
public class FasionWebActivity extends FullScreenNormalWebActivity {

    @Override
    protected boolean setFullScreen() {
        return false;
    }

    @Override
    protected void loadPage(WebView webView, ProgressBar progressBar) {
        String body = getIntent().getStringExtra("data");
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
}
