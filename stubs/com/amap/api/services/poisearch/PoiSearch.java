// Stand-in for the AMap services' PoiSearch: the stand-in has no place data, so a keyword search
// answers (later, on the main thread, code 1000) with the one place it was asked for: the keyword
// in the city asked, placed where the device is (hosts.Place; no point when no position is set);
// with no keyword, or on a later page (pages count from 0), it finds nothing.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

import hosts.Place;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        final String keyword;
        final String type;
        final String city;
        int pageSize = 20;
        int pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> pois = new ArrayList<>();
        if (query.keyword != null && query.keyword.length() > 0 && query.pageNum == 0) {
            double[] position = Place.position();
            LatLonPoint point = position == null ? null : new LatLonPoint(position[0], position[1]);
            pois.add(new PoiItem(query.keyword, query.city == null ? "" : query.city, "", "", point));
        }
        final PoiResult result = new PoiResult(pois);
        Place.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, 1000);
                }
            }
        });
    }
}
