// Stand-in for Alibaba OpenIM (Baichuan IM SDK, vendor download, not served): IM core; there is no
// IM server, so the connection never changes and listeners are not kept.
package com.alibaba.mobileim;

import com.alibaba.mobileim.login.IYWConnectionListener;

public class YWIMCore {

    public void addConnectionListener(IYWConnectionListener listener) {
    }

    public void removeConnectionListener(IYWConnectionListener listener) {
    }
}
