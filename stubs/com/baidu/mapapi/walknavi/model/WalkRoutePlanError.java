// Stand-in for the Baidu walk navigation's WalkRoutePlanError: why a walk plan failed.
package com.baidu.mapapi.walknavi.model;

public class WalkRoutePlanError {
}
