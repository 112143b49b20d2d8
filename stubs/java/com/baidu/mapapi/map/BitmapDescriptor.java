// Stand-in for the Baidu Map Android SDK (vendor download, not served; the real one needs native
// libraries, an AK key and Baidu's servers): a marker picture (the stand-in draws
// no map, so it keeps none).
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
