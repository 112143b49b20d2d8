// Stand-in for Alibaba OpenIM (Baichuan IM SDK, vendor download, not served): result callback.
package com.alibaba.mobileim.channel.event;

public interface IWxCallback {
    void onSuccess(Object... result);

    void onError(int code, String info);

    void onProgress(int progress);
}
