// Stand-in for the AMap SDK's Polyline: a line drawn on the map through points.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {

    private final List<Polyline> drawn;
    private final List<LatLng> points;
    private final float width;
    private final int color;

    /** drawn: the map's list of lines, which this line leaves when removed. */
    public Polyline(List<Polyline> drawn, PolylineOptions options) {
        this.drawn = drawn;
        points = new ArrayList<>(options.points);
        width = options.width;
        color = options.color;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public void remove() {
        drawn.remove(this);
    }
}
