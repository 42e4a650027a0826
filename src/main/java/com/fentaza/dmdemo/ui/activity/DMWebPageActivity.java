package com.fentaza.dmdemo.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;

/**
 * A web page titled with the "mTitle" extra, loading the "webUrl" extra. "back_action" 1 makes back
 * go back in the page's history first (0, the default, leaves the page); "needTitle" false hides
 * the title bar.
 */
public class DMWebPageActivity extends DMBaseActivity {
    private WebView webView;
    private int backAction;

    @Override
    public int getResourceID() {
        return R.layout.activity_dm_webpage;
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitle(getIntent().getStringExtra("mTitle"));
        if (!getIntent().getBooleanExtra("needTitle", true)) {
            getActionBar().hide();
        }
        backAction = getIntent().getIntExtra("back_action", 0);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page, so its history can be walked back.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
    }

    @Override
    public void onBackPressed() {
        if (backAction == 1 && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
