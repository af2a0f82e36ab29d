/*
 * Holds one gift id as a String behind a plain getter and setter; it is null until set.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class ExtBean {

    private String giftid;

    public String getGiftid() {
        return giftid;
    }

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }
}
