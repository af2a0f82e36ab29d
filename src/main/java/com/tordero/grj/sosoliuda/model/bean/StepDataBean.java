/*
 * Holds one step chart point with calories, distance, step count, labels and an average. It can
 * also carry lists of further points of the same type for day, week and month charts, so the
 * structure can nest recursively; each list stays null until set.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class StepDataBean {
    public int calorie;
    public String yname;
    public long stepcount;
    public int userid;
    public String xothername;
    public double distance;
    public String day;


    public String xname;
    public boolean pos;//true 为大于号
    public int amount;
    public int stepcountavg;
    public List<StepDataBean> getchartsweeks;
    public List<StepDataBean> getchartsdays;
    public List<StepDataBean> getchartsmonths;
}
