// Stand-in for the Baidu map SDK's CloudPoiInfo: a place stored in an LBS cloud table.
package com.baidu.mapapi.cloud;

import java.util.HashMap;
import java.util.Map;

public class CloudPoiInfo {
    public int geotableId;
    public double latitude;
    public double longitude;
    public Map<String, Object> extras = new HashMap<>();
}
