// Stand-in for the Baidu map SDK's WalkingRouteLine: a planned walk, one step per straight leg.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WalkingRouteLine {

    /**
     * Steps hold only their two end points, without the instructions or distances that the real
     * SDK's steps carry.
     */
    public static class WalkingStep {
        private final List<LatLng> wayPoints;

        WalkingStep(LatLng from, LatLng to) {
            wayPoints = Arrays.asList(from, to);
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }

    private final List<WalkingStep> steps = new ArrayList<>();

    WalkingRouteLine(List<LatLng> points) {
        for (int i = 1; i < points.size(); i++) {
            steps.add(new WalkingStep(points.get(i - 1), points.get(i)));
        }
    }

    public List<WalkingStep> getAllStep() {
        return steps;
    }
}
