package com.elvatra.lifepyramid.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;

/**
 * 网页: shows the "url" extra in a WebView, with the "title" extra as the screen title.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web);
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        WebView webView = (WebView) findViewById(R.id.webView);
        // Links open inside this screen, not in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // The url is null when the caller's request had not finished; the page then stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
