/*
 * LiteOrm entity for the "mapitem" table, describing one track item: its item id, several type
 * strings, times, distance, end points, share avatar and name, the user id and gh_type. id is
 * filled by the ORM on insert, and every other column is text. The class has only getters, setters
 * and toString, with no checks on any value.
 */
package com.tordero.grj.sosoliuda.ui.map;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * Rows go to the "mapitem" table, a different table from MapDbBean's "baidumap".
 */
@Table("mapitem")
public class TrajDbBean {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;  // 主键,自增长
    /**
     * item_id is a separate text column from the auto-increment id, so the two can differ for the
     * same row.
     */
    @Column("item_id")
    private String item_id;
    @Column("type")
    private String type;
    /**
     * The column name keeps the mixed case isGuihua, and the value is stored as text, not as a
     * boolean.
     */
    @Column("isGuihua")
    private String isGuihua;
    @Column("create_time")
    private String create_time;//创建时间
    @Column("step_starttime")
    private String step_starttime;//轨迹开始时间
    @Column("step_endtime")
    private String step_endtime;//轨迹结束时间
    @Column("distance")
    private String distance;//轨迹长度
    @Column("startpoint")
    private String startpoint;//起始点
    @Column("endpoint")
    private String endpoint;//结束点
    /**
     * Share avatar and name are stored with the item as plain text.
     */
    @Column("share_avatar")
    private String share_avatar;
    @Column("share_name")
    private String share_name;
    /**
     * item_type is its own column, apart from type and gh_type.
     */
    @Column("item_type")
    private String item_type;
    @Column("authid")
    private String authid;//用户ID

    public String getAuthid() {
        return authid;
    }

    public String getGh_type() {
        return gh_type;
    }

    public void setGh_type(String gh_type) {
        this.gh_type = gh_type;
    }

    /**
     * Mapped to the "gh_type" column like the fields above, even though it is declared after
     * several methods.
     */
    @Column("gh_type")
    private String gh_type;

    public void setAuthid(String authid) {
        this.authid = authid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsGuihua() {
        return isGuihua;
    }

    public void setIsGuihua(String isGuihua) {
        this.isGuihua = isGuihua;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStep_starttime() {
        return step_starttime;
    }

    public void setStep_starttime(String step_starttime) {
        this.step_starttime = step_starttime;
    }

    public String getStep_endtime() {
        return step_endtime;
    }

    public void setStep_endtime(String step_endtime) {
        this.step_endtime = step_endtime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public String getShare_avatar() {
        return share_avatar;
    }

    public void setShare_avatar(String share_avatar) {
        this.share_avatar = share_avatar;
    }

    public String getShare_name() {
        return share_name;
    }

    public void setShare_name(String share_name) {
        this.share_name = share_name;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    /**
     * Lists every mapped field except gh_type.
     */
    @Override
    public String toString() {
        return "TrajDbBean{" +
                "id=" + id +
                ", item_id='" + item_id + '\'' +
                ", type='" + type + '\'' +
                ", isGuihua='" + isGuihua + '\'' +
                ", create_time='" + create_time + '\'' +
                ", step_starttime='" + step_starttime + '\'' +
                ", step_endtime='" + step_endtime + '\'' +
                ", distance='" + distance + '\'' +
                ", startpoint='" + startpoint + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", share_avatar='" + share_avatar + '\'' +
                ", share_name='" + share_name + '\'' +
                ", item_type='" + item_type + '\'' +
                ", authid='" + authid + '\'' +
                '}';
    }
}
