// Stand-in for the Baidu map SDK's Polyline: a line through points of the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Polyline extends Overlay {

    private final List<LatLng> points;
    private final int width;
    private final int color;
    private boolean dottedLine;

    Polyline(List<LatLng> points, int width, int color) {
        this.points = new ArrayList<>(points);
        this.width = width;
        this.color = color;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    /**
     * Only stores the flag, and nothing is drawn, whereas the SDK redraws the line dashed.
     */
    public void setDottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }
}
