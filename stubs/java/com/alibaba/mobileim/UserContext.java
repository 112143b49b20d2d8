// Stand-in for Alibaba OpenIM (Baichuan IM SDK, vendor download, not served): signed-in user.
package com.alibaba.mobileim;

import java.io.Serializable;

public class UserContext implements Serializable {
    private final String userId;
    private final String appKey;

    public UserContext(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppKey() {
        return appKey;
    }
}
