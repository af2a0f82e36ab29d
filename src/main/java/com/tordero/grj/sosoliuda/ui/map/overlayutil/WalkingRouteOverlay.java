/*
 * Draws a walking route on a Baidu map: setData joins the way points of every step, in step order,
 * into one list, which OverlayManager turns into a line and end markers once addToMap runs.
 */
package com.tordero.grj.sosoliuda.ui.map.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * description 步行路线：连起各段途经点的线和起点、终点标记（OverlayManager画路线）
 */
public class WalkingRouteOverlay extends OverlayManager {

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(WalkingRouteLine line) {
        List<LatLng> points = new ArrayList<>();
        for (WalkingRouteLine.WalkingStep step : line.getAllStep()) {
            points.addAll(step.getWayPoints());
        }
        setRoute(points);
    }
}
