// Stand-in for the Baidu map SDK's ReverseGeoCodeResult: what is known of a point. The stand-in
// has no address data, so the address echoes the point and no places are listed.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReverseGeoCodeResult extends SearchResult {

    public static class AddressComponent {
        public String province = "";
        public String city = "";
        public String district = "";
        public String street = "";
        public String streetNumber = "";
    }

    private final LatLng location;

    ReverseGeoCodeResult(LatLng location) {
        this.location = location;
        if (location == null) {
            error = ERRORNO.RESULT_NOT_FOUND;
        }
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return location == null ? "" : String.format(Locale.US, "%.6f,%.6f", location.latitude, location.longitude);
    }

    public AddressComponent getAddressDetail() {
        return new AddressComponent();
    }

    public List<PoiInfo> getPoiList() {
        return new ArrayList<>();
    }
}
