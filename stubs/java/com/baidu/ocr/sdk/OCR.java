// Stand-in for the Baidu OCR Android SDK (vendor download, not served; the real one asks Baidu's
// licence server): it stands in for that server and always refuses, so there is no token and no
// licence; the refusal comes on the main looper.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

public class OCR {
    private static final OCR INSTANCE = new OCR();

    public static OCR getInstance() {
        return INSTANCE;
    }

    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError("授权服务拒绝：没有有效的许可"));
            }
        });
    }

    public String getLicense() {
        return null;
    }

    public void release() {
    }
}
