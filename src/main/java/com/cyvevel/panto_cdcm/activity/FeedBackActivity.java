/*
 * A BaseWebActivity whose page-loading and not-return hooks are both empty, leaving all behaviour
 * to the base class.
 */
package com.cyvevel.panto_cdcm.activity;

import android.webkit.WebView;

import com.cyvevel.panto_cdcm.base.BaseWebActivity;

public class FeedBackActivity extends BaseWebActivity {
    private static final String TAG = "FeedBackActivity";
    @Override
    protected void webLoadPageAndData(WebView baseWeb) {


    }

    @Override
    public void processNotReturn() {


    }




}
