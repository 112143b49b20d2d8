// Stand-in for Alibaba OpenIM (Baichuan IM SDK, vendor download, not served): kit per user.
package com.alibaba.mobileim;

import java.util.HashMap;
import java.util.Map;

public class YWAPI {
    private static final Map<String, YWIMKit> KITS = new HashMap<>();

    public static synchronized YWIMKit getIMKitInstance(String userId, String appKey) {
        String key = userId + "/" + appKey;
        YWIMKit kit = KITS.get(key);
        if (kit == null) {
            kit = new YWIMKit();
            KITS.put(key, kit);
        }
        return kit;
    }
}
