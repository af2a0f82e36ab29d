// Stand-in for the Baidu map SDK's LocalSearchInfo: a cloud table search by keyword in a region.
package com.baidu.mapapi.cloud;

public class LocalSearchInfo {
    public String ak;
    public int geoTableId;
    public String q;
    public String tags;
    public String region;
    public int pageSize;
}
