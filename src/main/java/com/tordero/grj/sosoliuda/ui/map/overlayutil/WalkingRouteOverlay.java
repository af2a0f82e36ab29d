package com.tordero.grj.sosoliuda.ui.map.overlayutil;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * description 步行路线：一条连起各段途经点的线，起点和终点各一个标记（getStartMarker、
 * getTerminalMarker给出图标，null时不画），线的颜色由getLineColor给出
 */
public class WalkingRouteOverlay extends OverlayManager {

    private WalkingRouteLine mRouteLine;

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(WalkingRouteLine line) {
        this.mRouteLine = line;
    }

    @Override
    public final List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        if (mRouteLine == null || mRouteLine.getAllStep() == null) {
            return options;
        }
        List<LatLng> points = new ArrayList<>();
        for (WalkingRouteLine.WalkingStep step : mRouteLine.getAllStep()) {
            if (step.getWayPoints() != null) {
                points.addAll(step.getWayPoints());
            }
        }
        if (points.size() >= 2) {
            int color = getLineColor();
            options.add(new PolylineOptions().points(points).width(10)
                    .color(color != 0 ? color : Color.argb(178, 0, 78, 255)));
        }
        if (!points.isEmpty()) {
            if (getStartMarker() != null) {
                options.add(new MarkerOptions().position(points.get(0)).icon(getStartMarker()));
            }
            if (getTerminalMarker() != null) {
                options.add(new MarkerOptions().position(points.get(points.size() - 1)).icon(getTerminalMarker()));
            }
        }
        return options;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /** 0 draws the default colour. */
    public int getLineColor() {
        return 0;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
