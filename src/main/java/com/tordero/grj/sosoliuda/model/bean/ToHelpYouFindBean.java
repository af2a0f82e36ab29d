package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ToHelpYouFindBean implements Serializable {
    private String url;
    private String title;
    private int share;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getShare() {
        return share;
    }
}
