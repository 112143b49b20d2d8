/*
 * A web activity whose page-load hook loads nothing and whose no-return hook does nothing, so all
 * behaviour comes from BaseWebActivity.
 */
package com.cyvevel.panto_cdcm.activity;

import android.webkit.WebView;

import com.cyvevel.panto_cdcm.base.BaseWebActivity;

public class UserAgreementActivity extends BaseWebActivity {
    private static final String TAG = "UserAgreementActivity";


    @Override
    protected void webLoadPageAndData(WebView baseWeb) {

    }

    @Override
    public void processNotReturn() {
    }
}
