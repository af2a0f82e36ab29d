// Stand-in for the Baidu map SDK's NearbySearchInfo: a cloud table search around a point.
package com.baidu.mapapi.cloud;

public class NearbySearchInfo {
    public String ak;
    public int geoTableId;
    /** "longitude,latitude" */
    public String location;
    public int radius;
    public int pageSize;
}
