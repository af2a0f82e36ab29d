/*
 * Base for groups of overlays on a Baidu map. Subclasses either set route points with setRoute or
 * override getOverlayOptions; addToMap turns those options into live overlays and remembers them,
 * removeFromMap takes them all off, and zoomToSpan fits the camera to what is currently on the
 * map. The route, the overlay list and the map are state that these three calls share, so
 * zoomToSpan only has something to fit after addToMap has run. Subclasses change the look through
 * getStartMarker, getTerminalMarker and getLineColor.
 */
package com.tordero.grj.sosoliuda.ui.map.overlayutil;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * description 一组覆盖物：addToMap把getOverlayOptions的内容加到地图上，removeFromMap移除，
 * zoomToSpan把地图移到能看见全部覆盖物的位置和缩放级别。可以作为地图的标记点击监听。
 * 路线（步行、驾车）：setRoute的途经点默认画成一条线和起点、终点各一个标记（getStartMarker、
 * getTerminalMarker给出图标，null时不画），线的颜色由getLineColor给出
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {

    /**
     * When null, addToMap and zoomToSpan both return without doing anything.
     */
    protected BaiduMap mBaiduMap;
    /**
     * The overlays that the last addToMap created. This class owns them, and removeFromMap is what
     * takes them off the map.
     */
    private final List<Overlay> mOverlayList = new ArrayList<>();
    /**
     * Starts as an empty list, so getOverlayOptions needs no null check. setRoute stores the
     * caller's list itself, not a copy of it.
     */
    private List<LatLng> mRoutePoints = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    protected void setRoute(List<LatLng> points) {
        mRoutePoints = points;
    }

    /** What this manager puts on the map: by default the route, a line through its points and its end markers. */
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        // A line needs at least two points. A route with only one point gets its markers and no
        // line.
        if (mRoutePoints.size() >= 2) {
            int color = getLineColor();
            // A colour of 0 selects the default, Color.argb(178, 0, 78, 255), which has alpha 178
            // of 255.
            options.add(new PolylineOptions().points(mRoutePoints).width(10)
                    .color(color != 0 ? color : Color.argb(178, 0, 78, 255)));
        }
        // The start marker goes on the first point and the terminal marker on the last, so a route
        // with one point puts both markers on the same spot.
        if (!mRoutePoints.isEmpty()) {
            if (getStartMarker() != null) {
                options.add(new MarkerOptions().position(mRoutePoints.get(0)).icon(getStartMarker()));
            }
            if (getTerminalMarker() != null) {
                options.add(new MarkerOptions().position(mRoutePoints.get(mRoutePoints.size() - 1)).icon(getTerminalMarker()));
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

    /**
     * Subclasses override this to react to taps on markers.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }

    /** Replaces what this manager showed with its current options. */
    public final void addToMap() {
        if (mBaiduMap == null) {
            return;
        }
        // Clearing first means calling this again replaces the overlays instead of stacking copies
        // on the map.
        removeFromMap();
        List<OverlayOptions> options = getOverlayOptions();
        // A subclass that returns null ends with nothing shown, because the old overlays are
        // already removed.
        if (options == null) {
            return;
        }
        for (OverlayOptions option : options) {
            mOverlayList.add(mBaiduMap.addOverlay(option));
        }
    }

    public final void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        mOverlayList.clear();
    }

    /** Centres the map on all markers and lines and zooms so they all fit. */
    public void zoomToSpan() {
        if (mBaiduMap == null || mOverlayList.isEmpty()) {
            return;
        }
        // The bounds start inverted, so the first point sets all four of them.
        double north = -90;
        double south = 90;
        double east = -180;
        double west = 180;
        List<LatLng> points = new ArrayList<>();
        for (Overlay overlay : mOverlayList) {
            // Only markers and polylines add points. Any other kind of overlay is left out of the
            // bounds.
            if (overlay instanceof Marker) {
                points.add(((Marker) overlay).getPosition());
            } else if (overlay instanceof Polyline) {
                points.addAll(((Polyline) overlay).getPoints());
            }
        }
        if (points.isEmpty()) {
            return;
        }
        for (LatLng point : points) {
            north = Math.max(north, point.latitude);
            south = Math.min(south, point.latitude);
            east = Math.max(east, point.longitude);
            west = Math.min(west, point.longitude);
        }
        // Each zoom level halves the degrees shown; level 3 shows about the whole width of the map.
        double span = Math.max(east - west, (north - south) * 1.5);
        // Example: a 0.05° longitude span with a 0.02° latitude span (×1.5 = 0.03) gives span
        // 0.05, and 3 + log2(360/0.05 = 7200) ≈ 15.8 floors to 15. Results are clamped to 3–18,
        // and a single point (span 0) gives 18.
        float zoom = span <= 0 ? 18 : (float) Math.max(3, Math.min(18, Math.floor(3 + Math.log(360 / span) / Math.log(2))));
        // The camera is centred on the middle of the bounding box.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(
                new LatLng((north + south) / 2, (east + west) / 2), zoom));
    }
}
