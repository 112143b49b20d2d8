// Stand-in for the Baidu OCR Android SDK (vendor download, not served): a licence token. The
// stand-in never hands one out (see OCR).
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String accessToken;

    private AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
