// Stand-in for the Baidu Map Android SDK (vendor download, not served; the real one needs native
// libraries, an AK key and Baidu's servers): where the map looks and how close
// (nothing to move: the stand-in draws no map).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {

    public static class Builder {
        public Builder target(LatLng target) {
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public MapStatus build() {
            return new MapStatus();
        }
    }
}
