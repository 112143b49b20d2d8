/*
 * Hosts one JavaScript-enabled WebView as the whole screen. Subclasses decide what to load in
 * webLoadPageAndData, and the back key walks the page history before processNotReturn runs and the
 * activity closes.
 */
package com.cyvevel.panto_cdcm.base;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvevel.panto_cdcm.R;

/**
 * 网页界面的基类：子类在webLoadPageAndData中加载页面和数据
 */
public abstract class BaseWebActivity extends BaseActivity {
    protected WebView baseWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        baseWeb = (WebView) findViewById(R.id.base_web);
        baseWeb.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps clicked links loading inside this WebView rather than
        // handing them to another app.
        baseWeb.setWebViewClient(new WebViewClient());
        webLoadPageAndData(baseWeb);
    }

    protected abstract void webLoadPageAndData(WebView baseWeb);

    /** 网页不能再后退时调用，之后关闭界面 */
    public abstract void processNotReturn();

    @Override
    public void onBackPressed() {
        if (baseWeb.canGoBack()) {
            baseWeb.goBack();
        } else {
            processNotReturn();
            super.onBackPressed();
        }
    }
}
