// Stand-in for the AMap SDK's AMapUtils: great-circle distance between two points.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

import hosts.Place;

public class AMapUtils {

    /** Metres between the two points. */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        return (float) Place.distance(from.latitude, from.longitude, to.latitude, to.longitude);
    }
}
