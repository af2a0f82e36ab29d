package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;

/**
 * A waypoint of a planned route: its index and position, sent to the backend as JSON.
 */
public class TjdBean implements Serializable {
    public String index;
    public String longitude;
    public String latitude;

    public TjdBean(String index, String longitude, String latitude) {
        this.index = index;
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
