/*
 * Flat holder of an event's settings and display text; only id, drawid and timetype are ints and
 * is_have_draw is a boolean, with times, counts and links kept as Strings.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class EventBean {

    public int id;
    public String userid;
    public String isway;
    public String wayvalue;
    public String wayvaluestr;
    public String clearingtime;
    public String attend;
    public String rule;
    public String activityawards;
    public String title;
    public String awards;
    public String icon;
    public String pageimg;
    public String status_time_txt;
    public String clearing_time_txt;
    public String usercount;
    public String drawurl;
    public String externallinks;
    public String othertitle;
    public String about;
    public int drawid;
    public int timetype;
    public String timestart;
    public String timeend;



    public boolean is_have_draw;


}
