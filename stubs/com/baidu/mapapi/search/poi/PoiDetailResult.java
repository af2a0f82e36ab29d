// Stand-in for the Baidu map SDK's PoiDetailResult: answer to a place detail query.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
