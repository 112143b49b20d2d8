// Stand-in for Alibaba OpenIM (Baichuan IM SDK, vendor download, not served): IM core; there is no
// IM server, so the connection never changes and listeners are only kept.
package com.alibaba.mobileim;

import com.alibaba.mobileim.login.IYWConnectionListener;

import java.util.ArrayList;
import java.util.List;

public class YWIMCore {
    private final List<IYWConnectionListener> listeners = new ArrayList<>();

    public void addConnectionListener(IYWConnectionListener listener) {
        listeners.add(listener);
    }
}
