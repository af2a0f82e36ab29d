// Stand-in for the RongCloud message library (io.rong.message): a location with its place name and map image.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISCOUNTED)
public class LocationMessage extends FieldsMessage {
    private LocationMessage() {
    }

    public LocationMessage(byte[] data) {
        super(data);
    }

    public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri) {
        LocationMessage message = new LocationMessage();
        message.put("latitude", lat);
        message.put("longitude", lng);
        message.put("poi", poi);
        message.put("imgUri", imgUri);
        return message;
    }

    public double getLat() {
        return fields.optDouble("latitude");
    }

    public double getLng() {
        return fields.optDouble("longitude");
    }

    public String getPoi() {
        return get("poi");
    }
}
