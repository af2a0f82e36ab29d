// Stand-in for the Baidu map SDK's PoiIndoorResult: answer to an indoor place query.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
