// Stand-in for the Baidu map SDK's CloudRgcResult: answer to a cloud reverse geocode.
package com.baidu.mapapi.cloud;

public class CloudRgcResult {
}
