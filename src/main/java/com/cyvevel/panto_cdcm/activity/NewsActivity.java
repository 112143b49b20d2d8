/*
 * Shows a web page whose address comes from the launching intent's "url" extra, using
 * BaseWebActivity's web view.
 */
package com.cyvevel.panto_cdcm.activity;

import android.webkit.WebView;

import com.cyvevel.panto_cdcm.base.BaseWebActivity;

/**
 * 网页：显示传入的url（新闻、H5应用）
 */
public class NewsActivity extends BaseWebActivity {

    @Override
    protected void webLoadPageAndData(WebView baseWeb) {
        baseWeb.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void processNotReturn() {
    }
}
