// Stand-in for the Baidu map SDK's IndoorRouteResult: the stand-in plans no such routes.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
