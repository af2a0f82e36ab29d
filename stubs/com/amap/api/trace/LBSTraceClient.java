// Stand-in for the AMap trace SDK's LBSTraceClient: the road network can't be had here, so a track
// is "corrected" (answered later on the main thread) into the same points, with its great-circle
// length in metres; an empty track fails.
package com.amap.api.trace;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import hosts.Place;

public class LBSTraceClient {

    private static LBSTraceClient instance;

    public static synchronized LBSTraceClient getInstance(Context context) {
        if (instance == null) {
            instance = new LBSTraceClient();
        }
        return instance;
    }

    public void queryProcessedTrace(final int lineId, List<TraceLocation> locations, int coordinateType,
                                    final TraceListener listener) {
        final List<LatLng> points = new ArrayList<>();
        double distance = 0;
        for (TraceLocation location : locations) {
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            if (!points.isEmpty()) {
                LatLng last = points.get(points.size() - 1);
                distance += Place.distance(last.latitude, last.longitude, point.latitude, point.longitude);
            }
            points.add(point);
        }
        final int metres = (int) Math.round(distance);
        Place.post(new Runnable() {
            @Override
            public void run() {
                if (points.isEmpty()) {
                    listener.onRequestFailed(lineId, "empty track");
                } else {
                    listener.onTraceProcessing(lineId, 0, points);
                    listener.onFinished(lineId, points, metres, 0);
                }
            }
        });
    }
}
