/*
 * Holds three string values, each stored by its setter and returned unchanged by its getter;
 * nothing is validated or converted, and every field stays null until set.
 */
package com.tordero.grj.sosoliuda.bean;

public class PurseDetailBean {
   private String tvMonth;
   private String tvDate;
   private String tvzhFu;

    public String getTvMonth() {
        return tvMonth;
    }

    public void setTvMonth(String tvMonth) {
        this.tvMonth = tvMonth;
    }

    public String getTvDate() {
        return tvDate;
    }

    public void setTvDate(String tvDate) {
        this.tvDate = tvDate;
    }

    public String getTvzhFu() {
        return tvzhFu;
    }

    public void setTvzhFu(String tvzhFu) {
        this.tvzhFu = tvzhFu;
    }
}
