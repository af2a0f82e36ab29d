// Stand-in for the Baidu navigation SDK's BNRoutePlanNode: a point of a route to navigate.
package com.baidu.navisdk.adapter;

import java.io.Serializable;

public class BNRoutePlanNode implements Serializable {

    public enum CoordinateType {
        GCJ02, WGS84, BD09_MC, BD09LL
    }

    private final double longitude;
    private final double latitude;
    private final String name;
    private final String description;
    /**
     * Stored only; in this stub nothing converts coordinates by this type.
     */
    private final CoordinateType coordinateType;

    public BNRoutePlanNode(double longitude, double latitude, String name, String description, CoordinateType coordinateType) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
        this.description = description;
        this.coordinateType = coordinateType;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + "(" + latitude + "," + longitude + ")";
    }
}
