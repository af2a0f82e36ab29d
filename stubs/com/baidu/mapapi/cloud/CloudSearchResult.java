// Stand-in for the Baidu map SDK's CloudSearchResult: the places a cloud search found.
package com.baidu.mapapi.cloud;

import java.util.ArrayList;
import java.util.List;

public class CloudSearchResult {
    public List<CloudPoiInfo> poiList = new ArrayList<>();
}
