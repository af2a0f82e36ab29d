/*
 * Draws a driving route on a Baidu map: setData joins the way points of every step, in step order,
 * into one list, which OverlayManager turns into a line and end markers once addToMap runs.
 */
package com.tordero.grj.sosoliuda.ui.map.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * description 驾车路线：连起各段途经点的线和起点、终点标记（OverlayManager画路线）
 */
public class DrivingRouteOverlay extends OverlayManager {

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine line) {
        List<LatLng> points = new ArrayList<>();
        for (DrivingRouteLine.DrivingStep step : line.getAllStep()) {
            points.addAll(step.getWayPoints());
        }
        setRoute(points);
    }
}
