/*
 * LiteOrm entity stored in table stepfragmentbean, with one row per recorded step session: count,
 * distance, duration, calories, start and end time, date, user and an update flag. toString prints
 * every field.
 */
package com.tordero.grj.sosoliuda.ui.step;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("stepfragmentbean")
public class StepFragmentBean {

    /** 自增长，主键*/
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;

    @Column("stepcount")
    public int stepcount;

    @Column("distance")
    public String distance;

    @Column("duration")
    public long duration;

    @Column("calorie")
    public String calorie;

    @Column("starttime")
    public long starttime;

    @Column("endtime")
    public long endtime;

    @Column("date")
    public String date;

    @Column("userid")
    public String userid;

    @Column("isupdate")
    public boolean isupdate;

    @Override
    public String toString() {
        // String fields are wrapped in quotes, so a null distance prints as 'null' inside quotes.
        return "StepFragmentBean{" +
                "id=" + id +
                ", stepcount=" + stepcount +
                ", distance='" + distance + '\'' +
                ", duration=" + duration +
                ", calorie='" + calorie + '\'' +
                ", starttime=" + starttime +
                ", endtime=" + endtime +
                ", date='" + date + '\'' +
                ", userid='" + userid + '\'' +
                ", isupdate=" + isupdate +
                '}';
    }
}
