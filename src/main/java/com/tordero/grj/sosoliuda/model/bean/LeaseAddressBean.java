/*
 * Holds a name, a coordinate string and a location string, all set through the constructor; the
 * fields remain public and mutable.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class LeaseAddressBean {
    public String name;
    public String coordinate;
    public String location;

    public LeaseAddressBean(String name, String coordinate, String location) {
        this.name = name;
        this.coordinate = coordinate;
        this.location = location;
    }
}
