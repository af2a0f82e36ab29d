/*
 * Keeps three text values and an int setting behind getters and setters, and toString prints all
 * four.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class ReleaseDialogBean {

    /**
     * MaiJia :
     * YuanJia :
     * YunFei :
     * express : -1
     */

    private String MaiJia = "";
    /**
     * The three String fields start as empty strings, so an untouched bean never returns null from
     * their getters; a setter can still store null.
     */
    private String YuanJia = "";
    private String YunFei = "";

    /**
     * Holds -1 until setExpress stores another value.
     */
    private int express = -1;

    @Override
    public String toString() {
        // Quotes the three Strings but not express; for example, MaiJia "12" with express 2 prints
        // as MaiJia='12' and express=2.
        return "ReleaseDialogBean{" +
                "MaiJia='" + MaiJia + '\'' +
                ", YuanJia='" + YuanJia + '\'' +
                ", YunFei='" + YunFei + '\'' +
                ", express=" + express +
                '}';
    }

    public String getMaiJia() {
        return MaiJia;
    }

    public void setMaiJia(String maiJia) {
        MaiJia = maiJia;
    }

    public String getYuanJia() {
        return YuanJia;
    }

    public void setYuanJia(String yuanJia) {
        YuanJia = yuanJia;
    }

    public String getYunFei() {
        return YunFei;
    }

    public void setYunFei(String yunFei) {
        YunFei = yunFei;
    }

    public int getExpress() {
        return express;
    }

    public void setExpress(int express) {
        this.express = express;
    }
}
