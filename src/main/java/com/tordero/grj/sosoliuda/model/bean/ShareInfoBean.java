/*
 * Flat holder of ten public String fields: share text, links, names, a user id, times, location
 * and distance.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class ShareInfoBean {

    public String description;
    public String url;
    public String logourl;
    public String groupname;
    public String username;
    public String userid;
    public String createtime;
    public String location;
    public String distance;
    public String time;
}
