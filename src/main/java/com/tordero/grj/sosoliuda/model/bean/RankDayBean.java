/*
 * Holds one ranking row for display, with steps and rank as text and isReward and isSelect flags
 * that start false.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class RankDayBean {

    public String headPath;
    public String sex;
    public String rankNum;
    public String name;
    public String steps;
    public String mobile;
    public boolean isReward;
    public boolean isSelect;
    public String itemType;
    public String friId;


}
