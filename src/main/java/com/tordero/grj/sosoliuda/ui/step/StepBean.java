/*
 * Stores one row of the "step" table through LiteOrm annotations, with an auto-increment id. A row
 * holds a step count, a duration, a date string, a previous step count, a user id and a day step
 * count. Plain getters and setters expose each column. getDate turns a null date into an empty
 * string. toString prints every field except daystepcount.
 */
package com.tordero.grj.sosoliuda.ui.step;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("step")
public class StepBean implements Serializable {
    /**
     * With AUTO_INCREMENT the database assigns the id on insert, and a new bean starts with id 0.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    //步 数
    @Column("stepcount")
    private int stepcount;
    //走的时间
    @Column("duration")
    private long duration;
    //数据日期
    @Column("date")
    private String date;
    //存储上次 走的步数
    @Column("laststepcount")
    private int laststepcount;
    //用户 id
    @Column("userid")
    private String userid;
    //当天的 步数
    @Column("daystepcount")
    private int daystepcount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStepcount() {
        return stepcount;
    }

    public void setStepcount(int stepcount) {
        this.stepcount = stepcount;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getLaststepcount() {
        return laststepcount;
    }

    public void setLaststepcount(int laststepcount) {
        this.laststepcount = laststepcount;
    }

    public String getDate() {
        // getDate never returns null, because an unset date reads as an empty string. The field
        // itself may still hold null, and toString prints it that way.
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getDaystepcount() {
        return daystepcount;
    }

    public void setDaystepcount(int daystepcount) {
        this.daystepcount = daystepcount;
    }

    @Override
    public String toString() {
        return "StepBean{" +
                "id=" + id +
                ", date='" + date + '\'' +
                ", userid='" + userid + '\'' +
                ", stepcount=" + stepcount +
                ", laststepcount=" + laststepcount +
                ", duration=" + duration +

                '}';
    }
}
