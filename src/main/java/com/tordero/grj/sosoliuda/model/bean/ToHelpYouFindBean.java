/*
 * Plain Serializable holder of a url, a title and an int share value; the getters return the
 * public fields unchanged.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;

public class ToHelpYouFindBean implements Serializable {
    public String url;
    public String title;
    public int share;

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
