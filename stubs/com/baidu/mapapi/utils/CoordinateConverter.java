// Stand-in for the Baidu map SDK's CoordinateConverter: turns common (GCJ-02) coordinates into
// Baidu's BD-09 ones with the published conversion formula.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {

    public enum CoordType {
        COMMON
    }

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private CoordType from;
    private LatLng coord;

    public CoordinateConverter from(CoordType from) {
        this.from = from;
        return this;
    }

    public CoordinateConverter coord(LatLng coord) {
        this.coord = coord;
        return this;
    }

    public LatLng convert() {
        if (coord == null || from != CoordType.COMMON) {
            return null;
        }
        double x = coord.longitude;
        double y = coord.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
