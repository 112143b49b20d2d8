// Stand-in for the Baidu Map Android SDK (vendor download, not served; the real one needs native
// libraries, an AK key and Baidu's servers): a change of map status.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
