// Stand-in for the Baidu map SDK's CloudManager: the LBS cloud tables live on Baidu's servers,
// which can't be had here; the stand-in keeps them in this process. The app's backend stores its
// places there (put, remove: what it does through the cloud's storage API), and each search is
// taken and answered (later, on the main thread) with the table's places that it finds: those
// within a nearby search's radius, those with a local search's keyword among their fields. A
// place's city is not known here, so a local search's region is not checked.
package com.baidu.mapapi.cloud;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import hosts.Place;

public class CloudManager {

    private static final CloudManager INSTANCE = new CloudManager();

    private static final List<CloudPoiInfo> PLACES = new ArrayList<>();

    private CloudListener listener;

    public static CloudManager getInstance() {
        return INSTANCE;
    }

    /** The cloud's storage API: a place put in its table. */
    public static synchronized void put(CloudPoiInfo place) {
        PLACES.add(place);
    }

    /** The cloud's storage API: the table's places whose fields hold all these values taken out. */
    public static synchronized void remove(int geotableId, Map<String, Object> fields) {
        for (CloudPoiInfo place : new ArrayList<>(PLACES)) {
            if (place.geotableId == geotableId && place.extras.entrySet().containsAll(fields.entrySet())) {
                PLACES.remove(place);
            }
        }
    }

    public void init(CloudListener listener) {
        this.listener = listener;
    }

    public boolean nearbySearch(NearbySearchInfo info) {
        String[] at = info.location.split(",");
        List<CloudPoiInfo> found = new ArrayList<>();
        for (CloudPoiInfo place : places(info.geoTableId)) {
            if (Place.distance(Double.parseDouble(at[1]), Double.parseDouble(at[0]), place.latitude, place.longitude) <= info.radius) {
                found.add(place);
            }
        }
        return answer(found, info.pageSize);
    }

    public boolean localSearch(LocalSearchInfo info) {
        List<CloudPoiInfo> found = new ArrayList<>();
        for (CloudPoiInfo place : places(info.geoTableId)) {
            for (Object field : place.extras.values()) {
                if (field instanceof String && ((String) field).contains(info.q)) {
                    found.add(place);
                    break;
                }
            }
        }
        return answer(found, info.pageSize);
    }

    private static synchronized List<CloudPoiInfo> places(int geotableId) {
        List<CloudPoiInfo> table = new ArrayList<>();
        for (CloudPoiInfo place : PLACES) {
            if (place.geotableId == geotableId) {
                table.add(place);
            }
        }
        return table;
    }

    private boolean answer(List<CloudPoiInfo> found, int pageSize) {
        if (listener == null) {
            return false;
        }
        final CloudListener to = listener;
        final CloudSearchResult result = new CloudSearchResult();
        result.poiList.addAll(found.subList(0, Math.min(found.size(), pageSize)));
        Place.post(new Runnable() {
            @Override
            public void run() {
                to.onGetSearchResult(result, 0);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
