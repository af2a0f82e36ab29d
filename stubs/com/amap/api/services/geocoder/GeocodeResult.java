// Stand-in for the AMap services' GeocodeResult: answer to an address-to-point query.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
