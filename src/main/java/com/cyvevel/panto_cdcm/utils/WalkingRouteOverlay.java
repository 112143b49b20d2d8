/*
 * Draws a walking route on a map as one polyline. setData stores the route. addToMap first removes
 * any line drawn before, then joins the way points of every step in order and adds them as one
 * line. removeFromMap takes that line off the map. Only one line reference is kept, so repeated
 * addToMap calls replace the line rather than stack new ones.
 */
package com.cyvevel.panto_cdcm.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 步行路线图层：把路线的各段连成一条线画在地图上
 */
public class WalkingRouteOverlay implements BaiduMap.OnMarkerClickListener {
    private final BaiduMap baiduMap;
    private WalkingRouteLine routeLine;
    private Overlay line;

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(WalkingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    public void addToMap() {
        // The old line is removed before the null check, so calling this with a null route leaves
        // no route on the map.
        removeFromMap();
        if (routeLine == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        for (WalkingRouteLine.WalkingStep step : routeLine.getAllStep()) {
            points.addAll(step.getWayPoints());
        }
        line = baiduMap.addOverlay(new PolylineOptions().points(points).color(0xAA3F8CF0).width(10));
    }

    public void removeFromMap() {
        if (line != null) {
            line.remove();
            line = null;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves marker clicks to other handlers and the map's default behaviour.
        return false;
    }
}
