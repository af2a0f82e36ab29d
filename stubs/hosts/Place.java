// Stand-in support for the map and location hosts: the device's position, read from the system
// properties sosoliuda.lat and sosoliuda.lng (degrees), with sosoliuda.city and sosoliuda.district
// naming where that is. With no lat/lng set the device has no position.
package hosts;

import android.os.Handler;
import android.os.Looper;

public final class Place {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Place() {
    }

    /** {latitude, longitude}, or null when no position is set. */
    public static double[] position() {
        String lat = System.getProperty("sosoliuda.lat");
        String lng = System.getProperty("sosoliuda.lng");
        if (lat == null || lng == null) {
            return null;
        }
        return new double[]{Double.parseDouble(lat), Double.parseDouble(lng)};
    }

    public static String city() {
        return System.getProperty("sosoliuda.city", "");
    }

    public static String district() {
        return System.getProperty("sosoliuda.district", "");
    }

    /** Runs an answer later on the main thread, as the hosts' SDKs deliver their callbacks. */
    public static void post(Runnable answer) {
        MAIN.post(answer);
    }

    /** Great-circle distance in metres (haversine, mean earth radius). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
