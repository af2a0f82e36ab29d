// Stand-in for the Baidu map SDK's DetailSearchResult: answer to a cloud detail query.
package com.baidu.mapapi.cloud;

public class DetailSearchResult {
}
