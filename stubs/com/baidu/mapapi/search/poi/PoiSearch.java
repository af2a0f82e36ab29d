// Stand-in for the Baidu map SDK's PoiSearch: the stand-in has no place data, so a nearby search
// answers (later, on the main thread) with the one place it was asked for: the keyword at the
// search centre; with no keyword or centre it finds nothing.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

import hosts.Place;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> pois = new ArrayList<>();
        if (option.keyword != null && option.keyword.length() > 0 && option.location != null) {
            PoiInfo poi = new PoiInfo();
            poi.name = option.keyword;
            poi.city = "";
            poi.location = option.location;
            pois.add(poi);
        }
        final PoiResult result = new PoiResult(pois);
        Place.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
