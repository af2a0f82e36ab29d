// Stand-in for the Baidu bike/walk navigation's RouteGuideKind: the kinds of turn guidance. The
// stand-in engine gives no turn guidance, so there are none.
package com.baidu.mapapi.bikenavi.model;

public enum RouteGuideKind {
}
