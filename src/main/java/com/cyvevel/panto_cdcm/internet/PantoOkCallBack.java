/*
 * Receives a request's response body as a raw string, on success or failure.
 */
package com.cyvevel.panto_cdcm.internet;

public interface PantoOkCallBack {
    /**
     * 当网络请求成功后回调该方法
     */
    void onSuccess(String data);

    /**
     * 当网络请求失败后回调该方法
     */
    void onError(String data);
}
