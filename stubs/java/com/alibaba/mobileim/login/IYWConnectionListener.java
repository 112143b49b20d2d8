// Stand-in for Alibaba OpenIM (Baichuan IM SDK, vendor download, not served): connection events.
package com.alibaba.mobileim.login;

public interface IYWConnectionListener {
    void onReConnecting();

    void onReConnected();

    void onDisconnect(int code, String info);
}
