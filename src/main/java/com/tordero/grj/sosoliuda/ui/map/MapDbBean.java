/*
 * LiteOrm entity that stores one recorded track as strings: type, start and end times, distance,
 * start and end points, step count, a JSON coordinate list and the owning authid. The ORM assigns
 * id on insert; the rest is plain getters and setters.
 */
package com.tordero.grj.sosoliuda.ui.map;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("baidumap")
public class MapDbBean {
    @Column("type")
    private String type;
    @Column("stepstarttime")
    private String stepstarttime;
    @Column("stependtime")
    private String stependtime;
    /**
     * AUTO_INCREMENT lets the ORM fill id on insert, so a new bean can be saved with id left at 0.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    @Column("authid")
    private String authid;
    /**
     * The coordinate list is kept as one JSON text column, not as separate rows.
     */
    @Column("jsonsteprecordcoordinatelist")
    private String jsonsteprecordcoordinatelist;
    /**
     * Kept as text; the class does no numeric parsing or checks on it.
     */
    @Column("distance")
    private String distance;
    /**
     * Field and column share the spelling islnternational, so renaming either one breaks the
     * mapping to rows already stored.
     */
    @Column("islnternational")
    private String islnternational;
    @Column("startpoint")
    private String startpoint;
    @Column("endpoint")
    private String endpoint;


    /**
     * Step count is text as well, like every column except id.
     */
    @Column("stepcount")
    private String stepcount;

    public String getAuthid() {
        return authid;
    }

    public void setAuthid(String authid) {
        this.authid = authid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJsonsteprecordcoordinatelist() {
        return jsonsteprecordcoordinatelist;
    }

    public void setJsonsteprecordcoordinatelist(String jsonsteprecordcoordinatelist) {
        this.jsonsteprecordcoordinatelist = jsonsteprecordcoordinatelist;
    }

    public String getStepstarttime() {
        return stepstarttime;
    }

    public void setStepstarttime(String stepstarttime) {
        this.stepstarttime = stepstarttime;
    }

    public String getStependtime() {
        return stependtime;
    }

    public void setStependtime(String stependtime) {
        this.stependtime = stependtime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getIslnternational() {
        return islnternational;
    }

    public void setIslnternational(String islnternational) {
        this.islnternational = islnternational;
    }


    public String getStartpoint() {
        return startpoint;
    }

    public void setStartpoint(String startpoint) {
        this.startpoint = startpoint;
    }


    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }



    public String getStepcount() {
        return stepcount;
    }

    public void setStepcount(String stepcount) {
        this.stepcount = stepcount;
    }

    /**
     * Lists every mapped field except authid.
     */
    @Override
    public String toString() {
        return "MapDbBean{" +
                "id=" + id +
                ", jsonsteprecordcoordinatelist='" + jsonsteprecordcoordinatelist + '\'' +
                ", stepstarttime='" + stepstarttime + '\'' +
                ", stependtime='" + stependtime + '\'' +
                ", distance='" + distance + '\'' +
                ", type='" + type + '\'' +
                ", islnternational='" + islnternational + '\'' +
                ", startpoint='" + startpoint + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", stepcount='" + stepcount + '\'' +
                '}';
    }
}
