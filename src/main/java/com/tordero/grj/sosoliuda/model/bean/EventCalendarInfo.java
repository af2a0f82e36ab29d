/*
 * Flat holder of show_year, show_month, click_day, step_num, sign_num, is_today and a list of
 * CalenderStepsResponse.Active entries.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class EventCalendarInfo {


    public int show_month;

    public int step_num;

    public int sign_num;

    public boolean is_today;

    public int click_day;
    public int show_year;
    public List<CalenderStepsResponse.Active> active_list;

}
