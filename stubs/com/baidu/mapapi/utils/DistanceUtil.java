// Stand-in for the Baidu map SDK's DistanceUtil: great-circle distance between two points.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

import hosts.Place;

public class DistanceUtil {

    /** Metres between the two points, or -1 when one is missing. */
    public static double getDistance(LatLng from, LatLng to) {
        if (from == null || to == null) {
            return -1;
        }
        return Place.distance(from.latitude, from.longitude, to.latitude, to.longitude);
    }
}
