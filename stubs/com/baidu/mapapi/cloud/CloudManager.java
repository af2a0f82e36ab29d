// Stand-in for the Baidu map SDK's CloudManager: the LBS cloud tables live on Baidu's servers,
// which can't be had here; the stand-in's tables are empty, so each search is taken and answered
// (later, on the main thread) with no places.
package com.baidu.mapapi.cloud;

import hosts.Place;

public class CloudManager {

    private static final CloudManager INSTANCE = new CloudManager();

    private CloudListener listener;

    public static CloudManager getInstance() {
        return INSTANCE;
    }

    public void init(CloudListener listener) {
        this.listener = listener;
    }

    public boolean nearbySearch(NearbySearchInfo info) {
        return answer();
    }

    public boolean localSearch(LocalSearchInfo info) {
        return answer();
    }

    private boolean answer() {
        if (listener == null) {
            return false;
        }
        final CloudListener to = listener;
        Place.post(new Runnable() {
            @Override
            public void run() {
                to.onGetSearchResult(new CloudSearchResult(), 0);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
