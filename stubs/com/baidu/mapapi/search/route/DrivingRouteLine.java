// Stand-in for the Baidu map SDK's DrivingRouteLine: a planned drive, one step per straight leg.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrivingRouteLine {

    public static class DrivingStep {
        private final List<LatLng> wayPoints;

        DrivingStep(LatLng from, LatLng to) {
            wayPoints = Arrays.asList(from, to);
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }

    private final List<DrivingStep> steps = new ArrayList<>();

    /**
     * Fewer than two points give no steps; the SDK's steps instead follow roads, with many way
     * points each.
     */
    DrivingRouteLine(List<LatLng> points) {
        for (int i = 1; i < points.size(); i++) {
            steps.add(new DrivingStep(points.get(i - 1), points.get(i)));
        }
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }
}
