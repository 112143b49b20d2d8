package com.cyvevel.panto_cdcm.activity;

import android.webkit.WebView;

import com.cyvevel.panto_cdcm.base.BaseWebActivity;

/**
 * 首页新闻详情
 */
public class NewsItemActivity extends BaseWebActivity {

    @Override
    protected void webLoadPageAndData(WebView baseWeb) {
        baseWeb.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void processNotReturn() {
    }
}
