// Stand-in for the Baidu map SDK's SuggestionSearch: the stand-in has no place data, so it
// suggests (later, on the main thread) the keyword itself in the city asked, placed where the
// device is (hosts.Place: its position and district); with no keyword or position it suggests
// nothing.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import hosts.Place;

public class SuggestionSearch {

    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();
        double[] position = Place.position();
        if (option.keyword != null && option.keyword.length() > 0 && position != null) {
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = option.keyword;
            info.city = option.city == null ? "" : option.city;
            info.district = Place.district();
            info.pt = new LatLng(position[0], position[1]);
            suggestions.add(info);
        }
        final SuggestionResult result = new SuggestionResult(suggestions);
        Place.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
