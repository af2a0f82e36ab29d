/*
 * Plain mutable holder of eleven public String fields with no logic; each field starts null, and
 * any numeric value stays text for callers to parse.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class RedDetailBean {
    public String avater;
    public String name;
    public String date;
    public String redCount;
    public String redToatal;
    public String redMoney;
    public String redCountCash;
    public String redToatalCash;
    public String redMoneyCash;
    public String userName;
    public String red_envelope_funds;
}
