/*
 * Holds one row of a ranking view as public fields. These include display strings such as name,
 * steps, rank number, date, week and image paths, plus a selection flag, a nested dynamic_wall
 * part and a list of SingleBean entries. Getters and setters read and write fields directly.
 * myMobile, praiseCount, circlePath, dynamic_wall, ranklistid and isSelect have neither, and
 * isactualtime has only a getter.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class RankBean implements Serializable {
    /**
     * The setter stores the caller's list itself, so later changes to that list show through this
     * row.
     */
    public List<SingleBean> singleBeanList;
    /**
     * A primitive boolean, so it starts false on each new instance.
     */
    public boolean isSelect;
    public String myMobile;
    public String praiseCount;
    public FriendTotalRankResponse.GetRanklistListResponseBean.DynamicWallBean dynamic_wall;
    public String circlePath;
    public String date;
    public String week;
    public String headPath;
    public String rankNum;
    public String name;
    /**
     * steps and rankNum are strings, and ordering rows by them as text puts "1000" before "999",
     * so parse them before sorting.
     */
    public String steps;
    public String sex;
    public String mobile;
    public String ranklistid;
    public String isactualtime;

    public List<SingleBean> getSingleBeanList() {
        return singleBeanList;
    }

    public void setSingleBeanList(List<SingleBean> singleBeanList) {
        this.singleBeanList = singleBeanList;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getRankNum() {
        return rankNum;
    }

    public void setRankNum(String rankNum) {
        this.rankNum = rankNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIsactualtime() {
        return isactualtime;
    }

    /**
     * A separate nested type holding praise fields. singleBeanList holds SingleBean elements, not
     * instances of this type.
     */
    public static class SingleBeanListBean implements Serializable {
        public String cangivepraise;
        /**
         * givepraiseuserscount is an int that starts at 0, and isSelect starts false, when no
         * value was assigned.
         */
        public int givepraiseuserscount;
        public String praiseid;
        public boolean isSelect;
    }
}
