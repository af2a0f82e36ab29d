// Stand-in for the Baidu map SDK's GeoCodeResult: answer to an address-to-point query.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
