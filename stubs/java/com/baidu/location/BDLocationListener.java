// Stand-in for the Baidu location SDK (vendor download, not served; the real one needs native
// libraries, an AK key and device positioning): location updates.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
