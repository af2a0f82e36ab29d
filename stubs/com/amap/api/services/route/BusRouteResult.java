// Stand-in for the AMap services' BusRouteResult: the stand-in plans no such routes.
package com.amap.api.services.route;

public class BusRouteResult {
}
