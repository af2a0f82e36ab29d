// Stand-in for the AMap trace SDK's TraceListener: receives a corrected track.
package com.amap.api.trace;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface TraceListener {
    void onRequestFailed(int lineId, String message);

    void onTraceProcessing(int lineId, int index, List<LatLng> points);

    void onFinished(int lineId, List<LatLng> points, int distance, int waitingTime);
}
