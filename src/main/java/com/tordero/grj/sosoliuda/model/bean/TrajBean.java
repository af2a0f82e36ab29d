/*
 * Serializable flat record of one trajectory, filled by the toTrajBean methods of TrajListResponse
 * and TrajPlanListResponse; toString prints every field except maptype.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;

/**
 * 轨迹信息
 */
public class TrajBean implements Serializable{

    public int id;

    public int type;

    /**
     * 0 by default and set to 1 only by TrajPlanListResponse's conversion.
     */
    public int isGuihua;

    public long create_time;

    public long step_starttime;
    public long step_endtime;

    public double distance;

    public String startpoint;

    public String endpoint;

    public int maptype;

    public String share_avatar;
    public String share_name;

    /**
     * Copied from TrajListResponse records, whose toTrajBeanList drops beans where this is true.
     */
    public boolean isdelete;

    @Override
    public String toString() {
        return "TrajBean{" +
                "id=" + id +
                ", type=" + type +
                ", isGuihua=" + isGuihua +
                ", create_time=" + create_time +
                ", step_starttime=" + step_starttime +
                ", step_endtime=" + step_endtime +
                ", distance=" + distance +
                ", startpoint='" + startpoint + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", share_avatar='" + share_avatar + '\'' +
                ", share_name='" + share_name + '\'' +
                ", isdelete=" + isdelete +
                '}';
    }
}
