/*
 * Mutable track point: user id, long record time, latitude, longitude, step count, address and a
 * breakpoint flag.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class LocationBean {
    public String userid;
    public long recordtime;
    public double latitude;
    public double longitude;
    public int currentsteps;
    public String address;
    public boolean isbreakpoint;

}
