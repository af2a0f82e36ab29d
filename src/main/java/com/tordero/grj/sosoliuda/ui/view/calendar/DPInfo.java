package com.tordero.grj.sosoliuda.ui.view.calendar;

/**
 * description 日历格子的信息：显示的节日/节气文字，是否今天，是否节日
 */
public class DPInfo {

    /** Festival or solar term shown under the day, empty when none. */
    public String strF = "";
    public boolean isToday;
    public boolean isFestival;
}
