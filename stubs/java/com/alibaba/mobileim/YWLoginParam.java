// Stand-in for Alibaba OpenIM (Baichuan IM SDK, vendor download, not served): login account (the
// stand-in's login always succeeds, so it keeps nothing of it).
package com.alibaba.mobileim;

public class YWLoginParam {

    public static YWLoginParam createLoginParam(String userId, String password) {
        return new YWLoginParam();
    }
}
