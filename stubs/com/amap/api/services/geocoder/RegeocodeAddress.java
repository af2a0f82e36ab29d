// Stand-in for the AMap services' RegeocodeAddress: what is known of a point. The stand-in has no
// address data, so the formatted address echoes the point and the province is unknown ("").
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

public class RegeocodeAddress {

    private final LatLonPoint point;

    RegeocodeAddress(LatLonPoint point) {
        this.point = point;
    }

    public String getFormatAddress() {
        return String.format(Locale.US, "%.6f,%.6f", point.getLatitude(), point.getLongitude());
    }

    public String getProvince() {
        return "";
    }
}
