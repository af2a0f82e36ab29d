/*
 * Same seven fields and types as LocationBean, but a separate type, so instances are not
 * interchangeable.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class LocationBean1 {
    public String userid;
    public long recordtime;
    public double latitude;
    public double longitude;
    public int currentsteps;
    public String address;
    public boolean isbreakpoint;

}
