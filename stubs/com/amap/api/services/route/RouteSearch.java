// Stand-in for the AMap services' RouteSearch: plans each route (answered later on the main
// thread, code 1000) as one straight step from the start through any pass-by points to the end.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import hosts.Place;

public class RouteSearch {

    public static final int DrivingDefault = 0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);

        void onRideRouteSearched(RideRouteResult result, int code);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final int mode;
        final List<LatLonPoint> passedBy;
        final List<List<LatLonPoint>> avoidPolygons;
        final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedBy = passedBy;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The query's mode, avoidPolygons and avoidRoad are ignored here, unlike the SDK, which plans
     * by the mode and around the avoided areas and road; the answer is one straight step through
     * the given points, whatever those settings are.
     */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        FromAndTo ends = query.fromAndTo;
        List<DriveStep> steps = new ArrayList<>();
        steps.add(new DriveStep(points(ends, query.passedBy)));
        List<DrivePath> paths = new ArrayList<>();
        paths.add(new DrivePath(steps));
        final DriveRouteResult result = new DriveRouteResult(ends.from, ends.to, paths);
        Place.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(result, 1000);
                }
            }
        });
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        FromAndTo ends = query.fromAndTo;
        List<WalkStep> steps = new ArrayList<>();
        steps.add(new WalkStep(points(ends, Collections.<LatLonPoint>emptyList())));
        List<WalkPath> paths = new ArrayList<>();
        paths.add(new WalkPath(steps));
        final WalkRouteResult result = new WalkRouteResult(ends.from, ends.to, paths);
        Place.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onWalkRouteSearched(result, 1000);
                }
            }
        });
    }

    private static List<LatLonPoint> points(FromAndTo ends, List<LatLonPoint> passedBy) {
        List<LatLonPoint> points = new ArrayList<>();
        points.add(ends.from);
        if (passedBy != null) {
            points.addAll(passedBy);
        }
        points.add(ends.to);
        return points;
    }
}
