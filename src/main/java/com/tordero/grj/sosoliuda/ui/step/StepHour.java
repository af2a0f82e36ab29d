/*
 * LiteOrm entity in table stephour that holds one hour's step count and the running total up to
 * that hour, for a date and a user. Instances sort by hour through compareTo, and the count
 * getters never return a negative value.
 */
package com.tordero.grj.sosoliuda.ui.step;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("stephour")
public class StepHour implements Comparable<StepHour>, Serializable {
    /**
     * 自增长，主键
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;

    @Unique
    public Integer hour;

    @Column("date")
    public String date;

    @Column("userid")
    public String userid;


    @Column("stepcount")
    public int stepcount;//当前这个小时的步数

    @Column("sumstepcount")
    public int sumstepcount;//当前步数加上之前所有步数

    @Column("isupdate")
    public boolean isupdate;


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * A negative stored count reads as 0, so −5 returns 0 while the field still holds −5.
     */
    public int getStepcount() {
        return stepcount > 0 ? stepcount : 0;
    }

    public void setStepcount(int stepcount) {
        this.stepcount = stepcount;
    }


    /**
     * Same clamp as getStepcount, applied to the running total.
     */
    public int getSumstepcount() {
        return sumstepcount > 0 ? sumstepcount : 0;
    }

    public void setSumstepcount(int sumstepcount) {
        this.sumstepcount = sumstepcount;
    }

    public Integer getHour() {
        return hour;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public boolean isupdate() {
        return isupdate;
    }

    public void setIsupdate(boolean isupdate) {
        this.isupdate = isupdate;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Orders by hour, ascending, via Integer.compareTo; both hours must be non-null, or a
     * NullPointerException is thrown.
     */
    @Override
    public int compareTo(StepHour another) {
        return this.getHour().compareTo(another.getHour());
    }

    @Override
    public String toString() {
        return "StepHour{" +
                "id=" + id +
                ", hour=" + hour +
                ", date='" + date + '\'' +
                ", userid='" + userid + '\'' +
                ", stepcount=" + stepcount +
                ", sumstepcount=" + sumstepcount +
                ", isupdate=" + isupdate +
                '}';
    }
}
