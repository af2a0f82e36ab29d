/*
 * Holds five int figures for one user; each reads 0 when never assigned.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class UserTopBean {

    public int userid;
    public int stepcount;
    public int distance;
    public   int calorie;
    public int topnum;
}
