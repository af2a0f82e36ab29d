// Stand-in for the Baidu location SDK's BDLocation: one position fix, with the place names the
// settings give (see hosts.Place); there is no satellite fix, so accuracy status and radius are 0.
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String city;
    private final String district;

    BDLocation(double latitude, double longitude, String city, String district) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return "";
    }

    public String getAddrStr() {
        return city + district;
    }

    public String getAddress() {
        return getAddrStr();
    }

    public float getDirection() {
        return 0;
    }

    public float getRadius() {
        return 0;
    }

    public int getGpsAccuracyStatus() {
        return 0;
    }

    /** 1 inside China (the usual bounding box), 0 outside. */
    public int getLocationWhere() {
        boolean inChina = latitude >= 0.8293 && latitude <= 55.8271 && longitude >= 72.004 && longitude <= 137.8347;
        return inChina ? 1 : 0;
    }
}
