/*
 * Shows a carousel item's news page by loading the URL passed in the "bannerNew" extra into the
 * base class's web view.
 */
package com.cyvevel.panto_cdcm.activity;

import android.webkit.WebView;

import com.cyvevel.panto_cdcm.base.BaseWebActivity;

/**
 * 首页轮播图对应的新闻
 */
public class CarouselNewsActivity extends BaseWebActivity {

    @Override
    protected void webLoadPageAndData(WebView baseWeb) {
        baseWeb.loadUrl(getIntent().getStringExtra("bannerNew"));
    }

    @Override
    public void processNotReturn() {
    }
}
