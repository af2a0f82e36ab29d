// Stand-in for the Baidu map SDK's RoutePlanSearch: plans each route (answered later on the main
// thread) as straight legs from the start through any pass-by points to the end.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import hosts.Place;

public class RoutePlanSearch {

    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        List<LatLng> points = points(option.from, Collections.<PlanNode>emptyList(), option.to);
        List<WalkingRouteLine> lines = new ArrayList<>();
        if (points != null) {
            lines.add(new WalkingRouteLine(points));
        }
        final WalkingRouteResult result = new WalkingRouteResult(lines);
        Place.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetWalkingRouteResult(result);
                }
            }
        });
        return true;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        List<LatLng> points = points(option.from, option.passBy, option.to);
        List<DrivingRouteLine> lines = new ArrayList<>();
        if (points != null) {
            lines.add(new DrivingRouteLine(points));
        }
        final DrivingRouteResult result = new DrivingRouteResult(lines);
        Place.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    /** The route's points in order, or null when the start or the end has no point. */
    private static List<LatLng> points(PlanNode from, List<PlanNode> passBy, PlanNode to) {
        if (from == null || from.location == null || to == null || to.location == null) {
            return null;
        }
        List<LatLng> points = new ArrayList<>();
        points.add(from.location);
        for (PlanNode node : passBy) {
            points.add(node.location);
        }
        points.add(to.location);
        return points;
    }

    public void destroy() {
        // Only forgets the listener, so a result already posted but not yet delivered is dropped.
        listener = null;
    }
}
