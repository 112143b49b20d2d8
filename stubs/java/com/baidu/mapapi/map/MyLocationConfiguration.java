// Stand-in for the Baidu Map Android SDK (vendor download, not served; the real one needs native
// libraries, an AK key and Baidu's servers): my-location display settings.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode {
        NORMAL
    }
}
