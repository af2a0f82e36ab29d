/*
 * Pairs one Baidu map search suggestion with a title string, and both are stored and returned
 * unchanged through their accessors.
 */
package com.tordero.grj.sosoliuda.model.bean;

import com.baidu.mapapi.search.sug.SuggestionResult;

/**
 * 地图查找设定
 */

public class MapSeekBean {
    /**
     * Held by reference, and getPoiItem returns this same SuggestionInfo object.
     */
    private SuggestionResult.SuggestionInfo mPoiItem;
    private String title;

    public SuggestionResult.SuggestionInfo getPoiItem() {
        return mPoiItem;
    }

    public void setPoiItem(SuggestionResult.SuggestionInfo poiItem) {
        mPoiItem = poiItem;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
