/*
 * Pairs a Baidu PoiInfo with a type string in two public mutable fields.
 */
package com.tordero.grj.sosoliuda.ui.map;

import com.baidu.mapapi.search.core.PoiInfo;

public class PoiInfoBean {

    public PoiInfo mPoiInfo;
    public String type;
}
