// Stand-in for the Baidu map SDK's PoiInfo: a named place.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String city;
    public LatLng location;
}
