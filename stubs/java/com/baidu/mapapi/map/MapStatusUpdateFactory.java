// Stand-in for the Baidu Map Android SDK (vendor download, not served; the real one needs native
// libraries, an AK key and Baidu's servers): makes map status changes.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate();
    }
}
